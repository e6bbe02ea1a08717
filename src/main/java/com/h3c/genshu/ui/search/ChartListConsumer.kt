/*
 * Applies one mapped page of search results to the screen: an empty page is handled by paging
 * mode, while a non-empty page is merged into SearchViewModel's list by updateChartList.
 */
package com.h3c.genshu.ui.search

import com.h3c.genshu.R
import com.h3c.genshu.common.PageMode
import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.ui.base.BaseRlNavigator
import com.h3c.genshu.utils.isListEmpty
import com.h3c.genshu.utils.updateChartList
import io.reactivex.functions.Consumer

class ChartListConsumer(
	private val mode: PageMode,
	private val navigator: BaseRlNavigator,
	private val viewModel: SearchViewModel
) : Consumer<List<Chart>?> {

	override fun accept(list: List<Chart>?) {
		if (list.isListEmpty()) {
			// An empty first or refreshed page clears the shown rows and shows the no-data view,
			// while an empty later page only ends paging.
			when (mode) {
				PageMode.FIRST_IN_MODE  -> {
					viewModel.navigator!!.showNoData(true)
					viewModel.list.clear()
					navigator.showNoData(true)
				}
				PageMode.REFRESH_MODE   -> {
					navigator.showMsg(R.string.no_refresh_data)
					viewModel.navigator!!.showNoData(true)
					viewModel.list.clear()
					navigator.showNoData(true)
				}
				PageMode.LOAD_MORE_MODE -> {
					navigator.showMsg(R.string.no_more_data)
					// Steps back the page that loadMore advanced, so the next load more asks for
					// that page again.
					viewModel.currPage--
					viewModel.navigator!!.setRefreshOrLoadMoreEnabled(loadMoreEnabled = false)
				}
				else           -> Unit
			}
		} else {
			// A non-empty page hides the no-data view before updateChartList merges the items
			// according to mode.
			navigator.showNoData(false)
			viewModel.noData.set(false)
			list!!.updateChartList(viewModel.navigator!!, mode, viewModel.list)
		}
	}
}
