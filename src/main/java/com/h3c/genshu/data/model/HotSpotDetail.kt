/*
 * Holds one hot spot's name and content together with a chartId.
 */
package com.h3c.genshu.data.model

data class HotSpotDetail(var id: Long = 0,
                         var chartId: Long = 0,
                         var name: String? = null,
                         var content: String? = null)
