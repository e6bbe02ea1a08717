/*
 * Builds and shows the app's dialogs as extension functions on an activity: tip, loading, rating,
 * prompt, list selection and two text-entry dialogs. Most follow the same path. They inflate a
 * layout, wrap it in an AlertDialog through builderDialog, and wire click listeners that dismiss
 * the dialog before calling the caller's callback. They then call config, which shows the dialog
 * and then sizes its window as a fraction of the screen width. The two edit dialogs share one text
 * watcher pattern: emoji input is cut off, and the confirm or save control turns clickable only
 * when the text differs from the initial content. The loading dialog is the one dialog handed back
 * to the caller, who must dismiss it.
 */
package com.h3c.genshu.utils.dialog

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.style.DoubleBounce
import com.h3c.genshu.R
import com.h3c.genshu.data.model.SelectItem
import com.h3c.genshu.ui.base.OnItemClickListener
import com.h3c.genshu.utils.decimalFormat
import com.h3c.genshu.utils.dp2px
import com.h3c.genshu.utils.fillContent
import com.h3c.genshu.utils.getColorById
import com.h3c.genshu.utils.isNullOrEmptyOrSpace
import com.h3c.genshu.utils.isTextEquals
import com.h3c.genshu.utils.setVisibleOrGone
import com.h3c.genshu.utils.showOrHideInputMethod
import com.h3c.genshu.widget.InputEditText
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.vdurmont.emoji.EmojiManager
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * Callback receiving the clicked position and its item.
 */
typealias OnSelect<T> = (Int, T) -> Unit

/**
 * Shows a notice with a confirm button and an optional cancel button. When tipVisible is false,
 * the title and its divider are both hidden. cancelEnabled only controls dismissal by an outside
 * tap. Back is not shielded here, so the back key can close the dialog without calling either
 * callback.
 */
inline fun <A : AppCompatActivity> A.showTipDialog(
    tipVisible: Boolean = true,
    tip: String = "提示",
    noteGravity: Int = Gravity.START,
    note: String = "此功能需要登录才可以使用！",
    cancelVisible: Boolean = true,
    cancelEnabled: Boolean = false,
    crossinline onCancel: () -> Unit = {},
    crossinline onConfirm: () -> Unit = {}): Unit {
    // Inflated without a parent, so root layout params are dropped; the window width is set later
    // by config.
    val dialogTest = layoutInflater.inflate(R.layout.dialog_for_tip, null)
    val builder = dialogTest.builderDialog(this, R.style.DialogScaleInOut)
    val tv_tip = dialogTest.findViewById<AppCompatTextView>(R.id.tip)
    if (tipVisible) {
        tv_tip.text = tip
    } else {
        tv_tip.setVisibleOrGone(false)
        dialogTest.findViewById<View>(R.id.divider).setVisibleOrGone(false)
    }
    val tv_note = dialogTest.findViewById<AppCompatTextView>(R.id.note)
    tv_note.gravity = noteGravity
    tv_note.text = note
    val tv_confirm = dialogTest.findViewById<AppCompatTextView>(R.id.confirm)
    tv_confirm.setOnClickListener {
        builder.dismiss()
        onConfirm()
    }
    if (cancelVisible) {
        val tv_cancel = dialogTest.findViewById<AppCompatTextView>(R.id.cancel)
        tv_cancel.setOnClickListener {
            builder.dismiss()
            onCancel()
        }
    } else {
        dialogTest.findViewById<View>(R.id.cancel).setVisibleOrGone(false)
    }
    // Width is 80% of the screen width; the height wraps its content.
    builder.config(cancelEnabled = cancelEnabled, widthPt = 0.8)
}

/**
 * Shows a loading spinner at once and returns it, so the caller must keep the reference and
 * dismiss it.
 */
fun <A : AppCompatActivity> A.showLoadingDialog(
    canceled: Boolean = false,
    backDisabled: Boolean = true
): ProgressDialog {
    val progressDialog = ProgressDialog(this)
    // The custom view is set after show() because ProgressDialog installs its own content when it
    // is first created, which would replace a view set earlier.
    progressDialog.show()
    if (progressDialog.window != null) {
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    val layoutInflater = LayoutInflater.from(applicationContext)
    val progressView = layoutInflater.inflate(R.layout.progress_dialog, null)
    val progressBar = progressView.findViewById<ProgressBar>(R.id.pb_loading)
    // Bounds are 100×100 px, and the spinner is tinted with the accent color.
    val doubleBounce = DoubleBounce().apply {
        setBounds(0, 0, 100, 100)
        setColor(this@showLoadingDialog.getColorById(R.color.colorAccent))
    }
    progressBar.indeterminateDrawable = doubleBounce
    progressDialog.setContentView(progressView)
    progressDialog.isIndeterminate = true
    progressDialog.setCanceledOnTouchOutside(canceled)
    // When true, the back key cannot cancel the loading dialog.
    progressDialog.setCancelable(!backDisabled)
    return progressDialog
}

/**
 * Shows a star rating with a label like "4分", and the label follows the bar as it changes. When
 * isIndicator is true, the bar is read-only. onSubmit receives the bar's value at the moment of
 * the click, not the initial rating.
 */
inline fun <A : AppCompatActivity> A.showRatingDialog(
    isIndicator: Boolean = false,
    rating: Float = 4.0f,
    crossinline onSubmit: (Float) -> Unit = {}): Unit {
    val dialogTest = layoutInflater.inflate(R.layout.dialog_for_grade, null)
    val builder = dialogTest.builderDialog(this)
    val ratingCas = dialogTest.findViewById<AppCompatTextView>(R.id.rating)
    ratingCas.text = rating.decimalFormat() + "分"
    val srb = dialogTest.findViewById<SimpleRatingBar>(R.id.srb)
    srb.setIndicator(isIndicator)
    srb.rating = rating
    srb.setOnRatingBarChangeListener { _, newRating, _ ->
        ratingCas.text = newRating.decimalFormat() + "分"
    }
    dialogTest.findViewById<AppCompatTextView>(R.id.submit).setOnClickListener {
        builder.dismiss()
        onSubmit(srb.rating)
    }
    // Centered, 85% of the screen width, and dismissible by an outside tap.
    builder.config(cancelEnabled = true, widthPt = 0.85, gravity = Gravity.CENTER)
}

/**
 * Bottom-anchored dialog with a message, an action and a cancel button.
 */
inline fun <A : AppCompatActivity> A.showPromptDialog(
    prompt: String,
    action: String,
    crossinline onCancel: () -> Unit = {},
    crossinline onActionClick: () -> Unit = {}
): Unit {
    val dialogTest = layoutInflater.inflate(R.layout.dialog_for_prompt, null)
    val builder = dialogTest.builderDialog(this)
    val cancel = dialogTest.findViewById<AppCompatTextView>(R.id.cancel)
    cancel.setOnClickListener {
        builder.dismiss()
        onCancel()
    }
    val promptTv = dialogTest.findViewById<AppCompatTextView>(R.id.prompt)
    promptTv.text = prompt
    // Tapping the message text counts as cancel and also calls onCancel.
    promptTv.setOnClickListener {
        builder.dismiss()
        onCancel()
    }
    val actionTv = dialogTest.findViewById<AppCompatTextView>(R.id.action)
    actionTv.text = action
    actionTv.setOnClickListener {
        builder.dismiss()
        onActionClick()
    }
    builder.config(cancelEnabled = true, widthPt = 0.95, gravity = Gravity.BOTTOM)
}

/**
 * Bottom-anchored list of choices. Tapping a row dismisses the dialog first, then reports that
 * row's position and item.
 */
inline fun <A : AppCompatActivity> A.showSelectDialog(
    list: List<SelectItem>,
    crossinline onSelect: OnSelect<SelectItem>,
    crossinline onCancel: () -> Unit = {}): Unit {
    val dialogTest = layoutInflater.inflate(R.layout.dialog_for_select, null)
    val builder = dialogTest.builderDialog(this)
    val cancel = dialogTest.findViewById<AppCompatTextView>(R.id.cancel)
    cancel.setOnClickListener {
        builder.dismiss()
        onCancel()
    }
    val recycler = dialogTest.findViewById<RecyclerView>(R.id.recycler)
    val layoutManager = LinearLayoutManager(dialogTest.context)
    recycler.layoutManager = layoutManager
    // Dividers are 0.6 dp high, converted to pixels for the current screen density.
    recycler.addItemDecoration(
        HorizontalDividerItemDecoration.Builder(dialogTest.context).size(dialogTest.context.dp2px(0.6f))
            .colorResId(R.color.dialog_divider_color).build()
    )
    val selectAdapter = SelectAdapter(list)
    selectAdapter.setOnItemClickListener(object : OnItemClickListener<SelectItem> {
        override fun onItemClicked(pos: Int, item: SelectItem) {
            builder.dismiss()
            onSelect(pos, item)
        }
    })
    recycler.adapter = selectAdapter
    builder.config(cancelEnabled = true, widthPt = 0.95, gravity = Gravity.BOTTOM)
}

/**
 * Single-line edit dialog whose confirm button is clickable only while the entered text is an
 * acceptable change from content. The back key and outside taps cannot close it, so only the
 * cancel icon or confirm closes it.
 */
inline fun <A : AppCompatActivity> A.showEditDialog(
    hint: String = "请输入内容",
    content: String? = null,
    canBeEmpty: Boolean = true,
    crossinline onCancel: () -> Unit = {},
    crossinline onConfirm: (String) -> Unit = {}): Unit {
    val editView = layoutInflater.inflate(R.layout.dialog_for_edit, null)
    val builder = editView.builderDialog(this)
    val confirm = editView.findViewById<AppCompatButton>(R.id.confirm)
    val et = editView.findViewById<AppCompatEditText>(R.id.et)
    et.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // start is where the edit began, so the checked tail is the inserted text plus everything
        // after it. For example, typing an emoji at the end of "ab" gives start 2 and a tail that
        // is just the emoji, so the text is reset to "ab". Inserting an emoji at index 1 of "ab"
        // resets the text to "a", and the trailing "b" is lost too.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Emoji input is stripped back to the text before it
            if (!s.isNullOrEmptyOrSpace()
                && EmojiManager.containsEmoji(s!!.subSequence(start, s.length).toString())
            ) {
                val fix = s.subSequence(0, start).toString()
                et.fillContent(fix)
            } else {
                // When canBeEmpty is true, any difference from content enables the button, so
                // clearing "abc" to empty enables it. When it is false, blank text disables the
                // button first.
                if (canBeEmpty) {
                    confirm.updateBtnStyle(this@showEditDialog.applicationContext, !content.isTextEquals(s.toString()))
                } else {
                    if (s.isNullOrEmptyOrSpace()) {
                        confirm.updateBtnStyle(this@showEditDialog.applicationContext, false)
                    } else {
                        confirm.updateBtnStyle(this@showEditDialog.applicationContext, !content.isTextEquals(s.toString()))
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    })
    // Gaining focus brings up the soft keyboard for this dialog's window.
    et.run {
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                builder.showOrHideInputMethod(true)
            }
        }
        isFocusable = true
        this.hint = hint
        fillContent(content)
    }
    // The listener is set before isClickable = false because View.setOnClickListener makes the
    // view clickable again. This block runs after fillContent, so confirm always starts greyed
    // out.
    confirm.run {
        setOnClickListener {
            builder.dismiss()
            onConfirm(et.text.toString())
        }
        isClickable = false
        setTextColor(this@showEditDialog.applicationContext.getColorById(R.color.dialog_confirm_btn_text_color2))
    }
    editView.findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
        builder.dismiss()
        onCancel()
    }
    // shieldBack swallows the back key; cancelEnabled keeps its default of false, so outside taps
    // are ignored as well.
    builder.config(shieldBack = true, widthPt = 0.9)
}

/**
 * Same flow as showEditDialog, but with a save text view and an InputEditText. onSave receives the
 * field's textContent, and content has no default, so callers must pass it, even as null.
 */
inline fun <A : AppCompatActivity> A.showEditDialog2(
    hint: String = "请输入关键字",
    content: String?,
    canBeEmpty: Boolean = true,
    crossinline onCancel: () -> Unit = {},
    crossinline onSave: (String) -> Unit = {}): Unit {
    val editView = layoutInflater.inflate(R.layout.dialog_for_edit2, null)
    val builder = editView.builderDialog(this)
    val tvSave = editView.findViewById<AppCompatTextView>(R.id.save)
    val et = editView.findViewById<InputEditText>(R.id.et)
    et.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Emoji input is stripped back to the text before it
            if (!s.isNullOrEmptyOrSpace()
                && EmojiManager.containsEmoji(s!!.subSequence(start, s.length).toString())
            ) {
                val fix = s.subSequence(0, start).toString()
                et.fillContent(fix)
            } else {
                if (canBeEmpty) {
                    tvSave.updateSaveBtnStyle(this@showEditDialog2.applicationContext, !content.isTextEquals(s.toString()))
                } else {
                    if (s.isNullOrEmptyOrSpace()) {
                        tvSave.updateSaveBtnStyle(this@showEditDialog2.applicationContext, false)
                    } else {
                        tvSave.updateSaveBtnStyle(this@showEditDialog2.applicationContext, !content.isTextEquals(s.toString()))
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    })
    et.run {
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                builder.showOrHideInputMethod(true)
            }
        }
        isFocusable = true
        this.hint = hint
        fillContent(content)
    }
    tvSave.run {
        setOnClickListener {
            builder.dismiss()
            // The value saved comes from textContent, not from text.toString() as in
            // showEditDialog.
            onSave(et.textContent)
        }
        // As in showEditDialog, the clickable flag is cleared after the listener is set, so save
        // starts disabled.
        isClickable = false
        setTextColor(this@showEditDialog2.applicationContext.getColorById(R.color.dialog_edit_tv_not_click_color))
    }
    editView.findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener {
        builder.dismiss()
        onCancel()
    }
    builder.config(shieldBack = true, widthPt = 0.9)
}

/**
 * Switches the confirm button between enabled (color1) and disabled (color2). Both the click flag
 * and the color change together, so the two always match.
 */
fun AppCompatButton.updateBtnStyle(context: Context, clickable: Boolean): Unit {
    isClickable = clickable
    setTextColor(
        context.getColorById(
            if (clickable) R.color.dialog_confirm_btn_text_color1
            else R.color.dialog_confirm_btn_text_color2
        )
    )
}

/**
 * Counterpart of updateBtnStyle for the save text view, which uses its own pair of color
 * resources.
 */
fun AppCompatTextView.updateSaveBtnStyle(context: Context, clickable: Boolean): Unit {
    isClickable = clickable
    setTextColor(
        context.getColorById(
            if (clickable)R.color.dialog_edit_tv_selector
            else R.color.dialog_edit_tv_not_click_color
        )
    )
}

/**
 * Wraps this view in an AlertDialog themed by style, which defaults to MyDialog. The dialog is
 * only created here; config is what shows it.
 */
fun <A : AppCompatActivity> View.builderDialog(activity: A, style: Int = R.style.MyDialog): AlertDialog {
    val builder = AlertDialog.Builder(activity, style)
    builder.setView(this)
    return builder.create()
}

/**
 * Shows the dialog and then sets its window size and gravity. heightPt is used only when
 * autoHeight is false.
 */
fun AlertDialog.config(
    cancelEnabled: Boolean = false,
    shieldBack: Boolean = false,
    widthPt: Double,
    autoHeight: Boolean = true,
    heightPt: Double = 0.0,
    gravity: Int = Gravity.CENTER
): Unit {
    setCanceledOnTouchOutside(cancelEnabled)
    // Swallow the back key so the dialog is not closed by it
    if (shieldBack) setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    // show() comes before the window changes so that the layout applied during showing does not
    // override them.
    show()
    window?.let {
        // Falls back to fresh params if the window reports none.
        val attrs = it.attributes ?: WindowManager.LayoutParams()
        it.context.resources.displayMetrics.apply {
            // For example, a 1080 px wide screen with widthPt 0.9 gives a 972 px wide dialog.
            attrs.width = (widthPixels * widthPt).toInt()
            attrs.height = if (autoHeight) WindowManager.LayoutParams.WRAP_CONTENT
            else (heightPixels * heightPt).toInt()
            attrs.gravity = gravity
        }
        it.attributes = attrs
    }
}
