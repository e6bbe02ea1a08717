package com.h3c.genshu.data.model

/**
 * The user's profile to keep; a null field leaves the kept value as it is.
 */
data class UserInfoBody(val userId: Long,
                        val name: String? = null,
                        val address: String? = null,
                        val school: String? = null,
                        val company: String? = null,
                        val website: String? = null,
                        val introduce: String? = null)
