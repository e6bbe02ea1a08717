/*
 * Positions index the list of picked images; onImgClicked also passes the tapped image's url.
 */
package com.h3c.genshu.ui.base

/**
 * Told when the user adds, removes or taps one of the picked images.
 */
interface OnImgChangeListener {
    fun onImgAdded()

    fun onImgRemoved(pos: Int)

    fun onImgClicked(pos: Int, url: String)
}
