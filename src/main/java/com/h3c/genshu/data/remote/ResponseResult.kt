/*
 * Every field is nullable or defaulted, so a key missing from an answer leaves null, or 0 for
 * expire.
 */
package com.h3c.genshu.data.remote

/**
 * The envelope of every answer: code 200 is success, 521 an invalid login. expire (seconds) and
 * authCode are filled only by the auth-code request.
 */
class ResponseResult<T>(var code: Int? = null, var msg: String? = null, var data: T? = null) {
    var expire: Long = 0
    var authCode: String? = null
}
