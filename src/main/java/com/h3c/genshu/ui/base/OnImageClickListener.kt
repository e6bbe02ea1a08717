/*
 * Reports a clicked image's position together with the full string list.
 */
package com.h3c.genshu.ui.base

interface OnImageClickListener {
    fun onImageClicked(pos: Int, list: List<String>)
}
