/*
 * Lets each list row fill its views for one position and item, with optional click handlers.
 */
package com.h3c.genshu.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(val view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(pos: Int, item:T, listener: OnItemClickListener<T>?=null, longClickListener: OnItemLongClickListener<T>?=null)
}
