/*
 * Fetches a chart's details for the stored user id and forwards them to the PhotoNavigator. Each
 * getChartDetail call adds its subscription to compositeDisposable, shows loading on subscribe,
 * and hides it on error or completion.
 */
package com.h3c.genshu.ui.chart.photo

import androidx.databinding.ObservableField
import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.ui.base.BaseNavigator
import com.h3c.genshu.ui.base.BaseViewModel
import com.h3c.genshu.utils.handleThrowable
import com.h3c.genshu.utils.rx.SchedulerProvider
import com.h3c.genshu.utils.showLoading

class PhotoViewModel(
        private val dbHelper: DbHelper,
        private val apiService: ApiService,
        private val schedulerProvider: SchedulerProvider
): BaseViewModel<PhotoNavigator>() {

    val url = ObservableField<String>()

    fun getChartDetail(cid: Long) {
        // Captured once, this throws if navigator is unset, so call it only after the view
        // attaches.
        val baseNavigator: BaseNavigator = navigator!!
        val loadingStyle = LoadingStyle.NONE
        compositeDisposable.add(apiService.getChartDetail(dbHelper.userId, cid)
                .onTerminateDetach()
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe { baseNavigator.showLoading(loadingStyle, true) }
                .subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    when {
                        result == null -> baseNavigator.showMsg("\u83b7\u53d6\u54cd\u5e94\u4f53\u4e3a\u7a7a")
                        // Code 521 sends the user to login, and any other non-200 code shows the
                        // server's msg.
                        result.code != 200 ->
                            if (result.code == 521) baseNavigator.go2LoginView(true)
                            else baseNavigator.showMsg(result.msg)
                        result.data == null -> baseNavigator.showMsg("\u83b7\u53d6\u6570\u636e\u4e3a\u7a7a")
                        else -> navigator!!.showChart(result.data!!)
                    }
                }, {
                    // An error ends the stream without onComplete, so loading is hidden here too.
                    handleThrowable(baseNavigator, it)
                    baseNavigator.showLoading(loadingStyle, false)
                }, {
                    baseNavigator.showLoading(loadingStyle, false)
                }))
    }
}
