/*
 * Resolves image sources on the io scheduler and hands the resulting list to the navigator's
 * afterConvert on the ui scheduler, with a PD_STYLE loading indicator shown meanwhile. Sources
 * beginning with db are replaced by dbHelper.getDataByMd5 lookups, and others pass through
 * unchanged. The indicator is hidden on completion, or by ErrorConsumer after handleThrowable.
 */
package com.h3c.genshu.ui.image

import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.ui.base.BaseNavigator
import com.h3c.genshu.ui.base.BaseViewModel
import com.h3c.genshu.utils.handleThrowable
import com.h3c.genshu.utils.rx.SchedulerProvider
import com.h3c.genshu.utils.showLoading
import com.h3c.genshu.utils.startWithContent
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class ImageViewModel(
    private val dbHelper: DbHelper,
    private val schedulerProvider: SchedulerProvider
) : BaseViewModel<ImageNavigator>() {

  fun startConvert(srcUrls: ArrayList<String>): Boolean {
    // Fails with a NullPointerException when no navigator is attached; the captured reference
    // serves the loading and error callbacks.
    val loadingNavigator: BaseNavigator = navigator!!
    val loadingStyle = LoadingStyle.PD_STYLE
    return compositeDisposable.add(
        Observable.just(srcUrls)
            .onTerminateDetach()
            .map { urls ->
              // entries starting with "db" are resolved from the local database
              urls.map {
                if (it.startWithContent("db")) dbHelper.getDataByMd5(it) else it
              }.toList()
            }
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe { loadingNavigator.showLoading(loadingStyle, true) }
            .subscribeOn(schedulerProvider.ui())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                Consumer<List<String>> { navigator!!.afterConvert(it) },
                ErrorConsumer(loadingNavigator, loadingStyle),
                Action { loadingNavigator.showLoading(loadingStyle, false) }
            )
    )
  }

  class ErrorConsumer(
      private val navigator: BaseNavigator,
      private val loadingStyle: LoadingStyle
  ) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
      handleThrowable(navigator, t)
      navigator.showLoading(loadingStyle, false)
    }
  }
}
