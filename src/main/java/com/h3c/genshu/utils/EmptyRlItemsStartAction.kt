/*
 * A zero-argument function object whose call changes no state at all.
 */
package com.h3c.genshu.utils

class EmptyRlItemsStartAction : () -> Unit {

	override fun invoke() {
	}
}
