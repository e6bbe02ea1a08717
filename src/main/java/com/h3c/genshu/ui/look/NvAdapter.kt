/*
 * Shows a list of Product items, each row laid out by ItemNavBinding and driven through data
 * binding. getVH inflates one binding per holder, and bind wraps the item in a ProductItemVM that
 * the layout reads from.
 */
package com.h3c.genshu.ui.look

import android.view.LayoutInflater
import android.view.ViewGroup
import com.h3c.genshu.data.model.Product
import com.h3c.genshu.data.model.ProductItemVM
import com.h3c.genshu.databinding.ItemNavBinding
import com.h3c.genshu.ui.base.BaseRvAdapter
import com.h3c.genshu.ui.base.BaseViewHolder
import com.h3c.genshu.ui.base.OnItemClickListener
import com.h3c.genshu.ui.base.OnItemLongClickListener

class NvAdapter : BaseRvAdapter<Product, NvAdapter.ViewHolder>() {

	override fun getVH(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding = ItemNavBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ViewHolder(binding)
	}

	class ViewHolder(val binding: ItemNavBinding) :
		BaseViewHolder<Product>(binding.root) {
		override fun bind(
			pos: Int, item: Product, listener: OnItemClickListener<Product>?,
			longClickListener: OnItemLongClickListener<Product>?
		) {
			binding.productItemVm = ProductItemVM(item)
			// Applies the new view model right away instead of on the next frame, so a reused row
			// never draws the previous item's values.
			binding.executePendingBindings()
		}
	}
}
