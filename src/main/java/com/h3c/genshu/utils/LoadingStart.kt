/*
 * An RxJava Consumer for the subscribe hook: it ignores the Disposable and calls
 * showLoadingTips(style, true), and LoadingFinishAction sends the matching false.
 */
package com.h3c.genshu.utils

import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.ui.base.BaseRlNavigator
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Shows the loading tips of the given style when the request is subscribed.
 */
class LoadingStart(private val navigator: BaseRlNavigator, private val style: LoadingStyle) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        navigator.showLoadingTips(style, true)
    }
}
