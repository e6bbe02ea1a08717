package com.h3c.genshu.utils

import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.ui.base.BaseNavigator
import io.reactivex.functions.Action

/**
 * Hides the loading of the given style when the request completes.
 */
class HideLoadingAction(private val navigator: BaseNavigator, private val style: LoadingStyle) : Action {
    override fun run() {
        navigator.showLoading(style, false)
    }
}
