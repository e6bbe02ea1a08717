package com.h3c.genshu.data.model

/**
 * A region of the chart picture: x, y, width and height are fractions (0 to 1) of the picture's
 * width and height. content is the spot's HTML.
 */
data class HotSpot(var id: Long = 0,
                   var name: String? = null,
                   var x: Float = 0f,
                   var y: Float = 0f,
                   var width: Float = 0f,
                   var height: Float = 0f,
                   var content: String? = null)
