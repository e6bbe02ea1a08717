package com.h3c.genshu.ui.search

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.common.PageMode
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.ui.base.BaseRlNavigator
import com.h3c.genshu.ui.base.BaseViewModel
import com.h3c.genshu.utils.isNullOrEmptyOrSpace
import com.h3c.genshu.utils.rx.SchedulerProvider
import com.h3c.genshu.utils.setList
import com.h3c.genshu.utils.showLoadingTips

class SearchViewModel(
    private val dbHelper: DbHelper,
    private val apiService: ApiService,
    private val schedulerProvider: SchedulerProvider
) : BaseViewModel<SearchNavigator>() {
	var key: String? = null
	val noData = ObservableField(false)
	val list = ObservableArrayList<Chart>()
	val listLiveData = MutableLiveData<List<Chart>>()

	internal var currPage = 1

	fun setList(list: List<Chart>) {
		this.list.setList(list)
	}

	/**
	 * currPage is bumped before the request. If that page comes back empty, ChartListConsumer
	 * decrements it again; if the request fails, getList does.
	 */
	fun loadMore() {
		currPage++
		getList(currPage, PageMode.LOAD_MORE_MODE)
	}

	fun getList(mode: PageMode) {
		// Only a first entry resets the page counter; refresh keeps the current value.
		if (mode === PageMode.FIRST_IN_MODE) {
			currPage = 1
		}

		getList(1, mode)
	}

	fun onBack() {
		navigator!!.back2LastView()
	}

	private fun getList(page: Int, mode: PageMode) {
		// A null, empty or blank key sends no request, so no spinner is shown and the current list
		// is left as it is.
		if (key.isNullOrEmptyOrSpace()) {
			return
		}
		// A new key starts a new result list, so the last key's rows do not stay.
		if (mode === PageMode.FIRST_IN_MODE) list.clear()
		// Throws if no navigator is attached, so it must be set before a search starts.
		val navigator: BaseRlNavigator = navigator!!
		// doOnSubscribe sits after subscribeOn, so the spinner is shown on the calling thread. The
		// completion callback hides it again.
		compositeDisposable.add(
			apiService.searchCharts(dbHelper.userId, key!!, page)
				.onTerminateDetach()
				.map(ChartListMapper())
				.subscribeOn(schedulerProvider.io())
				.doOnSubscribe { navigator.showLoadingTips(LoadingStyle.SRL_STYLE, true) }
				.observeOn(schedulerProvider.ui())
				.unsubscribeOn(schedulerProvider.ui())
				// A failed page is asked again by the next load more.
				.doOnError { if (mode === PageMode.LOAD_MORE_MODE) currPage-- }
				.subscribe(
					ChartListConsumer(mode, navigator, this),
					ErrorConsumer(navigator, LoadingStyle.SRL_STYLE),
					{ navigator.showLoadingTips(LoadingStyle.SRL_STYLE, false) }
				)
		)
	}
}
