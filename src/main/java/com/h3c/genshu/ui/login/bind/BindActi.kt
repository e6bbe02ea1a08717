/*
 * Binds a phone number to a third-party account. initUI reads the account from the intent, sets up
 * the toolbar and title, and wires the auth-code and bind clicks. fetchAuthCode and bind check the
 * fields, then hand the request to BindViewModel. The BindNavigator methods below let the view
 * model set the auth-code view, open MainActi, and show messages and loading.
 */
package com.h3c.genshu.ui.login.bind

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.h3c.genshu.BR
import com.h3c.genshu.R
import com.h3c.genshu.databinding.ActiBindBinding
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.ui.main.MainActi
import com.h3c.genshu.utils.hideInputMethod
import com.h3c.genshu.utils.isPhoneNumber
import com.h3c.genshu.utils.isViewEmpty
import com.h3c.genshu.utils.removeSpace
import com.h3c.genshu.utils.starter
import com.h3c.genshu.widget.InputEditText

/**
 * Binds a phone number to the third-party account LoginActi could not log in with: KEY_OPEN_ID is
 * that account, KEY_OPEN_TYPE its platform (1 WeChat, 2 Sina, 3 QQ).
 */
class BindActi : BaseActivity<ActiBindBinding, BindViewModel>(), BindNavigator {

    companion object {
        const val KEY_OPEN_ID = "KEY_OPEN_ID"
        const val KEY_OPEN_TYPE = "KEY_OPEN_TYPE"
    }

    /**
     * Defaults used when the intent lacks the extras: an empty id and type 1.
     */
    private var openId = ""
    private var openType = 1

    /**
     * Each view is looked up on first use, so none may be read before the layout is in place.
     */
    private val phoneEt by lazy { findViewById<InputEditText>(R.id.et1) }
    private val codeEt by lazy { findViewById<InputEditText>(R.id.et2) }
    private val authCodeTv by lazy { findViewById<AppCompatTextView>(R.id.tv1) }

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.acti_bind

    override fun initUI() {
        vm.setNavigator(this)
        intent?.let {
            openId = it.getStringExtra(KEY_OPEN_ID) ?: ""
            openType = it.getIntExtra(KEY_OPEN_TYPE, 1)
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The built-in title is hidden so that only the R.id.title view shows text.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onBack() }
        vm.title.set("绑定手机号")
        // The view is set once from vm.title, right after the value is stored.
        findViewById<AppCompatTextView>(R.id.title).text = vm.title.get()
        authCodeTv.setOnClickListener { fetchAuthCode() }
        findViewById<AppCompatButton>(R.id.btn).setOnClickListener { bind() }
    }

    private fun fetchAuthCode() {
        if (phoneEt.isViewEmpty()) {
            showMsg(R.string.phone_number_cannot_be_null)
            return
        }
        val phone = phoneEt.getTextContent().removeSpace()
        // Spaces are removed before the checks, and the length test runs first, so a 10-character
        // entry is refused without calling isPhoneNumber.
        if (phone.length < 11 || !phone.isPhoneNumber()) {
            showMsg(R.string.phone_number_is_illegal)
            return
        }
        vm.fetchAuthCode(phone)
    }

    private fun bind() {
        if (phoneEt.isViewEmpty()) {
            showMsg(R.string.please_enter_phone_number)
            return
        }
        // bind checks only that both fields are filled; the phone format is checked only in
        // fetchAuthCode.
        if (codeEt.isViewEmpty()) {
            showMsg(R.string.please_enter_auth_code)
            return
        }
        // Hides the keyboard for the focused view, if there is one, before the request starts.
        currentFocus?.let { applicationContext.hideInputMethod(it) }
        // The phone is sent without spaces and the code as typed, together with openType and
        // openId from the intent.
        vm.bindThird(phoneEt.getTextContent().removeSpace(), codeEt.getTextContent(), openType, openId)
    }

    override fun setAuthCodeClickable(clickable: Boolean) {
        authCodeTv.isClickable = clickable
    }

    override fun setAuthCodeText(stringId: Int, time: Int) {
        // time fills the string's format argument.
        authCodeTv.text = applicationContext.getString(stringId, time)
    }

    override fun setAuthCodeText(stringId: Int) {
        authCodeTv.setText(stringId)
    }

    /**
     * The named flags ask starter to finish this screen and clear the task.
     */
    override fun go2MainView() = starter<MainActi>(finish = true, clearTask = true)

    override fun go2LoginView(invalidToken: Boolean) = goToLoginView(invalidToken)

    override fun showLoading(isLoading: Boolean): Unit? =
        if (isLoading) showLoading() else hideLoading()

    override fun showMsg(msg: String?): Unit? = msg?.let { showToast(it) }

    override fun showMsg(msgResId: Int): Unit? {
        showToast(msgResId)
        return Unit
    }

    override fun showError(t: Throwable): Unit? {
        showThrowable(t)
        return Unit
    }
}
