/*
 * Checks the image viewer: it opens at KEY_INDEX, shows a "page/total" counter, and loads both a
 * server URL and a stored entry. A tap on a picture closes it. The stored entry comes from the
 * app's own convert on a base64 data URL, using the DbHelper that reflection takes out of a
 * viewer's model.
 */
package com.h3c.genshu.ui.image

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.util.Base64
import android.view.MotionEvent
import android.widget.TextView
import com.github.chrisbanes.photoview.PhotoView
import com.h3c.genshu.AppTest
import com.h3c.genshu.R
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.utils.convert
import com.h3c.genshu.widget.HackyViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.ApiStubServer

class ImageActiTest : AppTest() {

    /** The app's DbHelper, as the viewer's model holds it. */
    private fun dbHelper(viewer: ImageActi): DbHelper {
        // vm is private in BaseActivity and dbHelper is private in the model, so both are read by
        // reflection.
        val vm = BaseActivity::class.java.getDeclaredField("vm").apply { isAccessible = true }.get(viewer)
        return vm.javaClass.getDeclaredField("dbHelper").apply { isAccessible = true }.get(vm) as DbHelper
    }

    /**
     * Every child of the pager is taken as a PhotoView, one for each page kept in memory.
     */
    private fun pages(pager: HackyViewPager) = (0 until pager.childCount).map { pager.getChildAt(it) as PhotoView }

    /** The shape of the page's picture, width to height in tenths: Glide fits the picture to the page. */
    private fun PhotoView.shape() = (drawable as? BitmapDrawable)?.bitmap?.let { Math.round(it.width * 10f / it.height) }

    @Test
    fun showsTheImageAtTheIndexConvertsStoredEntriesAndATapCloses() {
        val png = ApiStubServer::class.java.classLoader!!.getResourceAsStream("img/spot.png")!!.readBytes()
        // The first viewer is launched only to reach its DbHelper. convert turns the data URL into
        // the form a stored image takes in the list.
        val stored = listOf("data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP))
            .convert(dbHelper(launch(ImageActi::class.java))).single()
        val urls = arrayListOf(server.url() + "img/chart1.png", stored)
        val viewer = launch(ImageActi::class.java, Intent().putStringArrayListExtra("KEY_URLS", urls).putExtra("KEY_INDEX", 1))

        val pager = viewer.findViewById<HackyViewPager>(R.id.hvp)
        val counter = viewer.findViewById<TextView>(R.id.tv1)
        waitUntil { pager.adapter != null }
        // With index 1 the viewer opens on the second of two entries, so the counter reads 2/2.
        assertEquals(1, pager.currentItem)
        assertEquals("2/2", counter.text.toString())
        // Both pictures have loaded once the pages show both shapes, 15 and 16.
        waitUntil { pages(pager).map { it.shape() }.containsAll(listOf(15, 16)) }

        pager.currentItem = 0
        assertEquals("1/2", counter.text.toString())

        val page = pages(pager).first { it.shape() == 15 }
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a tap, and that tap finishes the
        // viewer.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        waitUntil { viewer.isFinishing }
    }
}
