/*
 * Shows one of two list screens in a single activity, picked by an int intent extra: a paged,
 * clickable chart collection or a background page with only pull-to-refresh. initUI stores that
 * type in vm.type before building the RecyclerView and pull listeners, because every later branch
 * reads vm.type. Pull gestures call into the view model. The view model reports back through the
 * navigator methods below. currMode records which gesture is running so that start and stop act on
 * the same indicator, header or footer.
 */
package com.h3c.genshu.ui.list

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h3c.genshu.BR
import com.h3c.genshu.R
import com.h3c.genshu.common.PageMode
import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.databinding.ActiListBinding
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.ui.base.OnItemClickListener
import com.h3c.genshu.ui.chart.ChartActi
import com.h3c.genshu.ui.search.ListAdapter
import com.h3c.genshu.utils.clear
import com.h3c.genshu.utils.dp2px
import com.h3c.genshu.utils.getColorById
import com.h3c.genshu.utils.isListEmpty
import com.h3c.genshu.utils.setVisibleOrGone
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class ListActi : BaseActivity<ActiListBinding, ListViewModel>(), OnItemClickListener<Chart>, ListNavigator {

    /**
     * Stays true until the first collection refresh, so only that first pull is reported as
     * FIRST_IN_MODE.
     */
    private var firstIn = true
    /**
     * Mode of the gesture in progress, shared by the refresh and load-more listeners,
     * startRefreshOrLoadMore and stopRefreshOrLoadMore.
     */
    private var currMode = PageMode.FIRST_IN_MODE

    companion object {
        /**
         * Intent extra key; TYPE_MY_COLLECT selects the collection list, and any other value gets
         * the background page.
         */
        const val KEY_TYPE = "KEY_TYPE"
        const val TYPE_MY_COLLECT = 1
        const val TYPE_GENSHU_BG = 2
    }

    override fun initToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBack() }
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun initUI() {
        super.initUI()

        // Set before any loading starts so that view model callbacks reach this activity.
        vm.setNavigator(this)

        //页面基本都有两个，于是就共用一个ACTI,这里类型是：列表的type，
        intent?.run {
            // If the extra is missing, the view model's current type is kept.
            val type = getIntExtra(KEY_TYPE, vm.type)
            val title = when (type) {
                TYPE_MY_COLLECT ->
                    "我的收藏"
                else ->
                    "根叔的身世"
            }
            vm.title.set(title)
            vm.type = type

            // Refresh is always enabled, but load more only for the collection type, so the
            // background page never pages.
            setRefreshOrLoadMoreEnabled(true, vm.type == TYPE_MY_COLLECT)
        }

        // Must run after vm.type is assigned above, since the adapter type and the decoration
        // depend on it.
        initRv()

        setClickListener()

        vm.listLiveData.observe(this, Observer { list ->
            if (!list.isListEmpty()) {
                vm.setList(list!!)
            }
        })

        // currMode starts as FIRST_IN_MODE, so this calls autoRefresh, which fires onRefresh
        // below.
        startRefreshOrLoadMore()
    }

    private fun initRv() {
        val rv: RecyclerView = findViewById(R.id.rv)
        rv.run {
            layoutManager = LinearLayoutManager(applicationContext)
            if (vm.type == TYPE_MY_COLLECT) {
                // Adds a transparent 5dp gap between collection cards only.
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(context)
                        .size(context.dp2px(5f))
                        .color(context.getColorById(android.R.color.transparent))
                        .build()
                )
            }
            adapter = ListAdapter(
                if (vm.type == TYPE_MY_COLLECT) {
                    ListAdapter.TYPE_CHART
                } else {
                    ListAdapter.TYPE_BG
                }
            ).also {
                // Only collection items are clickable; the background page instead gets a drawable
                // behind the RecyclerView.
                if (vm.type == TYPE_MY_COLLECT) {
                    it.setOnItemClickListener(this@ListActi)
                } else {
                    setBackgroundResource(R.drawable.genshu_bg)
                }
            }
        }
    }

    private fun setClickListener() {
        findViewById<SmartRefreshLayout>(R.id.srl)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                    if (vm.type == TYPE_MY_COLLECT) {
                        // Example: the first pull sees firstIn true, clears it and uses
                        // FIRST_IN_MODE; every later pull uses REFRESH_MODE.
                        currMode = if (firstIn) {
                            firstIn = false
                            PageMode.FIRST_IN_MODE
                        } else {
                            PageMode.REFRESH_MODE
                        }
                        // The call passes no arguments, so the enable flags come from the declared
                        // parameter defaults.
                        setRefreshOrLoadMoreEnabled()

                        vm.fetchBgList(currMode)
                    } else {
                        // The background type loads without a mode, and its load-more callback
                        // below does nothing.
                        vm.loadBgList()
                    }
                }
            })

        findViewById<SmartRefreshLayout>(R.id.srl)
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                    if (vm.type == TYPE_MY_COLLECT) {
                        // Recorded so that stopRefreshOrLoadMore finishes the load-more footer
                        // rather than the refresh header.
                        currMode = PageMode.LOAD_MORE_MODE
                        vm.loadMore()
                    }
                }
            })
    }

    override fun onItemClicked(pos: Int, item: Chart) {
        val bundle = Bundle()
        // Sends the chart id and name to ChartActi under these string keys.
        bundle.putLong("KEY_CHART_ID", item.id)
        bundle.putString("KEY_CHART_TITLE", item.name)

        Intent(this, ChartActi::class.java).apply {
            putExtras(bundle)
            startActivity(this)
            // Called right after startActivity so the slide animation applies to this transition.
            overridePendingTransition(R.anim.enter_from_right_to_left, R.anim.exit_to_left)
        }
    }

    override fun startRefreshOrLoadMore() {
        findViewById<SmartRefreshLayout>(R.id.srl).let {
            if (vm.type == TYPE_MY_COLLECT) {
                // Load-more mode resumes by loading more; every other mode, including first-in,
                // triggers a refresh.
                when (currMode) {
                    PageMode.LOAD_MORE_MODE -> it.autoLoadMore()
                    else -> it.autoRefresh()
                }
            } else {
                it.autoRefresh()
            }
        }
    }

    override fun stopRefreshOrLoadMore() {
        findViewById<SmartRefreshLayout>(R.id.srl).let {
            if (vm.type == TYPE_MY_COLLECT) {
                when (currMode) {
                    // Mirrors startRefreshOrLoadMore so that the indicator that was started is the
                    // one finished.
                    PageMode.LOAD_MORE_MODE -> it.finishLoadMore()
                    else -> it.finishRefresh()
                }
            } else {
                it.finishRefresh()
            }
        }
    }

    override fun showNoData(visible: Boolean) {
        vm.noData.set(visible)

        // The list layout and the no-data state never show together.
        findViewById<SmartRefreshLayout>(R.id.srl).setVisibleOrGone(!visible)
    }

    override fun setRefreshOrLoadMoreEnabled(refreshEnabled: Boolean, loadMoreEnabled: Boolean) {
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableRefresh(refreshEnabled)
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(loadMoreEnabled)
    }

    override fun releaseMemory() {
        // Empties the RecyclerView through the clear extension when the base class releases
        // memory.
        findViewById<RecyclerView>(R.id.rv).clear()
    }

    override fun showLoading(isLoading: Boolean): Unit? =
        if (isLoading) showLoading() else hideLoading()

    /**
     * A null message shows no toast and returns null.
     */
    override fun showMsg(msg: String?): Unit? = msg?.let { showToast(it) }

    override fun showMsg(msgResId: Int): Unit? = showToast(msgResId)

    override fun showError(t: Throwable): Unit? = showThrowable(t)

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.acti_list
    }
}
