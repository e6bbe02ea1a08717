/*
 * Generic callback reporting a clicked item and its position, contravariant in T.
 */
package com.h3c.genshu.ui.base

interface OnItemClickListener<in T> {
    fun onItemClicked(pos: Int, item: T)
}
