/*
 * Callback through which ImageViewModel returns the resolved URL list.
 */
package com.h3c.genshu.ui.image

import com.h3c.genshu.ui.base.BaseNavigator

interface ImageNavigator : BaseNavigator {
  fun afterConvert(urls: List<String>)
}
