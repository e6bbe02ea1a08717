package com.h3c.genshu.utils

// Default list callback that ignores the list.
internal object RlNoOpListCallback2 : (List<*>) -> Unit {
    /**
     * Empty and non-empty lists are treated alike; no element is ever read.
     */
    override fun invoke(value: List<*>) {
    }
}
