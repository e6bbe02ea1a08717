/*
 * Both touch entry points run ViewPager's own handling and catch every IllegalArgumentException,
 * not only the pointer-index one; a caught event counts as neither intercepted nor handled.
 */
package com.h3c.genshu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager for zoomable images: a pinch that ends outside the pager makes ViewPager throw
 * "pointerIndex out of range", which is dropped here instead of crashing.
 */
class HackyViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = try {
        super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean = try {
        super.onTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }
}
