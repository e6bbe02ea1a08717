/*
 * Splits an RxJava Consumer's value by list emptiness, calling onEmpty or handing the non-null
 * list to onList.
 */
package com.h3c.genshu.utils

import io.reactivex.functions.Consumer

class ListResultConsumerTwo<T>(
        private val onEmpty: () -> Unit,
        private val onList: (dataList: List<*>) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        // Throws ClassCastException if the emitted value is neither null nor a List.
        val dataList = t as List<*>?
        if (dataList.isListEmpty()) {
            onEmpty()
            return
        } else {
            // Reached only when isListEmpty returned false for this list.
            onList(dataList!!)
        }

    }
}
