package com.h3c.genshu.ui.list

import androidx.databinding.ObservableArrayList
import com.h3c.genshu.common.PageMode
import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.data.model.Charts
import com.h3c.genshu.data.remote.ResponseResult
import com.h3c.genshu.ui.base.BaseRlNavigator
import com.h3c.genshu.utils.updateChartList
import org.junit.Assert.assertEquals
import org.junit.Test
import com.h3c.genshu.ui.search.ChartListMapper as SearchMapper

/** How a loaded page joins the shown rows (updateChartList), and how answers become pages (the mappers). */
class ListRulesTest {

    private class Nav : BaseRlNavigator {
        var stops = 0
        override fun startRefreshOrLoadMore() {}
        override fun stopRefreshOrLoadMore() {
            stops++
        }
        override fun showLoading(isLoading: Boolean): Unit? = null
        override fun showMsg(msg: String?): Unit? = null
        override fun showMsg(msgResId: Int): Unit? = null
        override fun showError(t: Throwable): Unit? = null
    }

    private fun chart(id: Long, zan: Int = 0) = Chart(id, "chart$id", zan = zan)

    /** Shown rows 1 and 2; the page brings 2 with a new favour count and a new 3. Answers the rows and the refresh stops. */
    private fun merge(mode: PageMode, shown: List<Chart> = listOf(chart(1), chart(2))): Pair<List<Chart>, Int> {
        val list = ObservableArrayList<Chart>().apply { addAll(shown) }
        val nav = Nav()
        listOf(chart(2, zan = 5), chart(3)).updateChartList(nav, mode, list)
        return list.toList() to nav.stops
    }

    @Test
    fun nothingShownTakesThePageAsItIs() {
        assertEquals(listOf(chart(2, 5), chart(3)) to 0, merge(PageMode.REFRESH_MODE, shown = emptyList()))
    }

    @Test
    fun refreshPutsNewRowsFirstReplacesShownOnesAndEndsTheRefresh() {
        assertEquals(listOf(chart(3), chart(1), chart(2, 5)) to 1, merge(PageMode.REFRESH_MODE))
    }

    @Test
    fun loadMoreAppendsNewRowsAndReplacesShownOnes() {
        assertEquals(listOf(chart(1), chart(2, 5), chart(3)) to 0, merge(PageMode.LOAD_MORE_MODE))
    }

    @Test
    fun aFirstLoadOverShownRowsOnlyReplacesThem() {
        assertEquals(listOf(chart(1), chart(2, 5)) to 0, merge(PageMode.FIRST_IN_MODE))
    }

    @Test
    fun theMappersKeepACode200ListAndMakeEverythingElseEmpty() {
        val charts = listOf(chart(1))
        val mappers = listOf<(ResponseResult<Charts>) -> List<Chart>?>(
            SearchMapper<Charts>()::apply, ChartListMapper()::apply, ChartPageMapper()::apply)
        for (map in mappers) {
            assertEquals(charts, map(ResponseResult(200, "成功", Charts(charts))))
            for (answer in listOf(ResponseResult<Charts>(200, "成功", null), ResponseResult(200, "成功", Charts(null)),
                    ResponseResult(200, "成功", Charts(emptyList())), ResponseResult(null, null, Charts(charts)),
                    ResponseResult(521, "登录已失效", Charts(charts)))) {
                assertEquals(emptyList<Chart>(), map(answer))
            }
        }
    }
}
