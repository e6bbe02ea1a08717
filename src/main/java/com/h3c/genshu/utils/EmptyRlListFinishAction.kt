/*
 * Calling it performs no work, and the class holds no state.
 */
package com.h3c.genshu.utils

class EmptyRlListFinishAction : () -> Unit {

	override fun invoke() {
	}
}
