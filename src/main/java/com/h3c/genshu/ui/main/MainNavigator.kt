/*
 * Callbacks MainViewModel uses to reach its view: the fetched banner list and a clicked position.
 */
package com.h3c.genshu.ui.main

import com.h3c.genshu.data.model.BannerItem
import com.h3c.genshu.ui.base.BaseNavigator

interface MainNavigator : BaseNavigator{

    fun onWhichClicked(pos: Int)

    fun showBanners(list: List<BannerItem>)
}
