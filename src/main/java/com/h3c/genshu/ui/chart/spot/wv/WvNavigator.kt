package com.h3c.genshu.ui.chart.spot.wv

import com.h3c.genshu.ui.base.BaseNavigator

/**
 *<p>  WebView的交互接口
 */
interface WvNavigator : BaseNavigator {
}
