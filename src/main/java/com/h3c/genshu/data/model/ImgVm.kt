package com.h3c.genshu.data.model

import androidx.databinding.ObservableField
import com.h3c.genshu.utils.appendHttps

/**
 * imgUrl holds url completed by appendHttps, set once.
 */
class ImgVm(url: String) {
    var imgUrl = ObservableField<String>()
    init {
        imgUrl.set(url.appendHttps())
    }
}
