/*
 * Sends the chart screen's grade, favour and collect requests for the user id in DbHelper, and
 * passes image taps to the shared image handler. Each request is subscribed through a utils helper
 * with the navigator and scheduler provider, and its disposable is added to compositeDisposable.
 * Results reach the screen only through ChartNavigator, so setNavigator must run before any of
 * these methods.
 */
package com.h3c.genshu.ui.chart

import androidx.databinding.ObservableField
import com.h3c.genshu.common.Action
import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.data.remote.ResponseResult
import com.h3c.genshu.ui.base.BaseViewModel
import com.h3c.genshu.utils.commonSubscribe
import com.h3c.genshu.utils.handleImageClicked
import com.h3c.genshu.utils.rx.SchedulerProvider
import com.h3c.genshu.utils.simpleSubscribe2
import io.reactivex.Observable

/**
 * The chart screen's title and the actions of its more menu, each sent for the stored user.
 */
class ChartViewModel(
    private val dbHelper: DbHelper,
    private val apiService: ApiService,
    private val schedulerProvider: SchedulerProvider
) : BaseViewModel<ChartNavigator>() {

    /**
     * Bound to the layout; nothing in this class sets it.
     */
    val title = ObservableField<String>()

    /**
     * The server answers with the chart's score after this grade.
     */
    fun grade(cid: Long, rating: Float) {
        // Throws if no navigator is set; the success callback uses this local copy.
        val chartNavigator = navigator!!
        compositeDisposable.add(apiService.gradeChart(dbHelper.userId, cid, rating)
            .commonSubscribe(chartNavigator, schedulerProvider,
                onSuccess = { chartNavigator.updateRating(it.score) }))
    }

    /**
     * Favour and collect are toggled by the server; the screen is told which one went through.
     */
    fun favor(cid: Long) = operate(apiService.favorChart(dbHelper.userId, cid), Action.FAVOR)

    fun collect(cid: Long) = operate(apiService.collectChart(dbHelper.userId, cid), Action.COLLECT)

    private fun operate(request: Observable<ResponseResult<Void>?>, action: Action) {
        val chartNavigator = navigator!!
        // The response body is Void, so only a right code matters; the action passed in tells
        // chartOper which request succeeded.
        compositeDisposable.add(request.simpleSubscribe2(chartNavigator, schedulerProvider,
            loadingStyle = LoadingStyle.PD_STYLE,
            onRightCode = { chartNavigator.chartOper(action) }))
    }

    /**
     * Opens the image viewer on the tapped image of a hot spot's page.
     */
    fun openImages(activity: ChartActi, clickUrl: String, urls: List<String>) {
        // indexOf gives the first match, or -1 when clickUrl is not in urls.
        compositeDisposable.add(handleImageClicked(activity, navigator!!, dbHelper, schedulerProvider,
            urls.indexOf(clickUrl), urls))
    }
}
