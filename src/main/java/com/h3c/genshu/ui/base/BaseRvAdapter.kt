/*
 * Base RecyclerView adapter that owns its item list and leaves holder creation to getVH. Binding
 * gives each holder its position, item and listeners, and hooks row-wide click handlers that look
 * the item up at click time.
 */
package com.h3c.genshu.ui.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRvAdapter<T, VH : BaseViewHolder<T>> : RecyclerView.Adapter<VH>() {
    /**
     * setList and addItems copy into it, so later changes to the caller's list don't show here.
     */
    protected val list: MutableList<T> = mutableListOf()
    private var itemClickListener: OnItemClickListener<T>? = null
    private var itemLongClickListener: OnItemLongClickListener<T>? = null

    abstract fun getVH(parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = getVH(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(position, list[position], itemClickListener, itemLongClickListener)
        // The rows leave the listeners to the adapter, so the whole row reports its clicks. The
        // position is read at click time, as rows may have moved since binding.
        itemClickListener?.let { listener ->
            holder.itemView.setOnClickListener {
                val pos = holder.adapterPosition
                // NO_POSITION arises while the row is being removed or before layout catches up
                // with a data change; such clicks are dropped.
                if (pos != RecyclerView.NO_POSITION) listener.onItemClicked(pos, list[pos])
            }
        }
        itemLongClickListener?.let { listener ->
            holder.itemView.setOnLongClickListener {
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) listener.onItemLongClicked(pos, list[pos])
                true
            }
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Only rows bound afterwards get the handler; rows already on screen keep their old one until
     * rebound.
     */
    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        itemClickListener = listener
    }

    /**
     * Replaces all items with the given list.
     */
    fun setList(list: List<T>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun clearItems() {
        list.clear()
        notifyDataSetChanged()
    }

    fun addItems(list: List<T>) {
        // Example: with 5 items, adding 3 notifies an insertion at 5 of count 3, so only rows 5 to
        // 7 are bound.
        val start = this.list.size
        this.list.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }
}
