/*
 * Exposes a SelectItem's desc, passed through finalValue, as an observable field set once.
 */
package com.h3c.genshu.data.model

import androidx.databinding.ObservableField
import com.h3c.genshu.utils.finalValue

class SelectVm(item: SelectItem) {
    var desc = ObservableField<String>()
    init {
        desc.set(item.desc.finalValue())
    }
}
