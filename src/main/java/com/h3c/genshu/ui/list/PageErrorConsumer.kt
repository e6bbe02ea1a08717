package com.h3c.genshu.ui.list

import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.ui.base.BaseRlNavigator
import com.h3c.genshu.utils.handleThrowable
import com.h3c.genshu.utils.showLoadingTips
import io.reactivex.functions.Consumer

class PageErrorConsumer(private val navigator: BaseRlNavigator,
                        private val style: LoadingStyle) : Consumer<Throwable>{

    /**
     * Hides the loading indicator here because the completion action never runs after an error.
     */
    override fun accept(t: Throwable) {
        handleThrowable(navigator, t)
        navigator.showLoadingTips(style, false)
    }
}
