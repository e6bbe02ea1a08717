/*
 * Maps a Retrofit Response to a ResponseResult inside an RxJava map, copying the HTTP code and
 * filling either data or msg.
 */
package com.h3c.genshu.utils

import com.google.gson.JsonObject
import com.h3c.genshu.data.remote.ResponseResult
import io.reactivex.functions.Function
import retrofit2.Response

object ResponseResultMapper : Function<Response<JsonObject>,ResponseResult<JsonObject>> {
    override fun apply(t: Response<JsonObject>): ResponseResult<JsonObject> {
        return t.toResponseResult()
    }

    fun Response<JsonObject>.toResponseResult(): ResponseResult<JsonObject> {
        val responseResult = ResponseResult<JsonObject>(code())
        if (code() == 200) {
            responseResult.data = body()
        } else {
            // For a non-200 code, the error body text is used, or the HTTP status message when
            // there is no error body.
            responseResult.msg = errorBody()?.string() ?: message()
        }
        return responseResult
    }

}
