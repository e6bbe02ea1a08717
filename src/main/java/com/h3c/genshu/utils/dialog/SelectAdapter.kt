/*
 * RecyclerView adapter that shows a list of SelectItem rows using data binding. The constructor
 * hands its list to setList once. getVH inflates an ItemSelectBinding for each new holder, and
 * bind wraps each item in a SelectVm.
 */
package com.h3c.genshu.utils.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.h3c.genshu.data.model.SelectItem
import com.h3c.genshu.data.model.SelectVm
import com.h3c.genshu.databinding.ItemSelectBinding
import com.h3c.genshu.ui.base.BaseRvAdapter
import com.h3c.genshu.ui.base.BaseViewHolder
import com.h3c.genshu.ui.base.OnItemClickListener
import com.h3c.genshu.ui.base.OnItemLongClickListener

class SelectAdapter(list: List<SelectItem>) : BaseRvAdapter<SelectItem, SelectAdapter.ViewHolder>() {
    init {
        setList(list)
    }

    class ViewHolder(private val binding: ItemSelectBinding) :
        BaseViewHolder<SelectItem>(binding.root) {
        override fun bind(
            pos: Int,
            item: SelectItem,
            listener: OnItemClickListener<SelectItem>?,
            longClickListener: OnItemLongClickListener<SelectItem>?
        ) {
            // A new SelectVm is created on every bind, so a recycled row shows only the current
            // item.
            binding.selectVm = SelectVm(item)
            // Applies the binding right away, so the row shows the new item before it is laid out,
            // not on a later frame.
            binding.executePendingBindings()
        }
    }

    override fun getVH(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
