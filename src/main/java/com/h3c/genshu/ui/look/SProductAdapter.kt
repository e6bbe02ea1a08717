/*
 * Lists SProduct groups, each row showing the group's name above a nested vertical list of its
 * Chart children. Every full bind builds a fresh ChartAdapter for that nested list. The stored
 * tpListener is handed to each one so chart clicks reach the outer caller. All binding runs
 * through the payload onBindViewHolder and initView.
 */
package com.h3c.genshu.ui.look

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.data.model.SProduct
import com.h3c.genshu.databinding.ItemSpBinding
import com.h3c.genshu.ui.base.BaseRvAdapter
import com.h3c.genshu.ui.base.BaseViewHolder
import com.h3c.genshu.ui.base.OnItemClickListener
import com.h3c.genshu.ui.base.OnItemLongClickListener
import com.h3c.genshu.utils.clear
import com.h3c.genshu.utils.dp2px
import com.h3c.genshu.utils.finalValue
import com.h3c.genshu.utils.getColorById
import com.h3c.genshu.utils.isListEmpty
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class SProductAdapter() : BaseRvAdapter<SProduct, SProductAdapter.ViewHolder>() {
	/**
	 * Kept here only to pass on to each ChartAdapter built in initView. Rows bound before it is
	 * set keep adapters without it.
	 */
	private var tpListener: OnItemClickListener<Chart>? = null

	fun setTpListener(tpListener: OnItemClickListener<Chart>) {
		this.tpListener = tpListener
	}

	override fun getVH(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding = ItemSpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ViewHolder(binding)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
		val pos = holder.adapterPosition
		val product: SProduct = list[pos]
		// Full bind only when there is no partial-update payload
		if (payloads.isListEmpty()) {
			initView(holder, pos, product)
		} else {
			payloads[0]
		}
	}

	private fun initView(holder: ViewHolder, pos: Int, product: SProduct) {
		val binding = holder.binding
		val ctx = holder.binding.root.context.applicationContext
		binding.titleText.text = product.name.finalValue()
		val recyclerView: RecyclerView = binding.recyclerView
		recyclerView.layoutManager = LinearLayoutManager(ctx)
		// Holders are reused, so without this check each rebind would add another 5dp spacer and
		// the gaps would grow.
		if (recyclerView.getItemDecorationCount() == 0) {
			recyclerView.addItemDecoration(
				HorizontalDividerItemDecoration.Builder(ctx)
					.size(ctx.dp2px(5f))
					.color(ctx.getColorById(android.R.color.transparent))
					.build())
		}
		// Built anew on every bind. When children is null or empty, no data is set, so that group
		// shows no charts instead of the previous group's.
		val adapter = ChartAdapter()
		if (!product.children.isListEmpty()) {
			adapter.setData(product.children!!)
			if (tpListener != null) adapter.setTpListener(tpListener!!)
		}
		recyclerView.adapter = adapter
	}

	override fun onViewRecycled(holder: ViewHolder) {
		// On reuse, initView puts in a new adapter during the next full bind.
		holder.binding.recyclerView.clear()
	}

	class ViewHolder(val binding: ItemSpBinding) :
		BaseViewHolder<SProduct>(binding.root) {
		/**
		 * Left empty because the payload onBindViewHolder above does not call super and binds the
		 * row itself through initView.
		 */
		override fun bind(
			pos: Int, item: SProduct, listener: OnItemClickListener<SProduct>?,
			longClickListener: OnItemLongClickListener<SProduct>?
		) {
		}
	}
}
