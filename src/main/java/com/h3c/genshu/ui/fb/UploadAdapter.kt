/*
 * Backs a RecyclerView of picked feedback images. urls holds the data: addImage and removeImage
 * change it and redraw every row. getItemCount and getItemViewType derive the image rows, plus an
 * optional trailing add row, from its size. Clicks are reported with the row position to the
 * OnImgChangeListener, if one is set.
 */
package com.h3c.genshu.ui.fb

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.h3c.genshu.data.model.ImgVm
import com.h3c.genshu.databinding.ItemAddIvBinding
import com.h3c.genshu.databinding.ItemImgBinding
import com.h3c.genshu.ui.base.OnImgChangeListener

/**
 * The feedback's uploaded images, each with its delete mark, followed by an add cell while fewer
 * than MAX_COUNT images are held.
 */
class UploadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val MAX_COUNT = 3
        private const val TYPE_IMG = 0
        private const val TYPE_ADD = 1
    }

    private val urls = mutableListOf<String>()
    private var listener: OnImgChangeListener? = null

    fun setOnImgChangeListener(listener: OnImgChangeListener) {
        this.listener = listener
    }

    /**
     * Returns a copy, so callers cannot change the adapter's list.
     */
    fun getImageUrls(): List<String> = urls.toList()

    fun addImage(url: String) {
        urls.add(url)
        // Redraws every row because the add cell vanishes once the count reaches MAX_COUNT.
        notifyDataSetChanged()
    }

    fun removeImage(pos: Int) {
        // An index outside urls is ignored.
        if (pos in urls.indices) {
            urls.removeAt(pos)
            notifyDataSetChanged()
        }
    }

    /**
     * Example: 2 urls give 3 rows, with the add cell at position 2; 3 urls give 3 image rows and
     * no add cell.
     */
    override fun getItemCount(): Int = if (urls.size < MAX_COUNT) urls.size + 1 else urls.size

    override fun getItemViewType(position: Int): Int = if (position < urls.size) TYPE_IMG else TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_IMG) ImgViewHolder(ItemImgBinding.inflate(inflater, parent, false))
        else AddViewHolder(ItemAddIvBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImgViewHolder -> {
                val url = urls[position]
                holder.binding.imgVm = ImgVm(url)
                holder.binding.executePendingBindings()
                // adapterPosition is read at click time, so a row moved by earlier removals
                // reports where it is now; url is the one bound here.
                holder.binding.primaryImage.setOnClickListener { listener?.onImgClicked(holder.adapterPosition, url) }
                holder.binding.secondaryImage.setOnClickListener { listener?.onImgRemoved(holder.adapterPosition) }
            }
            is AddViewHolder -> holder.binding.root.setOnClickListener { listener?.onImgAdded() }
        }
    }

    class ImgViewHolder(val binding: ItemImgBinding) : RecyclerView.ViewHolder(binding.root)

    class AddViewHolder(val binding: ItemAddIvBinding) : RecyclerView.ViewHolder(binding.root)
}
