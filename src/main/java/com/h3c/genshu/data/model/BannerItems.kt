/*
 * Holds the banner list; the list stays null when absent.
 */
package com.h3c.genshu.data.model

data class BannerItems(var list: List<BannerItem>? = null)
