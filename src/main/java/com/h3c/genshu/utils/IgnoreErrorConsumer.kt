/*
 * Swallows any Throwable handed to it, doing nothing with it.
 */
package com.h3c.genshu.utils

object IgnoreErrorConsumer : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
    }
}
