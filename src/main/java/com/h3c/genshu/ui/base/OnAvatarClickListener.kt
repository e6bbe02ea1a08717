/*
 * Receives the user id of the avatar that was tapped.
 */
package com.h3c.genshu.ui.base

interface OnAvatarClickListener {
    fun onAvatarClicked(uid: Long)
}
