/*
 * Does nothing on invocation; fits any parameter typed as () -> Unit.
 */
package com.h3c.genshu.utils

class EmptyRlItemsCompleteAction : () -> Unit {

	override fun invoke() {
	}
}
