/*
 * Shows a drawer grid of products and a pull-to-refresh list of charts for the chosen product.
 * initUI sets this activity as the view model's navigator, wires the drawer, the chart list and
 * the refresh listener, then requests products. showProducts and selectProduct set currentProduct,
 * the shared state read by the title and the refresh listener, and then start an auto refresh.
 * That refresh calls vm.getList with the product id, and non-empty lists from listLiveData are
 * handed to vm.setList. Tapping a chart opens ChartActi and the search menu item opens SearchActi.
 */
package com.h3c.genshu.ui.look

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h3c.genshu.BR
import com.h3c.genshu.R
import com.h3c.genshu.common.Action
import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.data.model.Product
import com.h3c.genshu.databinding.ActiLookBinding
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.ui.base.OnActionListener
import com.h3c.genshu.ui.base.OnItemClickListener
import com.h3c.genshu.ui.chart.ChartActi
import com.h3c.genshu.ui.search.SearchActi
import com.h3c.genshu.utils.clear
import com.h3c.genshu.utils.dp2px
import com.h3c.genshu.utils.finalValue
import com.h3c.genshu.utils.getColorById
import com.h3c.genshu.utils.isListEmpty
import com.h3c.genshu.utils.isTextEquals
import com.h3c.genshu.utils.setVisibleOrGone
import com.h3c.genshu.widget.GridItemDecoration
import com.jaeger.library.StatusBarUtil
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.acti_look.*
import javax.inject.Inject

class LookActi : BaseActivity<ActiLookBinding, LookViewModel>()
        , OnActionListener<Char>
        , OnItemClickListener<Chart>
        , LookNavigator {

    @Inject lateinit var nvAdapter: NvAdapter
    @Inject lateinit var spAdapter: SProductAdapter

    /**
     * Null until showProducts runs; while it is null, a refresh requests nothing.
     */
    private var currentProduct: Product? = null

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.acti_look

    override fun initStatusBar() {
        StatusBarUtil.setColorForDrawerLayout(this,
                dl,
                applicationContext.getColorById(R.color.colorPrimary),
                0)
    }

    override fun initToolbar() {
        setSupportActionBar(this.toolbar)
        // The navigation icon opens the drawer, because toggleDrawer(false) opens it.
        this.toolbar.setNavigationOnClickListener { toggleDrawer(false) }
        this.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.search) {
                go2SearchView()
            }
            // Returns true for every menu item, including ones that are not search.
            true
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun initUI() {
        super.initUI()

        // Must come before vm.getProducts so that callbacks such as showProducts reach this
        // activity.
        vm.setNavigator(this)

        initNv()
        initRv()
        setRefreshListener()
        // Lists that isListEmpty reports as empty are skipped, so the current list stays as it is.
        vm.listLiveData.observe(this, Observer {
            if (!it.isListEmpty())
                vm.setList(it!!)
        })

        vm.getProducts()
    }

    private fun initNv() {
        // The product grid is inside the drawer's first header view, not in the menu.
        val nrv: RecyclerView = this.nv
                .getHeaderView(0)
                .findViewById(R.id.nrv)

        nrv.layoutManager = GridLayoutManager(applicationContext, 3)

        val color = applicationContext.getColorById(R.color.nv_item_border_color)

        // dp2px is given a dimension resource id, and the result is the border width in pixels for
        // the decoration.
        val width = applicationContext.dp2px(R.dimen.nv_item_border_width)

        nrv.addItemDecoration(GridItemDecoration(color, width))

        nvAdapter.setOnItemClickListener(object : OnItemClickListener<Product> {
            override fun onItemClicked(position: Int, item: Product) {
                selectProduct(item)
            }
        })
        nrv.adapter = nvAdapter

        // Any menu item selection closes the drawer and is marked as handled.
        this.nv.setNavigationItemSelectedListener {
            toggleDrawer(true)
            true
        }
    }

    private fun initRv() {
        this.rv.layoutManager = LinearLayoutManager(applicationContext)
        spAdapter.setTpListener(this)
        this.rv.adapter = spAdapter
    }

    private fun setRefreshListener() {
        this.srl.setOnRefreshListener(OnRefreshListener {
                // Loads charts for whichever product is current when the refresh fires;
                // selectProduct and showProducts set it before calling autoRefresh.
                currentProduct?.let {
                    vm.getList(it.id)
                }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onAction(action: Action, position: Int, item: Char) {
        when (action) {
            Action.FAVOR -> {  }
            else -> {  }
        }
    }

    override fun showProducts(list: List<Product>) {
        nvAdapter.setList(list)
        // Picks the first product as current, so the list must contain at least one item.
        currentProduct = list[0]
        updateTitle()
        startRefreshOrLoadMore()
    }

    override fun selectProduct(product: Product) {
        toggleDrawer(true)

        // Choosing the product that is already shown, matched by name, only closes the drawer and
        // does not reload.
        if (currentProduct != null && currentProduct?.name.isTextEquals(product.name))
            return

        currentProduct = product

        // Old charts are cleared before the refresh, so the previous product's items do not stay
        // under the new title.
        clearCharts()
        updateTitle()
        startRefreshOrLoadMore()
    }

    private fun clearCharts() {
        vm.list.clear()
    }

    /**
     * Passing false opens the start drawer and true closes it.
     */
    private fun toggleDrawer(isOpen: Boolean) {
        if (!isOpen)
            dl.openDrawer(GravityCompat.START)
        else
            dl.closeDrawer(GravityCompat.START)
    }

    private fun updateTitle() {
        // currentProduct may be null, so its name goes through finalValue before it is set as the
        // title.
        this.vm.title.set(currentProduct?.name.finalValue())
    }

    override fun onItemClicked(position: Int, item: Chart) {
        go2ChartView(item)
    }

    override fun go2ChartView(chart: Chart) {
        val extra = Bundle()
        // The chart's id and name are passed to ChartActi as extras under these keys.
        extra.putLong("KEY_CHART_ID", chart.id)
        extra.putString("KEY_CHART_TITLE", chart.name)

        val goto = Intent(this, ChartActi::class.java)
        goto.putExtras(extra)
        startActivity(goto)

        overridePendingTransition(R.anim.enter_from_right_to_left, R.anim.exit_to_left)
    }

    override fun startRefreshOrLoadMore() {
        // Shows the refresh animation and triggers the listener set in setRefreshListener, which
        // loads the current product's charts.
        srl.autoRefresh()
    }

    override fun stopRefreshOrLoadMore() {
        srl.finishRefresh()
    }

    override fun showNoData(visible: Boolean) {
        vm.noData.set(visible)
        // When there is no data, the refresh layout is hidden so that only the empty state is
        // visible.
        srl.setVisibleOrGone(!visible)
    }

    override fun releaseMemory() {
        rv.clear()
    }

    override fun showLoading(isLoading: Boolean): Unit? {
        return if (isLoading)
            showLoading()
        else
            hideLoading()
    }

    /**
     * A null message shows no toast.
     */
    override fun showMsg(msg: String?): Unit? = msg?.let { showToast(it) }

    override fun showMsg(msgResId: Int): Unit? = showToast(msgResId)

    override fun showError(t: Throwable): Unit? = showThrowable(t)

    override fun go2LoginView(invalidToken: Boolean) = goToLoginView(invalidToken)

    override fun go2SearchView() {
        startActivity(Intent(this, SearchActi::class.java))
        overridePendingTransition(R.anim.enter_from_right_to_left, R.anim.exit_to_left)
    }
}
