/*
 * Accepts a list of nullable items, empty or not, and ignores it.
 */
package com.h3c.genshu.utils

class EmptyMappedListCallback : (List<Any?>) -> Unit {

	override fun invoke( it: List<Any?> ) {
	}
}
