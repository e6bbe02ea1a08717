package com.h3c.genshu.data.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * ObjectBox entity 1 (Product_, ProductCursor). The store builds it through this all-properties
 * constructor, so the parameters keep the property order of Product_.
 */
@Entity
data class Product(@Id(assignable = true) var id: Long = 0,
                   var name: String? = null,
                   var pic: String? = null)
