/*
 * Consumes an RxJava value expected to be a ResponseResult and, based on whether it is null, its
 * code and its data, gives navigator feedback and runs exactly one of four callbacks.
 */
package com.h3c.genshu.utils

import com.h3c.genshu.data.remote.ResponseResult
import com.h3c.genshu.ui.base.BaseNavigator
import io.reactivex.functions.Consumer

class ResponseResultConsumer<T>(
        private val navigator: BaseNavigator,
        private val onNullResult: () -> Unit,
        private val onNoData: () -> Unit,
        private val onError: () -> Unit,
        private val onSuccess: (data: Any) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        val responseResult = t as ResponseResult<*>?
        if (responseResult == null) {
            navigator.showMsg("获取响应体为空")
            onNullResult()
            return
        } else {
            // onError runs before the 521 check, so it fires for every non-200 code, 521 included.
            if (responseResult.code != 200) {
                // err
                onError()
                if (responseResult.code == 521) {
                    // For 521 the server msg is not shown; the login view opens instead.
                    navigator.go2LoginView(true)
                    return
                }
                navigator.showMsg(responseResult.msg)
                return

            } else {
                //success
                if (responseResult.data == null) {
                    navigator.showMsg("获取数据为空")
                    onNoData()
                    return
                } else {
                    // The non-null assertion follows the null check on data just above.
                    onSuccess(responseResult.data!!)
                }
            }
        }

    }
}
