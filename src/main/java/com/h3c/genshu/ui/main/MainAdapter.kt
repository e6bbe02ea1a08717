/*
 * Shows MainItem entries in a RecyclerView through data binding. getVH inflates one
 * ItemMainBinding per row, without attaching it to the parent, and each ViewHolder wraps its item
 * in a MainItemVM that the layout reads.
 */
package com.h3c.genshu.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.h3c.genshu.data.model.MainItem
import com.h3c.genshu.data.model.MainItemVM
import com.h3c.genshu.databinding.ItemMainBinding
import com.h3c.genshu.ui.base.BaseRvAdapter
import com.h3c.genshu.ui.base.BaseViewHolder
import com.h3c.genshu.ui.base.OnItemClickListener
import com.h3c.genshu.ui.base.OnItemLongClickListener

class MainAdapter : BaseRvAdapter<MainItem, MainAdapter.ViewHolder>() {

    override fun getVH(parent: ViewGroup, viewType: Int): MainAdapter.ViewHolder =
            ViewHolder(ItemMainBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class ViewHolder(private val binding: ItemMainBinding) : BaseViewHolder<MainItem>(binding.root) {

        override fun bind(pos: Int, item: MainItem, listener: OnItemClickListener<MainItem>?, longClickListener: OnItemLongClickListener<MainItem>?) {
            binding.mainItemVm = MainItemVM(item)
            // Applies the new variable now instead of on the next frame, so a recycled row does
            // not briefly show its previous item.
            binding.executePendingBindings()
        }
    }
}
