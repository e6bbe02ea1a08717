/*
 * Holds a list of chart sections; the list stays null when absent.
 */
package com.h3c.genshu.data.model

data class SProducts(var list: List<SProduct>? = null)
