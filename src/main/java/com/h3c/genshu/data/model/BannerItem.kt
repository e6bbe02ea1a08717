package com.h3c.genshu.data.model

/**
 * url is the page the banner opens in the web page screen.
 */
data class BannerItem(var id: Long = 0,
                      var title: String? = null,
                      var pic: String? = null,
                      var url: String? = null)
