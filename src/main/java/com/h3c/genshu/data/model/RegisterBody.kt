/*
 * Request body for registering with a phone number, an auth code and a password.
 */
package com.h3c.genshu.data.model

data class RegisterBody(val phoneNumber: String, val authCode: String, val password: String)
