package com.h3c.genshu.ui.chart.spot.wv

import com.h3c.genshu.ui.base.BaseViewModel

/**
 * A hot-spot page reads its HTML from ChartActi, so its view model holds only the navigator.
 */
class WvViewModel : BaseViewModel<WvNavigator>()
