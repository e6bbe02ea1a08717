/*
 * Checks the main screen after a real login: the banner titles come from the server, and each of
 * the five grid rows starts its own screen.
 */
package com.h3c.genshu.ui.main

import androidx.recyclerview.widget.RecyclerView
import com.h3c.genshu.AppTest
import com.h3c.genshu.R
import com.h3c.genshu.data.model.BannerItem
import com.h3c.genshu.ui.fb.FbActi
import com.h3c.genshu.ui.list.ListActi
import com.h3c.genshu.ui.look.LookActi
import com.h3c.genshu.ui.personal.PersonalActi
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MainActiTest : AppTest() {

    @Test
    fun bannersFromTheServerAndTheFiveEntries() {
        val main = loginToMain("13700000001")
        val banner = main.findViewById<Banner<*, *>>(R.id.banner)
        // The banner gets its adapter only when the server's banners arrive.
        waitUntil { banner.adapter != null }
        assertEquals(listOf("看云图，识产品", "组网方案一图看懂"),
            (0 until banner.realCount).map { (banner.adapter.getData(it) as BannerItem).title })

        val rv = main.findViewById<RecyclerView>(R.id.rv)
        assertEquals(listOf("看云图", "我的收藏", "个人中心", "根叔的身世", "意见反馈"), rowTexts(rv))
        val opened = (0 until 5).map {
            rv.tap(it)
            // Each tap's intent is taken and reduced to its class name and ListActi.KEY_TYPE. The
            // default 0 marks screens that carry no type, and the two ListActi rows differ only by
            // their type.
            shadowOf(main).nextStartedActivity.let { i -> i.component!!.className to i.getIntExtra(ListActi.KEY_TYPE, 0) }
        }
        assertEquals(listOf(LookActi::class.java.name to 0, ListActi::class.java.name to ListActi.TYPE_MY_COLLECT,
            PersonalActi::class.java.name to 0, ListActi::class.java.name to ListActi.TYPE_GENSHU_BG,
            FbActi::class.java.name to 0), opened)
    }
}
