/*
 * Usable wherever a () -> Unit is needed; invoking it does nothing.
 */
package com.h3c.genshu.utils

class EmptyMappedFinishAction : () -> Unit {

	override fun invoke() {
	}
}
