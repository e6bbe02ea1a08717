/*
 * An RxJava Action that calls showLoadingTips with its style and false; LoadingStart makes the
 * matching true call on subscribe.
 */
package com.h3c.genshu.utils

import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.ui.base.BaseRlNavigator
import io.reactivex.functions.Action

/**
 * Hides the loading tips of the given style when the request completes.
 */
class LoadingFinishAction(private val navigator: BaseRlNavigator, private val style: LoadingStyle) : Action {
    override fun run() {
        navigator.showLoadingTips(style, false)
    }
}
