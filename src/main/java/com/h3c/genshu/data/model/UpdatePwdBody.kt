/*
 * Request body carrying a phone number, a new password and an auth code.
 */
package com.h3c.genshu.data.model

data class UpdatePwdBody(val phoneNumber: String, val password: String, val authCode: String)
