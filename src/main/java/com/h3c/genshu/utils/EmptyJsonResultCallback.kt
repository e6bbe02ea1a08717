/*
 * Takes a ResponseResult of JsonObject and ignores it, producing no effect.
 */
package com.h3c.genshu.utils

import com.google.gson.JsonObject
import com.h3c.genshu.data.remote.ResponseResult

class EmptyJsonResultCallback : (ResponseResult<JsonObject>) -> Unit {

	override fun invoke( it: ResponseResult<JsonObject> ) {
	}
}
