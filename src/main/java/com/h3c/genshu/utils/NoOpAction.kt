/*
 * A zero-argument function object whose call does nothing and returns Unit.
 */
package com.h3c.genshu.utils

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
