/*
 * Long-press counterpart of the item click callback, contravariant in item type T.
 */
package com.h3c.genshu.ui.base

interface OnItemLongClickListener<in T> {
    fun onItemLongClicked(pos: Int, item: T)
}
