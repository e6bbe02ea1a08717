/*
 * Maps a chart response to its chart list for an RxJava map step, with an empty list for any
 * unusable reply.
 */
package com.h3c.genshu.ui.list

import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.data.model.Charts
import com.h3c.genshu.data.remote.ResponseResult
import com.h3c.genshu.utils.isListEmpty
import io.reactivex.functions.Function

class ChartListMapper : Function<ResponseResult<Charts>?, List<Chart>> {

    override fun apply(it: ResponseResult<Charts>): List<Chart> {
        val list = if (it.data == null){
            listOf()
        } else {
            val code = it.code
            // A null code counts as failure, so code 404 with data still yields an empty list.
            if (code == null || code != 200){
                listOf()
            } else {
                if (it.data?.list.isListEmpty())
                    listOf()
                else
                    it.data?.list ?: listOf()
            }
        }

        return list
    }
}
