/*
 * A zero-argument function with an empty invoke body, so calls have no effect.
 */
package com.h3c.genshu.utils

class EmptyRlListCompleteAction : () -> Unit {
	override fun invoke() {
	}
}
