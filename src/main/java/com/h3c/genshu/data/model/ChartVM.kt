/*
 * Turns one Chart into observable strings for a list row: text fields pass through finalValue, the
 * score through decimalFormat and the Int favour count through toString.
 */
package com.h3c.genshu.data.model

import androidx.databinding.ObservableField
import com.h3c.genshu.utils.decimalFormat
import com.h3c.genshu.utils.finalValue

/**
 * All values are read from item once, at construction.
 */
class ChartVM(item: Chart) {
    var name = ObservableField<String>()
    var score = ObservableField<String>()
    var fileSize = ObservableField<String>()
    var zan = ObservableField<String>()
    var author = ObservableField<String>()
    init {
        name.set(item.name.finalValue())
        score.set(item.score.decimalFormat())
        fileSize.set(item.fileSize.finalValue())
        // An Int can't be null, so zan needs no fallback.
        zan.set(item.zan.toString())
        author.set(item.author.finalValue())
    }
}
