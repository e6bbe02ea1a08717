/*
 * Callbacks that let the view model insert an image by URL and report a successful submission.
 */
package com.h3c.genshu.ui.fb

import com.h3c.genshu.ui.base.BaseNavigator

interface FbNavigator : BaseNavigator {
    fun insertImg(url: String)
    fun succeedToSubmit()
}
