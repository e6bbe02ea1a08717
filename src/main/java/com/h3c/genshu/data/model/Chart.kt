/*
 * Holds one chart row as Gson parses it: the JSON key isZan fills zanFlag, and isZan() returns
 * that Int, which is 1 when the user has favoured the chart.
 */
package com.h3c.genshu.data.model

import com.google.gson.annotations.SerializedName

/**
 * A chart row. zan is the favour count and isZan (1) tells that the user has favoured it.
 */
data class Chart(var id: Long = 0,
                 var name: String? = null,
                 var author: String? = null,
                 var fileSize: String? = null,
                 var score: Float = 0f,
                 var zan: Int = 0,
                 @SerializedName("isZan") var zanFlag: Int = 0) {

    fun isZan() = zanFlag
}
