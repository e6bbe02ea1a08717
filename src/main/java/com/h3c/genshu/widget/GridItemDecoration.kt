/*
 * Draws solid dividers of width `divider` around the cells of a RecyclerView that uses a
 * GridLayoutManager. getItemOffsets reserves the gaps, so every cell gets right and bottom space.
 * Only first-row and first-column cells also get top and left space, so neighbouring cells share
 * one divider. onDraw paints rectangles of `color` into those gaps.
 */
package com.h3c.genshu.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(private val color: Int,
                         private val divider: Int): RecyclerView.ItemDecoration(){
    private val paint = Paint().also { it.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val childCount = parent.adapter?.itemCount ?: 0
        val spanCount = getSpanCount(parent)

        if (childCount == 0 || spanCount == 0){
            return
        }

        when {
            // With spanCount 3, position 0 gets all four sides, while position 1 gets no left gap
            // because cell 0's right gap already separates them.
            itemPosition < spanCount -> when {
                itemPosition % spanCount == 0 ->
                    outRect.set(divider, divider, divider, divider)
                else -> outRect.set(0, divider, divider, divider)
            }
            // Later rows get no top gap because the row above supplies its bottom gap; for
            // example, position 3 gets left, right and bottom, and position 4 gets only right and
            // bottom.
            itemPosition % spanCount == 0 -> outRect.set(divider, 0, divider, divider)
            else -> outRect.set(0, 0, divider, divider)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val childCount = parent.adapter?.itemCount ?: 0
        val spanCount = getSpanCount(parent)
        // As in getItemOffsets, a non-grid layout manager gives no span count to divide by.
        if (spanCount == 0) return

        // only attached children can be drawn; the adapter may hold more items than are laid out
        (0 until minOf(childCount, parent.childCount)).forEach {
            val child = parent.getChildAt(it)

            if (it < spanCount) { // top
                c.drawRect((child.left - divider).toFloat(), (child.top - divider).toFloat(),  (child.right + divider).toFloat(), child.top.toFloat(), paint)
            }

            if (it % spanCount == 0) { // left
                c.drawRect((child.left - divider).toFloat(), (child.top - divider).toFloat(), child.left.toFloat(), (child.bottom + divider).toFloat(), paint)
            }

            // The right and bottom strips extend `divider` past the child's corners, so the
            // crossings between cells are filled too.
            c.drawRect(child.right.toFloat(), (child.top - divider).toFloat(), (child.right + divider).toFloat(), (child.bottom + divider).toFloat(), paint)

            c.drawRect((child.left - divider).toFloat(), child.bottom.toFloat(), (child.right + divider).toFloat(), (child.bottom + divider).toFloat(), paint)
        }
    }

    /**
     * Returns 0 for any non-grid layout manager, and both callers treat that as a reason to do
     * nothing.
     */
    private fun getSpanCount(view: RecyclerView) =
            when (val manager = view.layoutManager) {
                is GridLayoutManager -> manager.spanCount
                else -> 0
            }
}
