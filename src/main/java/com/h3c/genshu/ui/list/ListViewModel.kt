/*
 * Drives a chart list screen by requesting charts from the API service, mapping replies to lists
 * and updating the bindable list, the no-data flag and the navigator on the UI thread. fetchBgList
 * and loadMore both go through loadPage with a page number and mode, sharing currPage, while
 * loadBgList fetches one unpaged list. A navigator must be attached before any load, since each
 * dereferences it with !!.
 */
package com.h3c.genshu.ui.list

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.h3c.genshu.R
import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.common.PageMode
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.ui.base.BaseViewModel
import com.h3c.genshu.utils.LoadingFinishAction
import com.h3c.genshu.utils.LoadingStart
import com.h3c.genshu.utils.isListEmpty
import com.h3c.genshu.utils.rx.SchedulerProvider
import com.h3c.genshu.utils.setList
import com.h3c.genshu.utils.updateChartList

class ListViewModel(private val dbHelper: DbHelper,
                    private val apiService: ApiService,
                    private val schedulerProvider: SchedulerProvider)
    : BaseViewModel<ListNavigator>(){

    val title = ObservableField<String>()
    val noData = ObservableField(false)

    val list = ObservableArrayList<Chart>()
    val listLiveData = MutableLiveData<List<Chart>>()

    var type = 1

    /**
     * Last page asked for by loadMore; a failed or empty load more steps it back, so the next load
     * more asks for the same number again.
     */
    private var currPage = 1

    fun setList(list: List<Chart>){
        this.list.setList(list)
    }

    /**
     * Always requests page 1; only the first-in mode also resets the counter, so after paging to 5
     * a first entry makes the next loadMore ask for page 2.
     */
    fun fetchBgList(mode: PageMode){
        if (mode === PageMode.FIRST_IN_MODE){
            currPage = 1
        }
        loadPage(1, mode)
    }

    /**
     * Advances the counter before requesting; an empty reply or a failure steps it back, e.g. 3
     * becomes 4, then returns to 3.
     */
    fun loadMore(){
        currPage++
        loadPage(currPage, PageMode.LOAD_MORE_MODE)
    }

    private fun loadPage(page: Int, mode: PageMode){
        // Captured once so the callbacks below share one navigator; throws if none is attached.
        val rlNavigator = navigator!!
        // Request and mapping run on io because the first subscribeOn decides the source thread;
        // doOnSubscribe sits under the later ui subscribeOn, so the loading indicator starts on
        // the UI thread, and results arrive on ui. onTerminateDetach drops references once the
        // stream ends.
        compositeDisposable.add(
                apiService.collectChartList(dbHelper.userId, page)
                        .onTerminateDetach()
                        .map(ChartPageMapper())
                        .subscribeOn(schedulerProvider.io())
                        .doOnSubscribe(LoadingStart(rlNavigator, LoadingStyle.SRL_STYLE))
                        .subscribeOn(schedulerProvider.ui())
                        .observeOn(schedulerProvider.ui())
                        // A failed page is asked again by the next load more.
                        .doOnError { if (mode === PageMode.LOAD_MORE_MODE) currPage-- }
                        .subscribe({ list ->
                            if (list.isListEmpty()) {
                                // An empty page means something different per mode: nothing at
                                // all, nothing new after a refresh, or the end of pages.
                                when (mode) {
                                    PageMode.FIRST_IN_MODE -> {
                                        navigator!!.showNoData(true)
                                        // Clearing keeps earlier charts from staying in the list
                                        // behind the no-data view.
                                        this.list.clear()
                                        rlNavigator.showNoData(true)
                                    }
                                    PageMode.REFRESH_MODE -> {
                                        rlNavigator.showMsg(R.string.no_refresh_data)
                                        navigator!!.showNoData(true)
                                        this.list.clear()
                                        rlNavigator.showNoData(true)
                                    }
                                    // Besides the message and step back, further load-more
                                    // requests are shut off since no later page is expected.
                                    PageMode.LOAD_MORE_MODE -> {
                                        rlNavigator.showMsg(R.string.no_more_data)
                                        // the requested page was empty, so step back to the last loaded one
                                        currPage--
                                        navigator!!.setRefreshOrLoadMoreEnabled(loadMoreEnabled = false)
                                    }
                                    else -> {}
                                }
                            } else {
                                rlNavigator.showNoData(false)
                                noData.set(false)
                                // The mode is passed on so one helper serves first-in, refresh and
                                // load-more results.
                                list.updateChartList(navigator!!, mode, this.list)
                            }
                        }, PageErrorConsumer(rlNavigator, LoadingStyle.SRL_STYLE),
                                LoadingFinishAction(rlNavigator, LoadingStyle.SRL_STYLE))
        )
    }

    /**
     * Uses the same scheduler arrangement as loadPage but leaves currPage alone; failures go to
     * ListErrorConsumer with no page step back.
     */
    fun loadBgList(){
        val rlNavigator = navigator!!
        compositeDisposable.add(
                apiService.fetchBgList()
                        .onTerminateDetach()
                        .map(ChartListMapper())
                        .subscribeOn(schedulerProvider.io())
                        .doOnSubscribe(LoadingStart(rlNavigator, LoadingStyle.SRL_STYLE))
                        .subscribeOn(schedulerProvider.ui())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ list ->
                            if (list.isListEmpty()) {
                                navigator!!.showNoData(true)
                                this.list.clear()
                            } else {
                                noData.set(false)
                                setList(list)
                            }
                        }, ListErrorConsumer(rlNavigator, LoadingStyle.SRL_STYLE),
                                LoadingFinishAction(rlNavigator, LoadingStyle.SRL_STYLE))
        )
    }

}
