package com.h3c.genshu.data.model

/**
 * Binds the third-party openId of type (1 WeChat, 2 Sina, 3 QQ: the login type less two) to the phone's account.
 */
data class BindThirdBody(val phoneNumber: String, val authCode: String, val type: Int, val openId: String)
