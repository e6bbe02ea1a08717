/*
 * Ignores the supplied list, whether empty or not, and returns Unit.
 */
package com.h3c.genshu.utils

class EmptyRlListCallback : (List<Any?>) -> Unit {

	override fun invoke( it: List<Any?> ) {
	}
}
