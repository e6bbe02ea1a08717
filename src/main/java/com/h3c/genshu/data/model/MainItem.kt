package com.h3c.genshu.data.model

/**
 * An entry of the main screen's grid: its title and its drawable.
 */
data class MainItem(val name: String, val pic: Int)
