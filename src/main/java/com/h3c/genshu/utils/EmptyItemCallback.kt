/*
 * Accepts any nullable value, including null, and does nothing with it.
 */
package com.h3c.genshu.utils

class EmptyItemCallback : (Any?) -> Unit {

	override fun invoke( it: Any? ) {
	}
}
