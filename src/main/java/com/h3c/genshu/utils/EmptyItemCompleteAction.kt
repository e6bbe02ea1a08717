/*
 * A no-argument function object whose call returns at once, doing nothing.
 */
package com.h3c.genshu.utils

class EmptyItemCompleteAction : () -> Unit {

	override fun invoke() {
	}
}
