/*
 * Runs the phone sign-up and password-reset screen. initUI registers this activity as the view
 * model's navigator, picks the title and button labels from the launch type, and wires the toolbar
 * back arrow, the auth-code text and the submit button. Input is checked here, so only filled-in
 * values reach RegiViewModel. The view model answers through the RegiNavigator overrides below to
 * change the auth-code text, show messages or loading, and leave for the main or login screen.
 */
package com.h3c.genshu.ui.login.regi

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.h3c.genshu.BR
import com.h3c.genshu.R
import com.h3c.genshu.databinding.ActiRegiBinding
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.ui.main.MainActi
import com.h3c.genshu.utils.hideInputMethod
import com.h3c.genshu.utils.isPhoneNumber
import com.h3c.genshu.utils.isTextEquals
import com.h3c.genshu.utils.isViewEmpty
import com.h3c.genshu.utils.removeSpace
import com.h3c.genshu.utils.starter
import com.h3c.genshu.widget.InputEditText

/**
 * Registers a user (KEY_TYPE 1) or sets a forgotten password (KEY_TYPE 3) with a phone, its auth
 * code and the password typed twice.
 */
class RegiActi : BaseActivity<ActiRegiBinding, RegiViewModel>(), RegiNavigator {

    companion object {
        /**
         * Intent extra read in initUI. A value of 3 selects the reset labels; any other value, or
         * no extra at all, selects the sign-up labels.
         */
        const val KEY_TYPE = "KEY_TYPE"
    }

    /**
     * Each view is looked up once, on first use, and then cached by lazy.
     */
    private val phoneEt by lazy { findViewById<InputEditText>(R.id.clear_account) }
    private val codeEt by lazy { findViewById<InputEditText>(R.id.account_edit) }
    private val pwdEt by lazy { findViewById<InputEditText>(R.id.password_edit) }
    private val pwd2Et by lazy { findViewById<InputEditText>(R.id.password2_edit) }
    private val authCodeTv by lazy { findViewById<AppCompatTextView>(R.id.account_text) }

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.acti_regi

    override fun initUI() {
        vm.setNavigator(this)
        // A null intent or a missing extra both give 1, the sign-up type.
        vm.type = intent?.getIntExtra(KEY_TYPE, 1) ?: 1
        if (vm.type == 3) {
            vm.title.set("忘记密码")
            vm.btnText.set("重置密码")
        } else {
            vm.title.set("注册")
            vm.btnText.set("注册")
        }
        val toolbar = findViewById<Toolbar>(R.id.statusbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onBack() }
        authCodeTv.setOnClickListener { fetchAuthCode() }
        findViewById<AppCompatButton>(R.id.btn).setOnClickListener { submit() }
    }

    /**
     * Checks run in order, and the first failure shows its message and stops. Spaces are stripped
     * before the length check, so "138 0000 000" becomes ten digits and is rejected as illegal.
     */
    private fun fetchAuthCode() {
        if (phoneEt.isViewEmpty()) {
            showMsg(R.string.phone_number_cannot_be_null)
            return
        }
        val phone = phoneEt.getTextContent().removeSpace()
        if (phone.length < 11 || !phone.isPhoneNumber()) {
            showMsg(R.string.phone_number_is_illegal)
            return
        }
        vm.fetchAuthCode(phone)
    }

    /**
     * Fields are checked top to bottom, and the first empty one shows its prompt and stops. The
     * second password is never tested for emptiness on its own; it is only compared with the
     * first.
     */
    private fun submit() {
        if (phoneEt.isViewEmpty()) {
            showMsg(R.string.please_enter_phone_number)
            return
        }
        if (codeEt.isViewEmpty()) {
            showMsg(R.string.please_enter_auth_code)
            return
        }
        if (pwdEt.isViewEmpty()) {
            showMsg(R.string.please_enter_password)
            return
        }
        if (!pwdEt.getTextContent().isTextEquals(pwd2Et.getTextContent())) {
            showMsg(R.string.passwords_are_different)
            return
        }
        // The keyboard is closed only when some view holds focus. The phone is sent without
        // spaces, while the code and password are sent as typed.
        currentFocus?.let { applicationContext.hideInputMethod(it) }
        vm.registerUserOrUpdatePwd(phoneEt.getTextContent().removeSpace(), codeEt.getTextContent(), pwdEt.getTextContent())
    }

    /**
     * Asks starter to finish this screen and clear the task on the way to MainActi.
     */
    override fun go2MainView() = starter<MainActi>(finish = true, clearTask = true)

    /**
     * Fills time into the format argument of the string resource.
     */
    override fun setAuthCodeText(stringId: Int, time: Int) {
        authCodeTv.text = applicationContext.getString(stringId, time)
    }

    override fun setAuthCodeText(stringId: Int) {
        authCodeTv.setText(stringId)
    }

    /**
     * While false, taps on the auth-code text do not reach fetchAuthCode.
     */
    override fun setAuthCodeClickable(clickable: Boolean) {
        authCodeTv.isClickable = clickable
    }

    override fun go2LoginView(invalidToken: Boolean) = goToLoginView(invalidToken)

    override fun showLoading(isLoading: Boolean): Unit? =
        if (isLoading) showLoading() else hideLoading()

    override fun showMsg(msg: String?): Unit? = msg?.let { showToast(it) }

    /**
     * Unit is returned explicitly because the navigator declares Unit? for these calls.
     */
    override fun showMsg(msgResId: Int): Unit? {
        showToast(msgResId)
        return Unit
    }

    override fun showError(t: Throwable): Unit? {
        showThrowable(t)
        return Unit
    }
}
