/*
 * A () -> Unit implementation whose invocation does nothing at all.
 */
package com.h3c.genshu.utils

class EmptyValueCompleteAction : () -> Unit {

	override fun invoke() {
	}
}
