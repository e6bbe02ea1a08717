/*
 * Receives a Throwable and discards it: nothing is logged or rethrown.
 */
package com.h3c.genshu.utils

class EmptyJsonErrorCallback : (Throwable) -> Unit {

	override fun invoke( it: Throwable ) {
	}
}
