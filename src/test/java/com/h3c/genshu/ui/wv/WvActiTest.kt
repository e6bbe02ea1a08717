/*
 * Opens the banner item shown on the main screen and checks WvActi for it: the title bar shows the
 * item's title, the WebView is given page/banner<id>.html on the test server, and that page is
 * served as HTML with the same title. The test then feeds progress values to the WebView's chrome
 * client to check the loading bar. Finally it destroys a second WvActi, built from the same
 * intent, to check that its WebView is destroyed too.
 */
package com.h3c.genshu.ui.wv

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.h3c.genshu.AppTest
import com.h3c.genshu.R
import com.h3c.genshu.data.model.BannerItem
import com.h3c.genshu.ui.main.loginToMain
import com.youth.banner.Banner
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WvActiTest : AppTest() {

    @Test
    fun aBannerOpensItsPageWithTitleAndProgress() {
        val main = loginToMain("13700000101")
        val banner = main.findViewById<Banner<*, *>>(R.id.banner)
        // ViewPager2 keeps its pages in an inner RecyclerView, which is its first child.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        waitUntil { banner.adapter != null && pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem) != null }
        val shown = banner.adapter.getRealData(banner.viewPager2.currentItem) as BannerItem
        pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView.performClick()

        val wvActi = follow(main, WvActi::class.java)
        assertEquals(shown.title, wvActi.findViewById<TextView>(R.id.title).text.toString())
        val wv = wvActi.findViewById<WebView>(R.id.wv)
        val url = shadowOf(wv).lastLoadedUrl
        // For an item with id 7, the expected URL is server.url() + "page/banner7.html".
        assertEquals(server.url() + "page/banner" + shown.id + ".html", url)
        // Robolectric's WebView loads nothing, so the page is fetched separately.
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
        assertEquals("text/html", page.header("Content-Type"))
        assertTrue(page.body()!!.string().contains("<title>" + shown.title + "</title>"))

        val pb = wvActi.findViewById<ProgressBar>(R.id.pb_loading)
        shadowOf(wv).webChromeClient.onProgressChanged(wv, 40)
        assertEquals(40, pb.progress)
        assertEquals(View.VISIBLE, pb.visibility)
        shadowOf(wv).webChromeClient.onProgressChanged(wv, 100)
        assertEquals(View.GONE, pb.visibility)

        val again = Robolectric.buildActivity(WvActi::class.java, wvActi.intent).setup()
        val againWv = again.get().findViewById<WebView>(R.id.wv)
        again.destroy()
        assertTrue("the page is released", shadowOf(againWv).wasDestroyCalled())
    }
}
