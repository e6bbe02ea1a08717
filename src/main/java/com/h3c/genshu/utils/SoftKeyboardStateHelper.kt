/*
 * As soon as it is built, the helper registers itself as a global layout listener on the root
 * view's tree. It then keeps one open-or-closed flag and tells its listeners only when a layout
 * flips that flag. The constructor's second argument sets the starting state.
 */
package com.h3c.genshu.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells its listeners when the soft keyboard opens or closes, judged on each layout by how much of
 * the window the keyboard covers.
 */
class SoftKeyboardStateHelper(
    private val rootView: View,
    private var isSoftKeyboardOpened: Boolean = false
) : ViewTreeObserver.OnGlobalLayoutListener {

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)

        fun onSoftKeyboardClosed()
    }

    private val listeners = mutableListOf<SoftKeyboardStateListener>()

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val screenHeight = rootView.rootView.height
        // On a 2000 px screen showing 1200 px, heightDiff is 800, above 500, so listeners are told
        // the keyboard opened with 800, the bars' share included.
        val heightDiff = screenHeight - (visible.bottom - visible.top)
        // The status and navigation bars also cover some of the window, so only a quarter of the
        // screen or more counts as the keyboard.
        if (!isSoftKeyboardOpened && heightDiff > screenHeight / 4) {
            isSoftKeyboardOpened = true
            // Listeners are called over a copy, so one may remove itself during the callback.
            listeners.toList().forEach { it.onSoftKeyboardOpened(heightDiff) }
        } else if (isSoftKeyboardOpened && heightDiff <= screenHeight / 4) {
            isSoftKeyboardOpened = false
            listeners.toList().forEach { it.onSoftKeyboardClosed() }
        }
    }

    fun addSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SoftKeyboardStateListener) {
        listeners.remove(listener)
    }
}
