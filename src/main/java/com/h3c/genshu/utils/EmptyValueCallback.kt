/*
 * Takes any value, null included, and ignores it without side effects.
 */
package com.h3c.genshu.utils

class EmptyValueCallback : (Any?) -> Unit {

	override fun invoke( it: Any? ) {
	}
}
