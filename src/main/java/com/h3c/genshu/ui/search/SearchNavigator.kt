/*
 * Extends BaseRlNavigator with a callback that opens a chosen Chart's detail.
 */
package com.h3c.genshu.ui.search

import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.ui.base.BaseRlNavigator

interface SearchNavigator: BaseRlNavigator {

    fun go2ChartDetail(item: Chart)
}
