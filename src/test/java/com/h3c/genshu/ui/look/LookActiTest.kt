/*
 * Tests LookActi, reached from the main grid's first row. Its navigation drawer lists products,
 * and its rv shows the chosen product's chart sections. Each step waits for data and then for the
 * SmartRefreshLayout to return to RefreshState.None, so assertions never read a list mid-refresh.
 * The server is shared through AppTest; one test stops it to show stored products, then starts a
 * new one in finally so later tests still reach a server.
 */
package com.h3c.genshu.ui.look

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ApiStubServer

class LookActiTest : AppTest() {

    private fun openLook(phone: String): LookActi {
        val main = loginToMain(phone)
        main.findViewById<RecyclerView>(R.id.rv).tap(0)
        return follow(main, LookActi::class.java)
    }

    /**
     * The product list sits in the NavigationView's first header view, not in its menu.
     */
    private fun drawer(look: LookActi) =
        look.findViewById<NavigationView>(R.id.nv).getHeaderView(0).findViewById<RecyclerView>(R.id.nrv)

    private fun title(look: LookActi) = texts(look.findViewById<Toolbar>(R.id.toolbar)).first()

    private fun charts(look: LookActi) = look.findViewById<RecyclerView>(R.id.rv)

    /**
     * True only when no refresh or load-more is running.
     */
    private fun idle(look: LookActi) = look.findViewById<SmartRefreshLayout>(R.id.srl).state == RefreshState.None

    @Test
    fun productsThenTheFirstProductsSectionsThenAnother() {
        val look = openLook("13700000201")
        // Five products load. The first is chosen by default, so the title and sections below
        // belong to it.
        waitUntil { drawer(look).adapter!!.itemCount == 5 }
        assertEquals(listOf("交换机", "路由器", "无线", "安全", "云计算"), rowTexts(drawer(look)))
        waitUntil { rowTexts(charts(look)).isNotEmpty() && idle(look) }
        assertEquals("交换机", title(look))
        // A section's texts begin with its name, then its first chart's title and 3.5; the next
        // test reads the zan count at index 3.
        assertEquals(listOf("产品架构", "交换机产品家族图", "3.5"), rowTexts(charts(look)).take(3))
        assertTrue(rowTexts(charts(look)).contains("组网方案"))

        // Picking another product replaces the sections and retitles the toolbar.
        drawer(look).tap(1)
        waitUntil { rowTexts(charts(look)).contains("路由器产品家族图") && idle(look) }
        assertEquals("路由器", title(look))
        assertFalse(rowTexts(charts(look)).contains("交换机产品家族图"))

        // Each section holds a nested chart list; tapping its first chart opens ChartActi with
        // that chart's id and title.
        val section = charts(look).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerProduct)
        section.tap(0)
        val chart = shadowOf(look).nextStartedActivity
        assertEquals(ChartActi::class.java.name, chart.component!!.className)
        assertEquals(201L, chart.getLongExtra("KEY_CHART_ID", 0))
        assertEquals("路由器产品家族图", chart.getStringExtra("KEY_CHART_TITLE"))
    }

    @Test
    fun pullToRefreshReloadsTheSections() {
        val look = openLook("13700000202")
        waitUntil { rowTexts(charts(look)).contains("交换机产品家族图") && idle(look) }
        val zan = rowTexts(charts(look))[3].toInt()
        val other = "13700000203"
        register(other, "secret")
        // Another account favours chart 101 on the server directly, so the screen can show the
        // change only after a refresh.
        ask("user/appZan?userId=${accountId(other)}&chartId=101")
        look.findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
        // The count must rise by exactly one.
        waitUntil { rowTexts(charts(look))[3] == (zan + 1).toString() }
    }

    @Test
    fun aSectionWithoutChartsIsDroppedAndNoSectionsShowsTheEmptyState() {
        val look = openLook("13700000204")
        waitUntil { drawer(look).adapter!!.itemCount == 5 && idle(look) }
        drawer(look).tap(3)
        waitUntil { rowTexts(charts(look)).contains("安全产品家族图") && idle(look) }
        // Only section names are compared; the section without charts is left out, which leaves
        // two.
        assertEquals(listOf("产品架构", "组网方案"), (0 until charts(look).adapter!!.itemCount).map {
            texts(charts(look).findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.name)).single()
        })

        drawer(look).tap(4)
        // The last product has no sections, so the empty text shows and the refresh layout is
        // hidden.
        waitUntil { texts(look).contains("暂无数据") }
        assertEquals(View.GONE, look.findViewById<View>(R.id.srl).visibility)
    }

    @Test
    fun withTheServerUnreachableTheStoredProductsShow() {
        val first = openLook("13700000205")
        waitUntil { drawer(first).adapter!!.itemCount == 5 && idle(first) }
        // The products loaded by the first screen stay stored after the server stops.
        server.stop()
        try {
            val look = launch(LookActi::class.java)
            waitUntil { drawer(look).adapter!!.itemCount == 5 }
            assertEquals(listOf("交换机", "路由器", "无线", "安全", "云计算"), rowTexts(drawer(look)))
            assertEquals("交换机", title(look))
            // The connection failure still raises its toast next to the stored products.
            waitUntil { ShadowToast.getTextOfLatestToast() == look.getString(R.string.error_connect_server) }
        } finally {
            // Port 0 takes any free port, so the new address is written to the genshu.server
            // property for later requests.
            server = ApiStubServer.start(0)
            System.setProperty("genshu.server", server.url())
        }
    }

}
