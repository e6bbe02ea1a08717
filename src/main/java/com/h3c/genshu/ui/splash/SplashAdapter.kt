/*
 * Supplies a ViewPager with one full-screen page for each guide drawable in IMAGES. Each page is
 * an ImageView that is created when the pager asks for it, filled by Glide and added to the
 * container. That same view is returned as the page key, so the pager can later match it and
 * remove it.
 */
package com.h3c.genshu.ui.splash

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.h3c.genshu.R

/**
 * Pages of the guide images shown on first start.
 */
internal class SplashAdapter : PagerAdapter() {

    override fun isViewFromObject(
        view: View,
        obj: Any
    ): Boolean {
        // The identity check works because instantiateItem returns the ImageView itself as the
        // page object.
        return view == obj
    }

    override fun getCount(): Int {
        return IMAGES.size
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val context: Context = container.context.applicationContext
        val imageView = ImageView(context)
        // FIT_XY stretches each guide image to fill the page, ignoring its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        Glide.with(container.context.applicationContext)
            .load(
                IMAGES[position]
            )
            .into(imageView)
        container.addView(
            imageView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return imageView
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        obj: Any
    ) {
        // The cast holds because every object handed out by instantiateItem is an ImageView.
        container.removeView(obj as View)
    }

    companion object {

        val IMAGES = intArrayOf(
            R.drawable.guide_1,
            R.drawable.guide_2,
            R.drawable.guide_3
        )
    }
}
