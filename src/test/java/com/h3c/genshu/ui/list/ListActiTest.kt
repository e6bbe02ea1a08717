/*
 * Runs the list screen against the stub server for two entries of the main screen. In "my
 * collection", rows come in pages of 10 with pull-to-refresh and load more, and a row opens its
 * chart. The background entry is a single list with no paging on its own background. Server state
 * is prepared before the list opens, through the account's id.
 */
package com.h3c.genshu.ui.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.h3c.genshu.AppTest
import com.h3c.genshu.R
import com.h3c.genshu.ui.chart.ChartActi
import com.h3c.genshu.ui.main.accountId
import com.h3c.genshu.ui.main.ask
import com.h3c.genshu.ui.main.loginToMain
import com.h3c.genshu.ui.main.rowTexts
import com.h3c.genshu.ui.main.tap
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ListActiTest : AppTest() {

    /** Logs in, lets [before] act on the server for that account, then opens the main screen's entry [entry]. */
    private fun openList(phone: String, entry: Int, before: (Long) -> Unit = {}): ListActi {
        val main = loginToMain(phone)
        before(accountId(phone))
        main.findViewById<RecyclerView>(R.id.rv).tap(entry)
        return follow(main, ListActi::class.java)
    }

    private fun srl(l: ListActi) = l.findViewById<SmartRefreshLayout>(R.id.srl)

    private fun rv(l: ListActi) = l.findViewById<RecyclerView>(R.id.rv)

    private fun idle(l: ListActi) = srl(l).state == RefreshState.None

    private fun title(l: ListActi) = l.findViewById<TextView>(R.id.title).text.toString()

    @Test
    fun myCollectionPagesWithRefreshAndLoadMoreAndARowOpensTheChart() {
        // Twelve collected charts fill one page of 10 and a second page of 2.
        val collected = (101L..106L) + (201L..206L)
        val l = openList("13700000401", 1) { id -> collected.forEach { ask("user/collectChart?userId=$id&chartId=$it") } }
        assertEquals("我的收藏", title(l))
        // Each row shows four texts, so chunked(4) gives one list per row. Index 0 is the title
        // and index 2 is the favour count.
        val rows = { rowTexts(rv(l)).chunked(4) }
        waitUntil { rows().size == 10 && idle(l) }
        assertEquals("交换机产品家族图", rows().first()[0])

        srl(l).autoLoadMore()
        waitUntil { rows().size == 12 && idle(l) }
        assertEquals(listOf("运营商路由器组网图", "双机热备路由器组网图"), rows().drop(10).map { it[0] })
        srl(l).autoLoadMore()
        // A third load finds nothing: it toasts no_more_data, keeps 12 rows and turns load more
        // off, so autoLoadMore then returns false.
        waitUntil { ShadowToast.getTextOfLatestToast() == l.getString(R.string.no_more_data) && idle(l) }
        assertEquals(12, rows().size)
        assertFalse("load more is off", srl(l).autoLoadMore())

        val zan = rows().first()[2].toInt()
        val other = "13700000402"
        register(other, "secret")
        // A second account favours chart 101, so a refresh must raise the first row's count by one
        // without adding rows.
        ask("user/appZan?userId=${accountId(other)}&chartId=101")
        srl(l).autoRefresh()
        waitUntil { rows().first()[2] == (zan + 1).toString() && idle(l) }
        assertEquals(12, rows().size)

        rv(l).tap(0)
        // The row's tap starts ChartActi with the row's chart id and title.
        val chart = shadowOf(l).nextStartedActivity
        assertEquals(ChartActi::class.java.name, chart.component!!.className)
        assertEquals(101L, chart.getLongExtra("KEY_CHART_ID", 0))
        assertEquals("交换机产品家族图", chart.getStringExtra("KEY_CHART_TITLE"))
    }

    @Test
    fun anEmptyCollectionShowsTheEmptyState() {
        val l = openList("13700000403", 1)
        waitUntil { texts(l).contains("暂无数据") && idle(l) }
        assertEquals(View.GONE, srl(l).visibility)
    }

    @Test
    fun theBackgroundIsOneUnpagedListOnItsBackground() {
        // Entry 3 of the main screen is the background list.
        val l = openList("13700000404", 3)
        assertEquals("根叔的身世", title(l))
        waitUntil { rowTexts(rv(l)).size == 6 && idle(l) }
        // The first two texts are the first row's heading and body.
        assertEquals(listOf("起源", "根叔原是机房里画拓扑图的老工程师"), rowTexts(rv(l)).take(2))
        assertEquals(R.drawable.genshu_bg, shadowOf(rv(l).background).createdFromResId)
        assertFalse("no load more", srl(l).autoLoadMore())
        rv(l).tap(0)
        // These rows start no activity when tapped.
        assertNull("rows open nothing", shadowOf(l).nextStartedActivity)
    }
}
