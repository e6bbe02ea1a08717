/*
 * Checks list rules without the UI. updateChartList merges a loaded page into the shown rows,
 * depending on the page mode. The three mappers turn server answers into pages. Both view models
 * ask again for the page whose load more failed. The view models run on proxy ApiService and
 * DbHelper objects and trampoline schedulers, so every call finishes before the next statement.
 */
package com.h3c.genshu.ui.list

import androidx.databinding.ObservableArrayList
import com.h3c.genshu.common.PageMode
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.data.model.Charts
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.data.remote.ResponseResult
import com.h3c.genshu.ui.search.SearchNavigator
import com.h3c.genshu.ui.search.SearchViewModel
import com.h3c.genshu.utils.rx.SchedulerProvider
import com.h3c.genshu.utils.updateChartList
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException
import java.lang.reflect.Proxy
import com.h3c.genshu.ui.search.ChartListMapper as SearchMapper

/**
 * How a loaded page joins the shown rows (updateChartList), how answers become pages (the mappers), and which page a
 * load more asks for.
 */
class ListRulesTest {

    /**
     * Nav does nothing except count stopRefreshOrLoadMore calls, which shows whether a merge ended
     * a refresh.
     */
    private class Nav : ListNavigator, SearchNavigator {
        override fun go2ChartDetail(item: Chart) {}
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

    /**
     * Charts are compared by value, so chart(2, 5) equals the row that updateChartList put in
     * place of chart 2.
     */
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
        // With nothing shown, even a refresh takes the page as it is and doesn't count a stop.
        assertEquals(listOf(chart(2, 5), chart(3)) to 0, merge(PageMode.REFRESH_MODE, shown = emptyList()))
    }

    @Test
    fun refreshPutsNewRowsFirstReplacesShownOnesAndEndsTheRefresh() {
        // A refresh puts new chart 3 first, updates chart 2 in place, and calls stop once.
        assertEquals(listOf(chart(3), chart(1), chart(2, 5)) to 1, merge(PageMode.REFRESH_MODE))
    }

    @Test
    fun loadMoreAppendsNewRowsAndReplacesShownOnes() {
        assertEquals(listOf(chart(1), chart(2, 5), chart(3)) to 0, merge(PageMode.LOAD_MORE_MODE))
    }

    @Test
    fun aFirstLoadOverShownRowsOnlyReplacesThem() {
        // A first load over shown rows updates chart 2 but drops the new chart 3.
        assertEquals(listOf(chart(1), chart(2, 5)) to 0, merge(PageMode.FIRST_IN_MODE))
    }

    @Test
    fun theMappersKeepACode200ListAndMakeEverythingElseEmpty() {
        val charts = listOf(chart(1))
        // The search mapper and both list mappers must keep the same rules, so one loop checks
        // them all.
        val mappers = listOf<(ResponseResult<Charts>) -> List<Chart>?>(
            SearchMapper<Charts>()::apply, ChartListMapper()::apply, ChartPageMapper()::apply)
        for (map in mappers) {
            assertEquals(charts, map(ResponseResult(200, "成功", Charts(charts))))
            // Null data, a null list, an empty list, a missing code and code 521 all give an empty
            // list, not null.
            for (answer in listOf(ResponseResult<Charts>(200, "成功", null), ResponseResult(200, "成功", Charts(null)),
                    ResponseResult(200, "成功", Charts(emptyList())), ResponseResult(null, null, Charts(charts)),
                    ResponseResult(521, "登录已失效", Charts(charts)))) {
                assertEquals(emptyList<Chart>(), map(answer))
            }
        }
    }

    /** Runs [pages] against a server that has one chart a page and whose first answer for page 2 is a network failure. */
    private fun <M> pagesAsked(viewModel: (DbHelper, ApiService, SchedulerProvider) -> M, pages: M.() -> List<Chart>): Pair<List<Int>, List<Long>> {
        val asked = mutableListOf<Int>()
        // Every API call passes the page as its last argument. The proxy records it and answers
        // one chart whose id is that page.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, args ->
            val page = args.last() as Int
            asked.add(page)
            // Only the second call ever, the first page 2, fails, so the retry of page 2 succeeds.
            if (asked == listOf(1, 2)) Observable.error<Any>(IOException("offline"))
            else Observable.just(ResponseResult(200, "成功", Charts(listOf(chart(page.toLong())))))
        } as ApiService
        // Every DbHelper method answers 7L.
        val db = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DbHelper::class.java)) { _, _, _ -> 7L } as DbHelper
        val now = object : SchedulerProvider {
            override fun io() = Schedulers.trampoline()
            override fun ui() = Schedulers.trampoline()
        }
        // asked goes into the pair as the same list object, so it already holds every page that
        // pages() went on to request.
        return asked to viewModel(db, api, now).pages().map { it.id }
    }

    @Test
    fun aLoadMoreThatFailedAsksForTheSamePageAgain() {
        val list = pagesAsked(::ListViewModel) {
            setNavigator(Nav())
            fetchBgList(PageMode.FIRST_IN_MODE)
            loadMore()
            loadMore()
            this.list
        }
        val search = pagesAsked(::SearchViewModel) {
            setNavigator(Nav())
            key = "组网"
            getList(PageMode.FIRST_IN_MODE)
            loadMore()
            loadMore()
            this.list
        }
        // Pages 1, 2, 2 were asked for, yet only charts 1 and 2 are shown. The failed load added
        // nothing, and the next load more asked for page 2 again.
        for (pages in listOf(list, search)) assertEquals(listOf(1, 2, 2) to listOf(1L, 2L), pages)
    }
}
