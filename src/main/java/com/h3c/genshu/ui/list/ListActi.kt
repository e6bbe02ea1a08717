package com.h3c.genshu.ui.list

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h3c.genshu.R
import com.h3c.genshu.common.PageMode
import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.databinding.ActiListBinding
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.ui.base.OnItemClickListener
import com.h3c.genshu.ui.chart.ChartActi
import com.h3c.genshu.ui.search.ListAdapter
import com.h3c.genshu.utils.ListUtils
import com.h3c.genshu.utils.clearRecyclerView
import com.h3c.genshu.utils.dp2px
import com.h3c.genshu.utils.getColorById
import com.h3c.genshu.utils.setVisibleOrGone
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.a.j

class ListActi : BaseActivity<ActiListBinding, ListViewModel>(), OnItemClickListener<Chart>, ListNavigator {

    /**
     * Flips to false on the first refresh callback, so only that callback runs in FIRST_IN_MODE.
     */
    private var firstIn = true
    private var currMode = PageMode.FIRST_IN_MODE

    companion object {
        const val KEY_TYPE = "KEY_TYPE"
        const val TYPE_MY_COLLECT = 1
        const val TYPE_GENSHU_BG = 2
    }

    override fun initToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finishWithAnim() }
        supportActionBar?.d(false)
    }

    override fun initUI() {
        super.initUI()

        vm.getCurrPage(this)

        //页面基本都有两个，于是就共用一个ACTI,这里类型是：列表的type，
        intent?.run {
            // Without the extra, the type already held by the view model is kept.
            val type = getIntExtra(KEY_TYPE, vm.type)
            // Every type other than TYPE_MY_COLLECT gets the second title.
            val title = when (type) {
                TYPE_MY_COLLECT ->
                    "我的收藏"
                else ->
                    "根叔的身世"
            }
            vm.title.a(title)
            vm.type = type

            // Load-more is switched on only for the collection list.
            setRefreshOrLoadMoreEnabled(true, vm.type == TYPE_MY_COLLECT)
        }

        // Must run after vm.type is set, because the divider, adapter type and click handling all
        // branch on it.
        initRv()

        setClickListener()

        vm.listLiveData.observe(this, Observer { list ->
            if (!ListUtils.isEmpty(list)) {
                vm.setList(list!!)
            }
        })

        // currMode is still FIRST_IN_MODE here, so this takes the non-load-more branch.
        stopRefreshOrLoadMore()
    }

    private fun initRv() {
        val rv: RecyclerView = findViewById(R.id.rv)
        rv.run {
            layoutManager = LinearLayoutManager(applicationContext)
            if (vm.type == TYPE_MY_COLLECT) {
                addItemDecoration(
                    com.yqritc.recyclerviewflexibledivider.a.a_2(context)
                        .d(dp2px(context, 5f))
                        .a(getColorById(context, android.R.color.transparent))
                        .c()
                )
            }
            adapter = ListAdapter(
                if (vm.type == TYPE_MY_COLLECT) {
                    TYPE_MY_COLLECT
                } else {
                    TYPE_GENSHU_BG
                }
            ).also {
                if (vm.type == TYPE_MY_COLLECT) {
                    it.setOnItemClickListener(this@ListActi)
                } else {
                    // Inside run, this is the RecyclerView, so the background goes on the list,
                    // not the adapter.
                    setBackgroundResource(R.drawable.genshu_bg)
                }
            }
        }
    }

    private fun setClickListener() {
        findViewById<SmartRefreshLayout>(R.id.srl)
            .a(object : com.scwang.smartrefresh.layout.c.d {
                override fun a_(it: j) {
                    if (vm.type == TYPE_MY_COLLECT) {
                        currMode = if (firstIn) {
                            firstIn = false
                            PageMode.FIRST_IN_MODE
                        } else {
                            PageMode.REFRESH_MODE
                        }
                        // Called with the defaults declared on the interface, since an override
                        // cannot declare its own.
                        setRefreshOrLoadMoreEnabled()

                        vm.fetchBgList(currMode)
                    } else {
                        vm.loadBgList()
                    }
                }
            })

        findViewById<SmartRefreshLayout>(R.id.srl)
            .a(object : com.scwang.smartrefresh.layout.c.b {
                override fun a(it: j) {
                    if (vm.type == TYPE_MY_COLLECT) {
                        // Recorded so that start and stop choose the load-more branch for this
                        // request.
                        currMode = PageMode.LOAD_MORE_MODE
                        vm.loadMore()
                    }
                }
            })
    }

    override fun onItemClicked(pos: Int, item: Chart) {
        val bundle = Bundle()
        // The receiving screen must read these exact literal keys.
        bundle.putLong("KEY_CHART_ID", item.id)
        bundle.putString("KEY_CHART_TITLE", item.name)

        Intent(this, ChartActi::class.java).apply {
            putExtras(bundle)
            startActivity(this)
            // Resolves to the activity, not the Intent, and follows startActivity so it applies to
            // this transition.
            overridePendingTransition(R.anim.enter_from_right_to_left, R.anim.exit_to_left)
        }
    }

    override fun stopRefreshOrLoadMore() {
        findViewById<SmartRefreshLayout>(R.id.srl).let {
            if (vm.type == TYPE_MY_COLLECT) {
                when (currMode) {
                    PageMode.LOAD_MORE_MODE -> it.m()
                    else -> it.k()
                }
            } else {
                it.k()
            }
        }
    }

    override fun startRefreshOrLoadMore() {
        findViewById<SmartRefreshLayout>(R.id.srl).let {
            if (vm.type == TYPE_MY_COLLECT) {
                when (currMode) {
                    PageMode.LOAD_MORE_MODE -> it.h()
                    else -> it.g()
                }
            } else {
                it.g()
            }
        }
    }

    override fun showNoData(visible: Boolean) {
        vm.noData.a(visible)

        // The refresh layout is hidden while the no-data view shows, and the reverse.
        findViewById<SmartRefreshLayout>(R.id.srl).setVisibleOrGone(!visible)
    }

    override fun setRefreshOrLoadMoreEnabled(refreshEnabled: Boolean, loadMoreEnabled: Boolean) {
        findViewById<SmartRefreshLayout>(R.id.srl).c(refreshEnabled)
        findViewById<SmartRefreshLayout>(R.id.srl).b(loadMoreEnabled)
    }

    override fun releaseMemory() {
        findViewById<RecyclerView>(R.id.rv).clearRecyclerView()
    }

    override fun showLoading(isLoading: Boolean): Unit? =
        if (isLoading) showLoadingDialog() else hideLoadingDialog()

    /**
     * A null message shows nothing and returns null.
     */
    override fun showMsg(msg: String?): Unit? = msg?.let { showToast(it) }

    override fun showMsg(msgResId: Int): Unit? = showToast(msgResId)

    override fun showError(t: Throwable): Unit? = handleError(t)

    override fun getBindingVariable(): Int {
        return 2
    }

    override fun getLayoutId(): Int {
        return R.layout.acti_list
    }
}
