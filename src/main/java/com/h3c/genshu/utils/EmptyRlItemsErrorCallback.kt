/*
 * Swallows the given Throwable silently, with no logging, rethrow or state change.
 */
package com.h3c.genshu.utils

class EmptyRlItemsErrorCallback : (Throwable) -> Unit {

	override fun invoke( it: Throwable ) {
	}
}
