package com.h3c.genshu.data.model

import androidx.databinding.ObservableField
import com.h3c.genshu.utils.generateShareUrl

/**
 * imgUrl holds the result of generateShareUrl(url), not the raw url, set once.
 */
class ImgVm(url: String) {
    var imgUrl = ObservableField<String>()
    init {
        imgUrl.set(generateShareUrl(url))
    }
}
