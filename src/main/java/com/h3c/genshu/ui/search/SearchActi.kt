/*
 * A chart search screen that ties a text field, a SmartRefreshLayout and a result list to vm. The
 * keyboard's action key stores the typed text in vm.key and asks for the first page. Pulling down
 * calls getList in refresh mode and pulling up calls loadMore, both with the key already stored.
 * The SearchNavigator methods below then drive that same refresh layout: they start and stop its
 * animations, switch pull and load more on or off, and hide it when there is no data. A tapped row
 * leaves for ChartActi, passing the chart's id and name.
 */
package com.h3c.genshu.ui.search

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.h3c.genshu.BR
import com.h3c.genshu.R
import com.h3c.genshu.common.PageMode
import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.databinding.ActiSearchBinding
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.ui.base.OnItemClickListener
import com.h3c.genshu.ui.chart.ChartActi
import com.h3c.genshu.utils.setVisibleOrGone
import com.h3c.genshu.widget.InputEditText
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Searches charts by a key, page by page: the key's first page on the search action, pull to
 * refresh it, load more for the next page. A row opens the chart.
 */
class SearchActi : BaseActivity<ActiSearchBinding, SearchViewModel>(), SearchNavigator,
    OnItemClickListener<Chart> {

    override fun getLayoutId(): Int = R.layout.acti_search

    override fun getBindingVariable(): Int = BR.viewModel

    override fun initUI() {
        super.initUI()
        vm.setNavigator(this)

        val input = findViewById<InputEditText>(R.id.input_edit)
        // findBinding walks up from the input to the layout's binding to reach resultList, and the
        // !! throws if the input is not inside a bound layout.
        DataBindingUtil.findBinding<ActiSearchBinding>(input)!!.resultList.run {
            layoutManager = LinearLayoutManager(applicationContext)
            // Taps on rows come back through onItemClicked.
            adapter = ListAdapter(ListAdapter.TYPE_CHART).also { it.setOnItemClickListener(this@SearchActi) }
        }
        // The action id and key event are ignored, so any editor action starts a search, and
        // returning true marks the action as handled.
        input.setOnEditorActionListener { v, _, _ ->
            vm.key = v.text.toString()
            // A blank key sends nothing, so refresh and load more wait for a real one.
            setRefreshOrLoadMoreEnabled(!v.text.isBlank(), !v.text.isBlank())
            vm.getList(PageMode.FIRST_IN_MODE)
            true
        }

        findViewById<SmartRefreshLayout>(R.id.refresh_layout).run {
            setOnRefreshListener(OnRefreshListener { vm.getList(PageMode.REFRESH_MODE) })
            setOnLoadMoreListener(OnLoadMoreListener { vm.loadMore() })
        }
        // Both are off until the first search, so a pull before any key has been entered does
        // nothing.
        setRefreshOrLoadMoreEnabled(false, false)
    }

    override fun onItemClicked(pos: Int, item: Chart) = go2ChartDetail(item)

    override fun go2ChartDetail(item: Chart) {
        val extra = Bundle()
        // These are plain string keys and must match the ones ChartActi reads.
        extra.putLong("KEY_CHART_ID", item.id)
        extra.putString("KEY_CHART_TITLE", item.name)
        startActivity(Intent(this, ChartActi::class.java).putExtras(extra))
        overridePendingTransition(R.anim.enter_from_right_to_left, R.anim.exit_to_left)
    }

    override fun back2LastView() = onBack()

    /**
     * Shows the refresh header while a search runs; the search itself is already under way, so
     * the refresh listener is not called again.
     */
    override fun startRefreshOrLoadMore() {
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefreshAnimationOnly()
    }

    /**
     * Ends whichever of refresh and load more is running.
     */
    override fun stopRefreshOrLoadMore() {
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).run {
            finishRefresh()
            finishLoadMore()
        }
    }

    override fun showNoData(visible: Boolean) {
        vm.noData.set(visible)
        // The result area is gone exactly while the no-data flag is true.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setVisibleOrGone(!visible)
    }

    override fun setRefreshOrLoadMoreEnabled(refreshEnabled: Boolean, loadMoreEnabled: Boolean) {
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).run {
            setEnableRefresh(refreshEnabled)
            setEnableLoadMore(loadMoreEnabled)
        }
    }

    override fun showLoading(isLoading: Boolean): Unit? = if (isLoading) showLoading() else hideLoading()

    override fun showMsg(msg: String?): Unit? = msg?.let { showToast(it) }

    override fun showMsg(msgResId: Int): Unit? = showToast(msgResId)

    override fun showError(t: Throwable): Unit? = showThrowable(t)
}
