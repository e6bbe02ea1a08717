package com.h3c.genshu.data.model

/**
 * A row of the personal centre: its label, its value, and whether it shows the arrow of an
 * editable row.
 */
data class PersonalItem(var key: String? = null,
                        var value: String? = null,
                        var visible: Boolean = false)
