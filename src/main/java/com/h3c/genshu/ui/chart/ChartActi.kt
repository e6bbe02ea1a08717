/*
 * Shows one chart. initUI reads the chart id and title from the intent, wires the toolbar and adds
 * PhotoFrag once. When the detail arrives, onChartLoaded fills contentMap, rating and the two
 * flags, which the more menu and the navigator callbacks then read and change. Menu actions go to
 * the view model, which answers through updateRating and chartOper. Loading, messages, errors and
 * expired logins come back through the other navigator methods. The activity also supplies its
 * fragments' injector.
 */
package com.h3c.genshu.ui.chart

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.h3c.genshu.BR
import com.h3c.genshu.R
import com.h3c.genshu.common.Action
import com.h3c.genshu.data.model.ChartDetail
import com.h3c.genshu.databinding.ActiChartBinding
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.ui.chart.photo.PhotoFrag
import com.h3c.genshu.utils.add
import com.h3c.genshu.utils.decimalFormat
import com.h3c.genshu.utils.dialog.showRatingDialog
import com.h3c.genshu.utils.dialog.showSelectDialog
import com.h3c.genshu.utils.finalValue
import com.h3c.genshu.utils.generateShareUrl
import com.h3c.genshu.utils.getMoreList
import com.h3c.genshu.utils.openShareBoard
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * A chart's picture (PhotoFrag) and, once a hot spot is tapped, the pages of its hot spots
 * (SpotFrag) in the container. The more menu shares, grades, favours and collects the chart.
 */
class ChartActi : BaseActivity<ActiChartBinding, ChartViewModel>(), ChartNavigator,
    HasSupportFragmentInjector {

    /**
     * Returned by supportFragmentInjector, so fragments here are injected from ChartActi's
     * subcomponent, with the ChartProvider and SpotProvider bindings.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Hot-spot id to its HTML, in the order the chart lists its spots.
     */
    val contentMap = linkedMapOf<Long, String>()

    /**
     * 0 when the intent carries no KEY_CHART_ID; PhotoFrag and every menu action then use 0.
     */
    private var chartId = 0L
    private var chartTitle: String? = null
    /**
     * The user's own grade, or the chart's score while the user has none; the rating dialog starts
     * from it.
     */
    private var rating = 0f
    /**
     * 1 once favored, else 0; taken from the detail and flipped by chartOper.
     */
    private var zanFlag = 0
    /**
     * 1 once collected, else 0; set the same way as zanFlag.
     */
    private var collectFlag = 0

    override fun getLayoutId(): Int = R.layout.acti_chart

    override fun getBindingVariable(): Int = BR.viewModel

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun initUI() {
        super.initUI()
        vm.setNavigator(this)
        chartId = intent.getLongExtra("KEY_CHART_ID", 0L)
        chartTitle = intent.getStringExtra("KEY_CHART_TITLE")
        vm.title.set(chartTitle.finalValue())

        findViewById<Toolbar>(R.id.toolbar).run {
            setNavigationOnClickListener { onBack() }
            inflateMenu(R.menu.menu_chart)
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.more) showMore()
                // Every item counts as handled, including ones other than more.
                true
            }
        }
        // A recreated screen gets its fragments back from the fragment manager.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.add(R.id.container, frag2 = PhotoFrag.newInstance(chartId), enabledAnim = false)
        }
    }

    /**
     * A copy of the keys, so a later onChartLoaded doesn't change a list already handed out.
     */
    fun getSpotIds(): List<Long> = contentMap.keys.toList()

    /**
     * Keeps what the chart's detail tells of its hot spots and of the user's own marks.
     */
    fun onChartLoaded(detail: ChartDetail) {
        // Cleared first so spots that a reload no longer lists don't linger; a null hotSpots
        // leaves the map empty.
        contentMap.clear()
        detail.hotSpots?.forEach { contentMap[it.id] = it.content.finalValue() }
        // Example: grade 0 and score 4.5 give 4.5, while grade 3 gives 3; only a grade above 0
        // counts as the user's.
        rating = if (detail.grade > 0) detail.grade else detail.score
        zanFlag = detail.zanFlag
        collectFlag = detail.collectFlag
    }

    private fun showMore() = showSelectDialog(getMoreList(), { _, item ->
        when (item.action) {
            Action.SHARE -> share()
            // The picked value goes to vm.grade; the field changes only when the view model calls
            // updateRating.
            Action.GRADE -> showRatingDialog(rating = rating) { vm.grade(chartId, it) }
            // The flags are left alone here; chartOper flips them when the view model reports
            // back.
            Action.FAVOR -> vm.favor(chartId)
            Action.COLLECT -> vm.collect(chartId)
        }
    })

    private fun share() {
        val title = chartTitle.finalValue()
        // The title doubles as the description; the callbacks only toast the outcome.
        openShareBoard(title = title, desc = title, url = chartId.generateShareUrl(),
            callback = object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {
                }

                override fun onResult(platform: SHARE_MEDIA?) = showToast(R.string.share_success)

                override fun onError(platform: SHARE_MEDIA?, t: Throwable?) = showToast(R.string.share_failed)

                override fun onCancel(platform: SHARE_MEDIA?) = showToast(R.string.share_cancelled)
            })
    }

    override fun updateRating(rating: Float) {
        this.rating = rating
        showToast(getString(R.string.grade_success, rating.decimalFormat()))
    }

    override fun chartOper(action: Action) {
        when (action) {
            Action.FAVOR -> {
                // Example: 0 becomes 1 and toasts favored; 1, or any other non-zero value, becomes
                // 0.
                zanFlag = if (zanFlag == 0) 1 else 0
                showToast(if (zanFlag == 1) R.string.favored else R.string.unfavored)
            }
            Action.COLLECT -> {
                collectFlag = if (collectFlag == 0) 1 else 0
                showToast(if (collectFlag == 1) R.string.collected else R.string.uncollected)
            }
            else -> Unit
        }
    }

    /**
     * Called on the WebView's JavaBridge thread when an image of a hot spot's page is tapped.
     */
    override fun onImageClicked(clickUrl: String, urls: List<String>) {
        vm.openImages(this, clickUrl, urls)
    }

    override fun go2LoginView(invalidToken: Boolean) = goToLoginView(invalidToken)

    override fun showLoading(isLoading: Boolean): Unit? = if (isLoading) showLoading() else hideLoading()

    /**
     * A null message shows nothing.
     */
    override fun showMsg(msg: String?): Unit? = msg?.let { showToast(it) }

    override fun showMsg(msgResId: Int): Unit? = showToast(msgResId)

    override fun showError(t: Throwable): Unit? = showThrowable(t)
}
