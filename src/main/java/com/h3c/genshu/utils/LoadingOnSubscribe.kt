/*
 * An RxJava Consumer for the subscribe hook: it ignores the Disposable it receives and only calls
 * showLoading(style, true), which HideLoading undoes.
 */
package com.h3c.genshu.utils

import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.ui.base.BaseNavigator
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Shows the loading of the given style when the request is subscribed.
 */
class LoadingOnSubscribe(private val navigator: BaseNavigator, private val style: LoadingStyle) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        navigator.showLoading(style, true)
    }
}
