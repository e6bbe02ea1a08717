/*
 * Copies a MainItem's name (via finalValue) and pic into observable fields once, at construction,
 * for binding.
 */
package com.h3c.genshu.data.model

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.h3c.genshu.utils.finalValue

class MainItemVM(item: MainItem) {
    var name = ObservableField<String>()
    var imgId = ObservableInt()
    init {
        name.set(item.name.finalValue())
        imgId.set(item.pic)
    }
}
