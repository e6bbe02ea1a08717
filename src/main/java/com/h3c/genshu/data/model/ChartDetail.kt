package com.h3c.genshu.data.model

import com.google.gson.annotations.SerializedName

/**
 * A chart with its picture and hot spots. isZan / isCollect (1 or 0) and grade (0 when none) are
 * the user's own favour, collect and grade.
 */
data class ChartDetail(var id: Long = 0,
                       var name: String? = null,
                       var pic: String? = null,
                       var score: Float = 0f,
                       var zan: Int = 0,
                       @SerializedName("isZan") var zanFlag: Int = 0,
                       @SerializedName("isCollect") var collectFlag: Int = 0,
                       var grade: Float = 0f,
                       var hotSpots: List<HotSpot>? = null)
