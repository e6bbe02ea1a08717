package com.h3c.genshu.utils

// Default error callback that ignores the error.
internal object RlNoOpErrorCallback4 : (Throwable) -> Unit {
    /**
     * The throwable is dropped here and is never rethrown, logged or passed on.
     */
    override fun invoke(value: Throwable) {
    }
}
