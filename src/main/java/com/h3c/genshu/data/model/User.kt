package com.h3c.genshu.data.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * ObjectBox entity 3 (User_, UserCursor) and the account the login, register and bind requests
 * answer. type is the login type used (1 password, 2 auth code, 3 WeChat, 4 Sina, 5 QQ).
 */
@Entity
data class User(@Id(assignable = true) var id: Long = 0,
                var name: String? = null,
                var type: Int = 0,
                var phone: String? = null,
                var email: String? = null,
                var pic: String? = null)
