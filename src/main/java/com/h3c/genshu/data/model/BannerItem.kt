package com.h3c.genshu.data.model

data class BannerItem(var id: Long = 0,
                      var title: String? = null,
                      var pic: String? = null)
