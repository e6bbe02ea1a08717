package com.h3c.genshu.ui.chart

import com.h3c.genshu.common.Action
import com.h3c.genshu.ui.base.BaseNavigator

/**
 * Adds chart-specific callbacks to BaseNavigator's showMsg and go2LoginView.
 */
interface ChartNavigator : BaseNavigator {
    fun updateRating(rating: Float)
    fun chartOper(action: Action)
}
