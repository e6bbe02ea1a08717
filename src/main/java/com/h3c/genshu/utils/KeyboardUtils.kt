/*
 * Extension helpers that show, hide, toggle and query the soft keyboard through the
 * InputMethodManager system service, plus a Dialog helper that sets its window's soft input mode.
 * The touch-based hideInputMethod overload checks whether a MotionEvent lands inside an edit
 * field's on-screen bounds. Only when the touch is outside does it delegate to the view-based
 * hideInputMethod, which may clear focus before hiding.
 */
package com.h3c.genshu.utils

import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.h3c.genshu.widget.InputEditText

/**
 * 切换输入法的显示和隐藏
 */
fun <V : View> Context.showOrHideInputMethod(view: V) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInputFromWindow(
        view.windowToken,
        InputMethodManager.SHOW_FORCED,
        InputMethodManager.HIDE_NOT_ALWAYS
    )
}

/**
 * 打开输入法，并focus到view
 */
fun <V : View> Context.showInputMethod(view: V): Boolean {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus is requested first so the keyboard opens for this view. The result is what
    // showSoftInput reports, so false means the request was not handled.
    if (!view.isFocused) {
        view.requestFocus()
    }
    return imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
}

/**
 * 隐藏输入法
 */
fun <V : View> Context.hideInputMethod(view: V, clearFocus: Boolean = true): Boolean {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus is cleared only when asked. Passing clearFocus = false keeps the field focused while
    // the keyboard hides.
    if (view.isFocused && clearFocus) {
        view.clearFocus()
    }
    return imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * 方法描述：判断输入法是否打开
 */
fun <V : View> Context.isInputMethodOpened(view: V? = null): Boolean {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Given a view, this asks whether that view is the active input target. Given null, it falls
    // back to whether any view is active.
    return view?.let { imm.isActive(it) } ?: imm.isActive
}

/**
 * 判断是否隐藏键盘
 */
fun <V : View> Context.hideInputMethod(event: MotionEvent, view: V, clearFocus: Boolean = true) {
    try {
        // Other view types are ignored, so touches on them never hide the keyboard here.
        if (view is EditText || view is AppCompatEditText || view is InputEditText) {
            val location = intArrayOf(0, 0)
            view.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = left + view.width
            val bottom = top + view.height
            // The edges count as inside. For example, a field at left 100 with width 200 keeps the
            // keyboard for rawX from 100 through 300 and hides it at 300.5.
            if (!(event.rawX < left || event.rawX > right || event.rawY < top || event.rawY > bottom)) {
                return
            }
            hideInputMethod(view, clearFocus)
        }
    } catch (e: Exception) {
        // Any exception is printed and swallowed, so a failure leaves the keyboard as it was.
        e.printStackTrace()
    }
}

/**
 * 设置Dialog键盘显示和隐藏模式
 */
fun Dialog.showOrHideInputMethod(show: Boolean) = window?.run {
    setSoftInputMode(
        if (show) {
            (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        } else {
            (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    )
}
