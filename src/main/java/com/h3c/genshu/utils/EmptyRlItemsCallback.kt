/*
 * Takes any list of nullable elements and returns without touching it.
 */
package com.h3c.genshu.utils

class EmptyRlItemsCallback : (List<Any?>) -> Unit {

	override fun invoke( it: List<Any?> ) {
	}
}
