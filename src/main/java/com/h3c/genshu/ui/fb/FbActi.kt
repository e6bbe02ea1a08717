/*
 * Feedback screen where the user types text, attaches pictures in a three-column grid and submits
 * both through the view model. The view model calls back into this activity as its navigator to
 * add uploaded image URLs, show messages, errors and loading, and finish on success. The submit
 * button stays disabled until the text has non-blank content. Leaving with unsent text asks for
 * confirmation first. The soft-keyboard listener swaps the input background.
 */
package com.h3c.genshu.ui.fb

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import com.h3c.genshu.BR
import com.h3c.genshu.R
import com.h3c.genshu.databinding.ActiFbBinding
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.ui.base.OnImgChangeListener
import com.h3c.genshu.ui.image.ImageActi
import com.h3c.genshu.utils.SoftKeyboardStateHelper
import com.h3c.genshu.utils.clear
import com.h3c.genshu.utils.concat
import com.h3c.genshu.utils.getColorById
import com.h3c.genshu.utils.hideInputMethod
import com.h3c.genshu.utils.isListEmpty
import com.h3c.genshu.utils.isNullOrEmptyOrSpace
import com.h3c.genshu.utils.keyboardHelper
import com.h3c.genshu.utils.setVisibleOrGone
import com.h3c.genshu.utils.smaller
import com.h3c.genshu.utils.uploadPic
import com.h3c.genshu.utils.dialog.builderDialog
import com.h3c.genshu.utils.dialog.config
import com.zhihu.matisse.Matisse
import kotlinx.android.synthetic.main.acti_fb.*
import java.io.File
import javax.inject.Inject

/**
 * Registers itself as the text watcher, image-grid listener, view-model navigator and keyboard
 * listener, so all user and view-model events end up in this class.
 */
class FbActi : BaseActivity<ActiFbBinding, FbViewModel>(), TextWatcher, OnImgChangeListener,
        FbNavigator, SoftKeyboardStateHelper.SoftKeyboardStateListener {

    companion object {
        const val TYPE_FEEDBACK = "建议反馈"
        const val TYPE_BUG = "bug"

        private val FB_ARRAY = arrayOf(TYPE_FEEDBACK, TYPE_BUG)

        const val REQUEST_CODE_CHOOSE = 22
    }

    @Inject
    lateinit var adapter: UploadAdapter
    /**
     * Assigned in initUI and read again in releaseMemory, which therefore assumes initUI has run.
     */
    private lateinit var kbHelper: SoftKeyboardStateHelper
    private var currType = TYPE_FEEDBACK

    override fun getBindingVariable(): Int = BR.viewModel
    override fun getLayoutId(): Int = R.layout.acti_fb

    override fun initUI() {
        // Sets the navigator before any other setup, so view-model callbacks can reach this
        // activity.
        vm.setNavigator(this)
        kbHelper = keyboardHelper(this,false)
        setClickListener()
        initRv()
    }

    private fun setClickListener() {
        iv1.setOnClickListener { onBack() }
        // The keyboard is hidden first. The text and all current adapter URLs, joined by concat,
        // are then sent in one call.
        submit.setOnClickListener {
            applicationContext.hideInputMethod(et)
            vm.fbSubmit(
                    et.text.toString(),
                    adapter.getImageUrls().concat()
            )
        }
        et.addTextChangedListener(this)
        // Starts disabled because the input begins empty. onTextChanged re-enables it later.
        setClickableAndFontColor(true)
    }

    private fun initRv() {
        rv.layoutManager = GridLayoutManager(applicationContext,3)
        adapter.setOnImgChangeListener(this)
        rv.adapter = adapter
    }

    /**
     * The empty flag sets both click state and colour, so the button always looks the way it
     * behaves.
     */
    private fun setClickableAndFontColor(empty:Boolean) {
        submit.isClickable = !empty
        submit.setTextColor(
                getColorById(
                    if (empty) R.color.public_unpressed_color else R.color.public_pressed_color)
        )
    }

    /**
     * Called by the view model after an upload. The returned URL becomes a new grid item.
     */
    override fun insertImg(url: String) { adapter.addImage(url) }

    /**
     * A null message shows nothing and returns null instead of Unit.
     */
    override fun showMsg(msg: String?): Unit? = msg?.run { showToast(this) }

    override fun showMsg(msgResId: Int): Unit? {
        showToast(msgResId)
        return Unit
    }

    override fun showError(t: Throwable): Unit? {
        showThrowable(t)
        return Unit
    }

    override fun succeedToSubmit() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showLoading(isLoading: Boolean): Unit? = if (isLoading) showLoading() else hideLoading()

    override fun go2LoginView(invalidToken: Boolean) = goToLoginView(invalidToken)

    override fun afterTextChanged(s: Editable?) {}

    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) { changeEtBg(true) }

    override fun onSoftKeyboardClosed() { changeEtBg(false) }

    private fun changeEtBg(isSbOpened:Boolean){
        et.setBackgroundResource(if (isSbOpened) R.drawable.fb_et_focus_bg else R.drawable.fb_et_not_focus_bg)
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Recomputes on every edit. For example, clearing the last character passes true and disables
     * submit again.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        setClickableAndFontColor(sequence.isNullOrEmptyOrSpace())
    }

    override fun onImgAdded() { uploadPic() }

    override fun onImgRemoved(pos: Int) { adapter.removeImage(pos) }

    /**
     * Only the tapped image URL is passed under KEY_URLS, so the viewer gets a one-item list.
     */
    override fun onImgClicked(pos: Int, url: String) {
        val bundle = Bundle()
        bundle.putStringArrayList("KEY_URLS", arrayListOf(url))
        val intent = Intent(this,ImageActi::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        overridePendingTransition(R.anim.gradient_in, R.anim.gradient_out)
    }

    /**
     * Only a back-key ACTION_DOWN is intercepted and reported as handled, so it goes through the
     * unsaved-text check in onBack. Every other key or action gets default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?) = if (event != null
            && event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBack()
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
    } else super.onKeyDown(keyCode, event)

    /**
     * Unregisters the keyboard listener so the helper no longer calls back into this activity.
     */
    override fun releaseMemory() {
        rv.clear()
        kbHelper.removeListener(this)
        super.releaseMemory()
    }

    /**
     * On each new touch, the keyboard is hidden if a view has focus. The event is still passed to
     * super, so the touch keeps working.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) { currentFocus?.run {
            applicationContext.hideInputMethod(event!!,this)
        }}
        return super.dispatchTouchEvent(event)
    }

    /**
     * Ignores cancelled results and any request code other than REQUEST_CODE_CHOOSE.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CODE_CHOOSE && data != null) {
            val list = Matisse.obtainPathResult(data)
            // Only the first picked path is used. It is passed through smaller before uploading.
            if (!list.isListEmpty()) {
                vm.uploadPic(
                        File(list[0]).smaller(this)
                )
            }
        }
    }

    override fun onBack(inAnim: Int, outAnim: Int) {
        // Blank text leaves at once with the given animations.
        if (et.text.toString().isNullOrEmptyOrSpace()) super.onBack(inAnim, outAnim)
        else {
            val view = layoutInflater.inflate(R.layout.dialog_for_tip,null)
            val dialog = view.builderDialog(this,R.style.DialogScaleInOut)
            view.findViewById<View>(R.id.tip).setVisibleOrGone(false)
            view.findViewById<View>(R.id.divider).setVisibleOrGone(false)
            view.findViewById<AppCompatTextView>(R.id.note).apply {
                gravity = Gravity.CENTER
                text = "是否放弃当前的编辑？"
            }
            view.findViewById<AppCompatTextView>(R.id.confirm).let {
                it.setOnClickListener {
                    // The dialog is dismissed before leaving through the parent's onBack.
                    dialog.dismiss()
                    super.onBack(inAnim, outAnim)
                }
            }
            view.findViewById<AppCompatTextView>(R.id.cancel).let { it.setOnClickListener { dialog.dismiss() } }
            // cancelEnabled is false, so only the confirm or cancel buttons close the prompt. Its
            // width is 0.8.
            dialog.config(cancelEnabled = false, widthPt = 0.8)
        }
    }
}
