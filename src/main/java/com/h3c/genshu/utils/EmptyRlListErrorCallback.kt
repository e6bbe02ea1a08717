/*
 * Drops whatever Throwable it receives without logging or rethrowing it.
 */
package com.h3c.genshu.utils

class EmptyRlListErrorCallback : (Throwable) -> Unit {

	override fun invoke( it: Throwable ) {
	}
}
