/*
 * Turns a search response into the chart list that ChartListConsumer receives, giving an empty
 * list for missing or failed data so the consumer's empty branch handles it.
 */
package com.h3c.genshu.ui.search

import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.data.model.Charts
import com.h3c.genshu.data.remote.ResponseResult
import com.h3c.genshu.utils.isListEmpty
import io.reactivex.functions.Function

class ChartListMapper<T : Charts> : Function<ResponseResult<T>?, List<Chart>?> {
	override fun apply(response: ResponseResult<T>): List<Chart>? {
		return extractCharts(response)
	}

	private fun extractCharts(response: ResponseResult<T>): List<Chart>? {
		return when {
			//			当返回response.data为null
			response.data == null           -> emptyList()
			// A missing code or any code other than 200 counts as no results; for example, code
			// 500 yields an empty list.
			response.code == null || response.code != 200
			                                -> emptyList()
			else                            -> {
				val list = response.data?.list
				if (list.isListEmpty()) {
					return emptyList()
				}
				list
			}
		}
	}
}
