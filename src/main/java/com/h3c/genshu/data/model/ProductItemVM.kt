/*
 * Copies a Product's name and pic, each passed through finalValue, into observable fields once at
 * construction.
 */
package com.h3c.genshu.data.model

import androidx.databinding.ObservableField
import com.h3c.genshu.utils.finalValue

class ProductItemVM(product: Product) {
    var name = ObservableField<String>()
    var pic = ObservableField<String>()
    init {
        name.set(product.name.finalValue())
        pic.set(product.pic.finalValue())
    }
}
