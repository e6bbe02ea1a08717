/*
 * Shows Chart items in one of two row styles, fixed once by the constructor's type. Every position
 * reports that same type, so getVH always builds the same holder. TYPE_CHART gives chart rows with
 * a rating bar and a like icon. Any other value gives background rows.
 */
package com.h3c.genshu.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.h3c.genshu.R
import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.data.model.ChartVM
import com.h3c.genshu.databinding.ItemBgBinding
import com.h3c.genshu.databinding.ItemChartBinding
import com.h3c.genshu.ui.base.BaseRvAdapter
import com.h3c.genshu.ui.base.BaseViewHolder
import com.h3c.genshu.ui.base.OnItemClickListener
import com.h3c.genshu.ui.base.OnItemLongClickListener

class ListAdapter(private val type:Int = TYPE_CHART) : BaseRvAdapter<Chart,BaseViewHolder<Chart>>() {



    companion object {
        const val TYPE_CHART = 1
        const val TYPE_BG = 2
    }

    /**
     * There is a single view type per adapter, so RecyclerView keeps only one pool of recycled
     * rows.
     */
    override fun getItemViewType(position: Int) = type
    /**
     * Only TYPE_CHART picks chart rows; TYPE_BG and any other value fall through to BgViewHolder.
     */
    override fun getVH(parent: ViewGroup, viewType: Int): BaseViewHolder<Chart> {
        val viewHolder: BaseViewHolder<Chart>?
        if( this.type == TYPE_CHART ) {
            val binding = ItemChartBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            viewHolder = ChartViewHolder( binding )
        }else {
            val binding = ItemBgBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            viewHolder = BgViewHolder( binding )
        }
        return viewHolder
    }

    class ChartViewHolder(private val binding: ItemChartBinding) : BaseViewHolder<Chart>(binding.root) {

        override fun bind(pos: Int, item: Chart, listener: OnItemClickListener<in Chart>?, longClickListener: OnItemLongClickListener<in Chart>?) {
            binding.chartVm = ChartVM(item)
            // The rating is set directly from score, outside the binding layout.
            binding.ratingBar.rating = item.score

            binding.executePendingBindings()

            // isZan() == 0 shows zan_1 on the left, and any other value shows zan_2. It is reset
            // on every bind, so a recycled row never keeps the previous item's icon.
            binding.tagText.setCompoundDrawablesWithIntrinsicBounds(if ( item.isZan() == 0 ) R.drawable.zan_1 else R.drawable.zan_2,0,0,0)
        }

    }

    class BgViewHolder(private val binding: ItemBgBinding) : BaseViewHolder<Chart>(binding.root) {

        override fun bind(pos: Int, item: Chart, listener: OnItemClickListener<in Chart>?, longClickListener: OnItemLongClickListener<in Chart>?) {
            // Background rows bind only the ChartVM, with no rating or icon.
            binding.chartVm = ChartVM(item)

            binding.executePendingBindings()
        }
    }
}
