package com.h3c.genshu.utils

// Default item callback that ignores its argument.
internal object NoOpItemCallback : (Any?) -> Unit {
    /**
     * Accepts null too; it holds no state, so every caller can share this one instance.
     */
    override fun invoke(value: Any?) {
    }
}
