/*
 * Discards any Throwable it is given; invoking it has no effect.
 */
package com.h3c.genshu.utils

class EmptyMappedErrorCallback : (Throwable) -> Unit {

	override fun invoke( it: Throwable ) {
	}
}
