/*
 * Accepts any value, null included, and discards it without any effect.
 */
package com.h3c.genshu.utils

object NoOpConsumer : (Any?) -> Unit {
    override fun invoke(s: Any?) {
    }
}
