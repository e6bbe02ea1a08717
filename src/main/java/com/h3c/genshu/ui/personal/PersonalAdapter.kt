/*
 * Turns PersonalItem objects into RecyclerView rows with data binding. getVH inflates one
 * item_personal row per view holder, and bind wraps each item in a fresh PersonalItemVM and pushes
 * it into that row's binding.
 */
package com.h3c.genshu.ui.personal

import android.view.LayoutInflater
import android.view.ViewGroup
import com.h3c.genshu.data.model.PersonalItem
import com.h3c.genshu.data.model.PersonalItemVM
import com.h3c.genshu.databinding.ItemPersonalBinding
import com.h3c.genshu.ui.base.BaseRvAdapter
import com.h3c.genshu.ui.base.BaseViewHolder
import com.h3c.genshu.ui.base.OnItemClickListener
import com.h3c.genshu.ui.base.OnItemLongClickListener

class PersonalAdapter : BaseRvAdapter<PersonalItem,PersonalAdapter.ViewHolder>() {

    override fun getVH(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; attaching
        // it here would make it fail.
        val binding = ItemPersonalBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding:ItemPersonalBinding):BaseViewHolder<PersonalItem>(binding.root) {

        override fun bind(pos: Int, item: PersonalItem, listener: OnItemClickListener<in PersonalItem>?, longClickListener: OnItemLongClickListener<in PersonalItem>?) {
            binding.personalItemVm = PersonalItemVM(item)
            // Applies the binding at once, so a recycled row shows the new item before it is
            // drawn, not on the next frame.
            binding.executePendingBindings()
        }
    }
}
