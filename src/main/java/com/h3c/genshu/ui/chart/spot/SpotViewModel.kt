package com.h3c.genshu.ui.chart.spot

import com.h3c.genshu.ui.base.BaseViewModel

/**
 * The hot-spot pager asks nothing of its view model: the spot ids come from ChartActi.
 */
class SpotViewModel : BaseViewModel<SpotNavigator>()
