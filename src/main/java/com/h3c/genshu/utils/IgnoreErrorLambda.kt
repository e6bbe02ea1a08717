/*
 * Swallows any Throwable handed to it, doing nothing with it.
 */
package com.h3c.genshu.utils

object IgnoreErrorLambda : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {}
}
