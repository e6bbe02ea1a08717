/*
 * Handles a failed search request by passing the error to handleThrowable, then hiding the loading
 * indicator in the given style.
 */
package com.h3c.genshu.ui.search

import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.ui.base.BaseRlNavigator
import com.h3c.genshu.utils.handleThrowable
import com.h3c.genshu.utils.showLoadingTips
import io.reactivex.functions.Consumer

class ErrorConsumer(
	private val navigator: BaseRlNavigator,
	private val style: LoadingStyle
                         ) : Consumer<Throwable> {

	override fun accept(t: Throwable) {
		handleThrowable(navigator, t)
		navigator.showLoadingTips(style, false)
	}
}
