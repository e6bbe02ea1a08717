/*
 * Shows Chart rows through BaseRvAdapter. setData and setTpListener only forward to the base
 * adapter's setList and setOnItemClickListener.
 */
package com.h3c.genshu.ui.look

import android.view.LayoutInflater
import android.view.ViewGroup
import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.databinding.ItemChartBinding
import com.h3c.genshu.ui.base.BaseRvAdapter
import com.h3c.genshu.ui.base.BaseViewHolder
import com.h3c.genshu.ui.base.OnItemClickListener
import com.h3c.genshu.ui.search.ListAdapter

/**
 * The charts of one section, in item_chart rows like the search list; a tapped row goes to the
 * listener.
 */
class ChartAdapter : BaseRvAdapter<Chart, BaseViewHolder<Chart>>() {

	fun setData(list: List<Chart>) = setList(list)

	fun setTpListener(tpListener: OnItemClickListener<Chart>) = setOnItemClickListener(tpListener)

	/**
	 * viewType is ignored, so every row gets the search list's ChartViewHolder. Inflating with
	 * attachToRoot false leaves adding the row to the RecyclerView.
	 */
	override fun getVH(parent: ViewGroup, viewType: Int): BaseViewHolder<Chart> =
		ListAdapter.ChartViewHolder(ItemChartBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
