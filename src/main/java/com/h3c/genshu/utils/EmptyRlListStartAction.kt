/*
 * Holds no state, and each invoke returns immediately without side effects.
 */
package com.h3c.genshu.utils

class EmptyRlListStartAction : () -> Unit {

	override fun invoke() {
	}
}
