package com.h3c.genshu.data.model

/**
 * Binds the third-party openId of login type (3 WeChat, 4 Sina, 5 QQ) to the phone's account.
 */
data class BindThirdBody(val phoneNumber: String, val authCode: String, val type: Int, val openId: String)
