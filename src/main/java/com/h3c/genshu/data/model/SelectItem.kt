package com.h3c.genshu.data.model

import com.h3c.genshu.common.Action

/**
 * A row of the select dialog: the action it stands for and its text.
 */
data class SelectItem(val action: Action, val desc: String)
