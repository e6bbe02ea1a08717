/*
 * Tests SearchActi, opened through the search item of LookActi's toolbar once its menu is built.
 * The results list is the single RecyclerView child of the refresh layout, and its row texts are
 * cut into groups of four, one group per result. Searching sets the key and fires the IME search
 * action. Paging uses the refresh layout's load-more, and each step waits for RefreshState.None.
 */
package com.h3c.genshu.ui.search

import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.h3c.genshu.AppTest
import com.h3c.genshu.R
import com.h3c.genshu.ui.chart.ChartActi
import com.h3c.genshu.ui.look.LookActi
import com.h3c.genshu.ui.main.accountId
import com.h3c.genshu.ui.main.ask
import com.h3c.genshu.ui.main.loginToMain
import com.h3c.genshu.ui.main.rowTexts
import com.h3c.genshu.ui.main.tap
import com.h3c.genshu.widget.InputEditText
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SearchActiTest : AppTest() {

    /** Opens search from the charts-by-product screen's toolbar, as a user does. */
    private fun openSearch(phone: String): SearchActi {
        val main = loginToMain(phone)
        main.findViewById<RecyclerView>(R.id.rv).tap(0)
        val look = follow(main, LookActi::class.java)
        val toolbar = look.findViewById<Toolbar>(R.id.toolbar)
        // The search item exists only after the toolbar's menu has been built.
        waitUntil { toolbar.menu.findItem(R.id.search) != null }
        toolbar.menu.performIdentifierAction(R.id.search, 0)
        return follow(look, SearchActi::class.java)
    }

    private fun srl(s: SearchActi) = s.findViewById<SmartRefreshLayout>(R.id.refresh_layout)

    /**
     * single fails if the layout holds no list or more than one.
     */
    private fun results(s: SearchActi) = (0 until srl(s).childCount).map { srl(s).getChildAt(it) }
        .filterIsInstance<RecyclerView>().single()

    /** The shown rows, each as its name, score, favour count and file size. */
    private fun rows(s: SearchActi) = rowTexts(results(s)).chunked(4)

    private fun idle(s: SearchActi) = srl(s).state == RefreshState.None

    private fun search(s: SearchActi, key: String) {
        s.findViewById<InputEditText>(R.id.input_edit).run {
            setText(key)
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
    }

    @Test
    fun aKeySearchesPageByPageUntilNoMoreAndARowOpensTheChart() {
        val s = openSearch("13700000301")
        search(s, "组网")
        // The key matches 12 charts; the first load shows 10 of them.
        waitUntil { rows(s).size == 10 && idle(s) }
        assertEquals("园区交换机组网图", rows(s).first()[0])

        srl(s).autoLoadMore()
        // The second load adds the remaining 2, for 12 in all.
        waitUntil { rows(s).size == 12 && idle(s) }
        assertEquals(listOf("VPN组网图", "数据中心安全组网图"), rows(s).drop(10).map { it[0] })

        srl(s).autoLoadMore()
        // A third load finds nothing, so it toasts no_more_data and turns load-more off, and
        // autoLoadMore then returns false.
        waitUntil { ShadowToast.getTextOfLatestToast() == s.getString(R.string.no_more_data) && idle(s) }
        assertEquals(12, rows(s).size)
        assertFalse("load more is off", srl(s).autoLoadMore())

        results(s).tap(0)
        val chart = shadowOf(s).nextStartedActivity
        assertEquals(ChartActi::class.java.name, chart.component!!.className)
        // Row 0 opens chart 104 with its title.
        assertEquals(104L, chart.getLongExtra("KEY_CHART_ID", 0))
        assertEquals("园区交换机组网图", chart.getStringExtra("KEY_CHART_TITLE"))
    }

    @Test
    fun refreshReloadsThePageAndABlankKeySendsNothing() {
        val s = openSearch("13700000302")
        search(s, "交换机")
        waitUntil { rows(s).size == 6 && idle(s) }
        assertEquals(listOf("交换机产品家族图", "3.5", "3", "1.3M"), rows(s).first())

        val other = "13700000303"
        register(other, "secret")
        // Another account favours chart 101. A refresh reloads the same page, so the count goes
        // from 3 to 4 while the row count stays 6.
        ask("user/appZan?userId=${accountId(other)}&chartId=101")
        srl(s).autoRefresh()
        waitUntil { rows(s).first() == listOf("交换机产品家族图", "3.5", "4", "1.3M") && idle(s) }
        assertEquals(6, rows(s).size)

        // A key of only spaces counts as blank. Nothing is sent, the shown rows stay, and refresh
        // stays off until a key is given.
        search(s, "  ")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("the shown rows stay", 6, rows(s).size)
        assertFalse("refresh waits for a key", srl(s).autoRefresh())
    }
}
