/*
 * Shows a chart's picture in a PhotoView and maps taps onto its hot spots. initUI registers this
 * fragment as the view model's navigator, installs the tap listener and asks for the chart detail.
 * showChart then stores the hot spots, tells a hosting ChartActi and sets the picture url. spotAt
 * turns a tap into fractions of the drawn picture, and on a hit go2NextView stacks a SpotFrag over
 * the container.
 */
package com.h3c.genshu.ui.chart.photo

import android.graphics.RectF
import android.os.Bundle
import android.widget.ImageView
import com.github.chrisbanes.photoview.OnViewTapListener
import com.github.chrisbanes.photoview.PhotoView
import com.h3c.genshu.BR
import com.h3c.genshu.R
import com.h3c.genshu.data.model.ChartDetail
import com.h3c.genshu.data.model.HotSpot
import com.h3c.genshu.databinding.FragPhotoBinding
import com.h3c.genshu.ui.base.BaseFragment
import com.h3c.genshu.ui.chart.ChartActi
import com.h3c.genshu.ui.chart.spot.SpotFrag
import com.h3c.genshu.utils.add

/**
 * The chart's picture. A tap on one of its hot spots opens the hot-spot pages on that spot.
 */
class PhotoFrag : BaseFragment<FragPhotoBinding, PhotoViewModel>(), PhotoNavigator {

    /**
     * Empty until showChart runs, so taps before the chart loads find no spot.
     */
    private var hotSpots: List<HotSpot> = emptyList()

    override fun getLayoutId(): Int = R.layout.frag_photo

    override fun getBindingVariable(): Int = BR.viewModel

    override fun initUI() {
        // Set before the request so that its results have a navigator to reach.
        vm.setNavigator(this)
        (view as PhotoView).setOnViewTapListener(OnViewTapListener { photo, x, y ->
            spotAt(photo as ImageView, x, y)?.let { go2NextView(it) }
        })
        // Sends 0 when the fragment was created without newInstance's argument.
        vm.getChartDetail(arguments?.getLong(KEY_CHART_ID) ?: 0L)
    }

    override fun showChart(chartDetail: ChartDetail) {
        // A null list from the server counts as no spots.
        hotSpots = chartDetail.hotSpots ?: emptyList()
        (baseActivity as? ChartActi)?.onChartLoaded(chartDetail)
        vm.url.set(chartDetail.pic)
    }

    /**
     * The spot's x, y, width and height are fractions of the picture, so the tap is measured
     * against where the picture is drawn: its bounds under the image matrix, or the whole view
     * while no sized picture is shown.
     */
    private fun spotAt(photo: ImageView, x: Float, y: Float): HotSpot? {
        val d = photo.drawable
        val rect = if (d == null || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) {
            RectF(0f, 0f, photo.width.toFloat(), photo.height.toFloat())
        } else {
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()).also {
                photo.imageMatrix.mapRect(it)
                it.offset(photo.paddingLeft.toFloat(), photo.paddingTop.toFloat())
            }
        }
        // Guards the divisions below, because a view that is not yet laid out has zero size.
        if (rect.width() <= 0f || rect.height() <= 0f) return null
        // Example: a picture drawn at left 0 and top 100, 500 wide and 250 high. A tap at (250,
        // 150) gives fx 0.5 and fy 0.2, which hits a spot with x 0.4, width 0.2, y 0.1 and height
        // 0.2.
        val fx = (x - rect.left) / rect.width()
        val fy = (y - rect.top) / rect.height()
        // Bounds are inclusive, and where spots overlap the first matching spot in list order
        // wins.
        return hotSpots.firstOrNull {
            fx >= it.x && fx <= it.x + it.width && fy >= it.y && fy <= it.y + it.height
        }
    }

    override fun go2NextView(spot: HotSpot) {
        // Adds a SpotFrag to R.id.container with the back-stack flag set; nothing happens while no
        // activity is attached.
        baseActivity?.supportFragmentManager
            ?.add(R.id.container, this, SpotFrag.newInstance(spot.id), enabledBackStack = true)
    }

    override fun go2LoginView(invalidToken: Boolean) {
        baseActivity?.goToLoginView(invalidToken)
    }

    /**
     * Returns null rather than Unit when no activity is attached.
     */
    override fun showLoading(isLoading: Boolean): Unit? = baseActivity?.run {
        if (isLoading) showLoading() else hideLoading()
    }

    override fun showMsg(msg: String?): Unit? = msg?.let { showToast(it) }

    override fun showMsg(msgResId: Int): Unit? = showToastResId(msgResId)

    override fun showError(t: Throwable): Unit? = showThrowable(t)

    companion object {
        private const val KEY_CHART_ID = "KEY_CHART_ID"

        fun newInstance(cid: Long): PhotoFrag = PhotoFrag().apply {
            arguments = Bundle().apply { putLong(KEY_CHART_ID, cid) }
        }
    }
}
