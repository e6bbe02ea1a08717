/*
 * Holds a chart list; the list stays null when absent.
 */
package com.h3c.genshu.data.model

data class Charts(var list: List<Chart>? = null)
