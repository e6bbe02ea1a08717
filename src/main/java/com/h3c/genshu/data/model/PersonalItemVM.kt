/*
 * Wraps one PersonalItem for its row's binding: key and value pass through finalValue, while
 * visible is copied as it is.
 */
package com.h3c.genshu.data.model

import androidx.databinding.ObservableField
import com.h3c.genshu.utils.finalValue

/**
 * All values are read from item once, at construction.
 */
class PersonalItemVM(item: PersonalItem) {
    var key = ObservableField<String>()
    var value = ObservableField<String>()
    var visible = ObservableField<Boolean>()
    init {
        key.set(item.key.finalValue())
        value.set(item.value.finalValue())
        visible.set(item.visible)
    }
}
