package com.h3c.genshu.data.model

/**
 * type 1: loginName (user name or phone) and password; 2: loginName (phone) and authCode;
 * 3 WeChat, 4 Sina, 5 QQ: openId.
 */
data class LoginBody(val loginName: String? = null,
                     val password: String? = null,
                     val authCode: String? = null,
                     val type: Int,
                     val openId: String? = null)
