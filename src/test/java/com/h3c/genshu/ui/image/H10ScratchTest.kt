package com.h3c.genshu.ui.image

import android.content.Intent
import com.github.chrisbanes.photoview.PhotoView
import com.h3c.genshu.AppTest
import com.h3c.genshu.R
import com.h3c.genshu.widget.HackyViewPager
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class H10ScratchTest : AppTest() {
    @Test
    fun glide() {
        ShadowLog.stream = System.out
        val urls = arrayListOf(server.url() + "img/chart1.png")
        val viewer = launch(ImageActi::class.java, Intent().putStringArrayListExtra("KEY_URLS", urls).putExtra("KEY_INDEX", 0))
        val pager = viewer.findViewById<HackyViewPager>(R.id.hvp)
        val end = System.currentTimeMillis() + 3000
        try { waitUntil { System.currentTimeMillis() > end } } catch (e: Exception) {}
        (0 until pager.childCount).forEach { val p = pager.getChildAt(it) as PhotoView; println("H10 page " + p.width + "x" + p.height + " " + p.drawable + " " + p.drawable?.intrinsicWidth) }
        println("H10 pager " + pager.width + "x" + pager.height)
    }
}
