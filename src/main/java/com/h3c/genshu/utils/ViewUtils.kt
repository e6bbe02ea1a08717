/*
 * Kotlin extension helpers for Android views cover visibility and emptiness checks, EditText input
 * setup and focus, margins and sizes, compound drawables, teardown of RecyclerView, ViewPager and
 * Banner, and a property animator. The enter and filterEmoji helpers attach TextWatchers that
 * reformat the field through fillContent. The setText inside fillContent fires those watchers
 * again.
 */
package com.h3c.genshu.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.aakira.expandablelayout.Utils
import com.youth.banner.Banner

/**
 * 判断TextView的内容是否为空
 */
fun <V : TextView> V.isViewEmpty(): Boolean {
    return text.toString().isNullOrEmptyOrSpace()
}
/**
 * 判断View是否可见
 */
fun <V : View> V.isViewVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

/**
 * 初始化EditText inputType 和 key listener
 * @param key 允许输入的字符
 * @see android.text.method.DigitsKeyListener
 * @see android.text.method.DigitsKeyListener.getInstance
 * @see android.widget.TextView.setKeyListener
 */
fun <ET : EditText> ET.initEtInputTypeAndKey(inputType: Int, key: String) {
    this.inputType = inputType
    // Restricts the accepted characters to those listed in key.
    keyListener = DigitsKeyListener.getInstance(key)
}
/**
 * 重置EditText
 * @see EditText
 */
fun <ET : EditText> ET.resetEt() = this.setText("")

/**
 * 自动跳转下一个输入, 并弹出软键盘
 * @see AppCompatActivity
 * @see showInputMethod
 */
fun <A : AppCompatActivity> A.nextEtShowIm(et: EditText) {
    et.requestFocus()
    // The keyboard is shown only when isInputMethodOpened reports it closed, so showInputMethod is
    // skipped while it is already open.
    if (!isInputMethodOpened(et)) {
        showInputMethod(et)
    }
}

fun <ET : EditText> ET.setEtFocus(focus: Boolean) {
    // Both flags are set so the field gains or loses focusability for key and touch input alike.
    isFocusable = focus
    isFocusableInTouchMode = focus
}

fun <ET : EditText> Activity.showNext(et: ET) {
    et.requestFocus()
    if (!isInputMethodOpened<View>()) {
        showInputMethod(et)
    }
}

/**
 * 显示或隐藏View (VISIBLE / GONE)
 * @see View.setVisibility
 */
fun <V : View> V.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 显示或隐藏View (VISIBLE / INVISIBLE)
 * @see View.setVisibility
 */
fun <V : View> V.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

//设置控件的 margin
fun <V : View> V.setMargin(
    left: Int = this.left,
    top: Int = this.top,
    right: Int = this.right,
    bottom: Int = this.bottom
) {
    // Only views whose layoutParams are MarginLayoutParams change; others are left as they are.
    // Omitted sides default to the view's left, top, right and bottom position values.
    if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        (this.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            left,
            top,
            right,
            bottom
        )
        // requestLayout makes the new margins take effect on the next layout pass.
        this.requestLayout()
    }
}

/**
 * 设置 ViewGroup 的 LayoutParams
 * @param width 需要设置的宽
 * @param height 需要设置的高
 */
fun <VG : ViewGroup> VG.setVgLayoutParams(width: Int, height: Int) {
    // Writes into the existing layoutParams, so the view must already have them.
    this.layoutParams.width = width
    this.layoutParams.height = height
}

fun <TV : TextView> TV.setDrawable(
    left: Drawable?,
    top: Drawable?,
    right: Drawable?,
    bottom: Drawable?
) {
    // Each drawable is sized to its intrinsic bounds; null leaves that side empty.
    this.setCompoundDrawablesWithIntrinsicBounds(
        left,
        top,
        right,
        bottom
    )
}


fun RecyclerView.clear() {
    adapter = null  //清除adapter
    layoutManager = null  //清除layoutManager
}
/**
 * 清空ViewPager
 */

fun ViewPager.clear() {
    clearOnPageChangeListeners()
    adapter = null
}

fun Banner<*, *>.clear() {
    destroy()
    setOnBannerListener(null)
}

fun <V : View> V.createElInterpolator(
    start: Float, to: Float, propertyName: String = "rotation",
    duration: Long = 300, interpolatorType: Int = 8
): ObjectAnimator {
    // Builds an animator of propertyName from start to to but does not start it. By default it
    // rotates over 300 ms, with the curve chosen by Utils.createInterpolator from
    // interpolatorType.
    return ObjectAnimator.ofFloat(this, propertyName, start, to).apply {
        this.duration = duration
        interpolator = Utils.createInterpolator(interpolatorType)
    }
}

/**
 * 输入Mac地址
 */
fun <ET : EditText> ET.enterMacAddr(onNext: (s: CharSequence?) -> Unit = {}) {
    addTextChangedListener(MacAddrWatcher(this, onNext))
}


/**
 * 输入手机号
 */
fun <ET : EditText> ET.enterPhoneNumber(onNext: (s: CharSequence?) -> Unit = {}) {
    addTextChangedListener(PhoneNumberWatcher(this, onNext))
}


/**
 * 过滤 emoji 表情
 */
fun <ET : EditText> ET.filterEmoji(onNext: (s: CharSequence?) -> Unit = {}) {
    addTextChangedListener(EmojiFilterWatcher(this, onNext))
}


fun <ET : EditText> ET.fillContent(content: String?) {
    // Non-blank content is set with the caret at its end, so abcd- puts it at 5; null or blank
    // content clears the field and puts the caret at 0.
    if (!content.isNullOrEmptyOrSpace()) {
        this.setText(content)
        this.setSelection(content!!.length)
    } else {
        this.setText("")
        this.setSelection(0)
    }
}
