/*
 * Invoking this zero-argument function object does nothing and returns immediately.
 */
package com.h3c.genshu.utils

class EmptyMappedStartAction : () -> Unit {

	override fun invoke() {
	}
}
