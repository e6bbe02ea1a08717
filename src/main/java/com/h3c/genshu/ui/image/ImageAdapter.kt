/*
 * Shows a list of image URLs as ViewPager pages, each a zoomable PhotoView that Glide fills from
 * the URL after appendHttps, using one placeholder drawable both while loading and on error. A tap
 * listener set beforehand is attached to each page as it is created.
 */
package com.h3c.genshu.ui.image

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.OnViewTapListener
import com.github.chrisbanes.photoview.PhotoView
import com.h3c.genshu.R
import com.h3c.genshu.utils.appendHttps

class ImageAdapter(
    private val imageUrls: List<String>
) : PagerAdapter() {

  private var tapListener: OnViewTapListener? = null

  /**
   * Affects only pages created afterwards; pages already instantiated keep whatever listener they
   * had.
   */
  fun setOnViewTapListener(listener: OnViewTapListener) {
    tapListener = listener
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val photoView = PhotoView(container.context.applicationContext)
    val options = RequestOptions()
        .placeholder(R.drawable.place_holder)
        .error(R.drawable.place_holder)
    Glide.with(container.context.applicationContext)
        .load(imageUrls[position].appendHttps())
        .apply(options)
        .into(photoView)
    // Each page fills the pager.
    container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    tapListener?.run { photoView.setOnViewTapListener(this) }
    return photoView
  }

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    container.removeView(obj as View)
  }

  /**
   * Each page's key object is its own PhotoView, so identity comparison matches the view that
   * destroyItem removes.
   */
  override fun isViewFromObject(view: View, obj: Any) = view == obj

  override fun getCount() = imageUrls.size
}
