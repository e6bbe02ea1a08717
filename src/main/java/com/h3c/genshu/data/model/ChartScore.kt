package com.h3c.genshu.data.model

/**
 * The chart's score after the user's grade.
 */
data class ChartScore(var score: Float = 0f)
