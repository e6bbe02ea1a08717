/*
 * Accepts a Throwable and ignores it; the error is neither logged nor rethrown.
 */
package com.h3c.genshu.utils

class EmptyValueErrorCallback : (Throwable) -> Unit {

	override fun invoke( it: Throwable ) {
	}
}
