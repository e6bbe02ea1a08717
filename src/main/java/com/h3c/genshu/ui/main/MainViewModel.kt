/*
 * Loads the banner list for the main screen and passes it to the navigator. fetchBanners needs a
 * navigator attached before it is called, because it dereferences it with !!. The request runs on
 * the io scheduler, results arrive on the ui scheduler, and the subscription is kept in
 * compositeDisposable.
 */
package com.h3c.genshu.ui.main

import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.data.model.BannerItem
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.ui.base.BaseViewModel
import com.h3c.genshu.utils.HideLoading
import com.h3c.genshu.utils.LoadingOnSubscribe
import com.h3c.genshu.utils.rx.SchedulerProvider
import com.h3c.genshu.utils.handleThrowable
import com.h3c.genshu.utils.isListEmpty
import com.h3c.genshu.utils.showLoading
import io.reactivex.functions.Consumer

class MainViewModel(private val apiService: ApiService,
                    private val schedulerProvider: SchedulerProvider) : BaseViewModel<MainNavigator>() {

    fun fetchBanners() {
        // the loading and error callbacks keep the navigator taken at subscription time
        val nav = navigator!!
        // A null response, missing data or a code other than 200 becomes an empty list, so
        // showBanners runs with an empty list instead of an error.
        compositeDisposable.add(
                apiService.fetchBanners()
                        .onTerminateDetach()
                        .map({ resp->
                            if(resp == null || resp.data == null){
                                emptyList<BannerItem>()
                            }else if(resp.code == null || resp.code != 200){
                                emptyList<BannerItem>()
                            }else{
                                val list = resp.data?.list
                                if(list.isListEmpty()) emptyList<BannerItem>() else list
                            }
                        })
                        .subscribeOn(schedulerProvider.io())
                        .doOnSubscribe(LoadingOnSubscribe(nav, LoadingStyle.NONE))
                        .observeOn(schedulerProvider.ui())
                        .unsubscribeOn(schedulerProvider.ui())
                        .subscribe(
                                { list->
                                    navigator!!.showBanners(list!!)
                                },
                                Consumer<Throwable> {
                                    // Loading is hidden here as well, because onComplete, and with
                                    // it HideLoading, is not called after an error.
                                    handleThrowable(nav, it)
                                    nav.showLoading(LoadingStyle.NONE,false)
                                },
                                HideLoading(nav, LoadingStyle.NONE)
                        )
        )
    }


}
