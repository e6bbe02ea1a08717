/*
 * Extends BaseNavigator with callbacks to display a ChartDetail and to move on to a HotSpot.
 */
package com.h3c.genshu.ui.chart.photo

import com.h3c.genshu.data.model.ChartDetail
import com.h3c.genshu.data.model.HotSpot
import com.h3c.genshu.ui.base.BaseNavigator

interface PhotoNavigator : BaseNavigator {
    fun showChart(chartDetail: ChartDetail)
    fun go2NextView(spot: HotSpot)
}
