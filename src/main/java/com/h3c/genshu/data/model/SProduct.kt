package com.h3c.genshu.data.model

/**
 * A chart section of a product, with its charts.
 */
data class SProduct(var id: Long = 0,
                    var name: String? = null,
                    var children: List<Chart>? = null)
