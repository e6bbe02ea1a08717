/*
 * Runs a login screen with two modes: username and password (et1 and et2 inside cl1), or phone
 * number and auth code (et3 and et4 inside cl2), switched by tv3. The flag isLoginByNoPwd decides
 * which pair startLogin checks, which panel shows and which fields the touch handler tests.
 * Checked input goes to the view model, which reports back through the LoginNavigator methods
 * registered in initUI: auth-code button state, messages, loading, and moving to the main,
 * register or bind screens. Third-party sign-in starts with thirdAuth, and its result only arrives
 * if onActivityResult passes data on to UMShareAPI.
 */
package com.h3c.genshu.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.h3c.genshu.BR
import com.h3c.genshu.R
import com.h3c.genshu.databinding.ActiLoginBinding
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.ui.login.bind.BindActi
import com.h3c.genshu.ui.login.regi.RegiActi
import com.h3c.genshu.ui.main.MainActi
import com.h3c.genshu.utils.getColorById
import com.h3c.genshu.utils.enterPhoneNumber
import com.h3c.genshu.utils.hideInputMethod
import com.h3c.genshu.utils.setCutoutWithFullscreen
import com.h3c.genshu.utils.isPhoneNumber
import com.h3c.genshu.utils.isViewEmpty
import com.h3c.genshu.utils.nextEtShowIm
import com.h3c.genshu.utils.removeSpace
import com.h3c.genshu.utils.setVisibleOrGone
import com.h3c.genshu.utils.thirdAuth
import com.h3c.genshu.utils.dialog.builderDialog
import com.h3c.genshu.utils.dialog.config
import com.jaeger.library.StatusBarUtil
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.acti_login.*

class LoginActi : BaseActivity<ActiLoginBinding, LoginViewModel>(), LoginNavigator {

    // False means password mode. Only updateLoginMethod flips it; startLogin, dispatchTouchEvent
    // and updateLoginText read it.
    private var isLoginByNoPwd = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the window is set up before the base class does its own
        // creation steps.
        setCutoutWithFullscreen(false, hiddenStatusBar = false)
        super.onCreate(savedInstanceState)
    }

    override fun initStatusBar() {
        // Status bar colour is transparent, with an alpha argument of 0.
        StatusBarUtil.setColor(this, applicationContext.getColorById(android.R.color.transparent), 0)
    }

    override fun initUI() {
        // Registered before anything else in initUI, so view-model callbacks already have a
        // target.
        vm.setNavigator(this)
        setClickListener()
        intent?.let {
            // The dialog only shows when the launching intent sets this extra to true. A missing
            // extra reads as false.
            if (it.getBooleanExtra(KEY_INVALID_TOKEN, false)) {
                val view = layoutInflater.inflate(R.layout.dialog_for_tip, null)
                val dialog = view.builderDialog(this, R.style.DialogScaleInOut)
                view.findViewById<AppCompatTextView>(R.id.tip).text = "提示"
                val noteView = view.findViewById<AppCompatTextView>(R.id.note)
                noteView.gravity = Gravity.CENTER
                noteView.text = "该账户已在其它设备上登录，若非本人操作请尽快修改密码！"
                view.findViewById<AppCompatTextView>(R.id.confirm).setOnClickListener(
                    View.OnClickListener { dialog.dismiss() }
                )
                // The cancel button is hidden, so confirm is the only button and it just dismisses
                // the dialog.
                view.findViewById<View>(R.id.cancel).setVisibleOrGone(false)
                dialog.config(cancelEnabled = true, widthPt = 0.8)
            }
        }
        // isLoginByNoPwd starts false, so the first label names the auth-code mode, which is the
        // one the user can switch to.
        updateLoginText()
    }

    private fun setClickListener() {
        // Returning true consumes every editor action, not just NEXT.
        et1.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                nextEtShowIm(et2)
            }
            true
        }
        et2.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                applicationContext.hideInputMethod(et2)
            }
            // Login starts on any editor action from et2, but the keyboard is only hidden for
            // DONE.
            startLogin()
            true
        }
        et3.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                nextEtShowIm(et4)
            }
            true
        }
        et3.enterPhoneNumber()
        et4.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                applicationContext.hideInputMethod(et4)
            }
            startLogin()
            true
        }
        tv12.setOnClickListener { fetchAuthCode() }
        login.setOnClickListener { startLogin() }
        tv3.setOnClickListener { updateLoginMethod() }
    }

    private fun fetchAuthCode() {
        if (et3.isViewEmpty()) {
            showMsg(R.string.phone_number_cannot_be_null)
            return
        }
        // Spaces are removed before the length check, so a number typed with spacing still counts
        // 11 digits. Anything shorter fails before isPhoneNumber is called.
        val phone = et3.getTextContent().replace(" ", "")
        if (phone.length < 11 || !phone.isPhoneNumber()) {
            showMsg(R.string.phone_number_is_illegal)
            return
        }
        vm.fetchAuthCode(phone)
    }

    private fun startLogin() {
        if (!isLoginByNoPwd) {
            if (et1.isViewEmpty()) {
                showMsg(R.string.please_enter_user_name)
                return
            }
            if (et2.isViewEmpty()) {
                showMsg(R.string.please_enter_password)
                return
            }
            currentFocus?.let {
                applicationContext.hideInputMethod(it)
            }
            // Username and password are passed exactly as typed, with no trimming.
            vm.onServerLogin(et1.getTextContent(), et2.getTextContent())
        } else {
            if (et3.isViewEmpty()) {
                showMsg(R.string.please_enter_phone_number)
                return
            }
            if (et4.isViewEmpty()) {
                showMsg(R.string.please_enter_auth_code)
                return
            }
            currentFocus?.let {
                applicationContext.hideInputMethod(it)
            }
            // Spaces are removed from the phone number, but the auth code is sent as typed.
            vm.onAuthCodeLogin(et3.getTextContent().removeSpace(), et4.getTextContent())
        }
    }

    private fun updateLoginMethod() {
        if (isLoginByNoPwd) {
            // The outgoing panel is hidden before beginDelayedTransition, so only the incoming
            // panel's appearance is animated.
            cl2.setVisibleOrGone(false)
        } else {
            cl1.setVisibleOrGone(false)
        }
        // Going to auth-code mode slides in from the right. Going back to password mode slides in
        // from the left.
        val slide = Slide(if (!isLoginByNoPwd) Gravity.RIGHT else Gravity.LEFT)
        TransitionManager.beginDelayedTransition(fl, slide)
        if (isLoginByNoPwd) {
            cl1.setVisibleOrGone(true)
        } else {
            cl2.setVisibleOrGone(true)
        }
        // The flag flips only after the panels swap, so updateLoginText reads the new mode.
        isLoginByNoPwd = !isLoginByNoPwd
        updateLoginText()
    }

    private fun updateLoginText() {
        // The label always names the other mode, the one a tap would switch to.
        vm.loginMethod.set(if (isLoginByNoPwd) "密码登录" else "验证码登录")
    }

    override fun setAuthCodeClickable(clickable: Boolean) {
        tv12.isClickable = clickable
    }

    override fun setAuthCodeText(@StringRes stringId: Int) {
        tv12.setText(stringId)
    }

    override fun setAuthCodeText(@StringRes stringId: Int, time: Int) {
        // time fills the format argument of the string resource, which lets the button show a
        // countdown.
        tv12.text = applicationContext.getString(stringId, time)
    }

    override fun go2RegOrPwdView(type: Int) {
        val bundle = Bundle()
        // The view model's type value is passed through unchanged for RegiActi to read.
        bundle.putInt(RegiActi.KEY_TYPE, type)
        val intent = Intent(this, RegiActi::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        overridePendingTransition(R.anim.enter_from_right_to_left, R.anim.exit_to_left)
    }

    override fun onWechatLogin() {
        // thirdAuth hands its result map to thirdLogin along with the platform's type constant.
        thirdAuth(SHARE_MEDIA.WEIXIN) { thirdLogin(LoginViewModel.TYPE_LOGIN_FOR_WECHAT, it) }
    }

    override fun onSinaLogin() {
        thirdAuth(SHARE_MEDIA.SINA) { thirdLogin(LoginViewModel.TYPE_LOGIN_FOR_SINA, it) }
    }

    override fun onQqLogin() {
        thirdAuth(SHARE_MEDIA.QQ) { thirdLogin(LoginViewModel.TYPE_LOGIN_FOR_QQ, it) }
    }

    // The sign-in service reports the account under its unified key "uid".
    private fun thirdLogin(type: Int, data: Map<String, String>?) {
        // A null map or a missing uid does nothing, with no message to the user.
        data?.get("uid")?.let { vm.thirdLogin(type, it) }
    }

    override fun bindThird(type: Int, openId: String?) {
        val bundle = Bundle()
        bundle.putString(BindActi.KEY_OPEN_ID, openId)
        // The bind screen gets the type minus two. For example, a type of 4 arrives as 2.
        bundle.putInt(BindActi.KEY_OPEN_TYPE, type - 2)
        val intent = Intent(this, BindActi::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        overridePendingTransition(R.anim.enter_from_right_to_left, R.anim.exit_to_left)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passing the result on lets the social SDK finish sign-in flows that come back through an
        // activity result. Without it, the thirdAuth callbacks would not fire for those flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    // Hides the keyboard when a touch starts outside both visible input fields
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            // Only the two fields of the current mode are tested, and only on ACTION_DOWN. Each
            // IntArray receives that field's on-screen x and y.
            if (!isLoginByNoPwd) {
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    val leftTop1 = IntArray(2)
                    et1.getLocationOnScreen(leftTop1)
                    val leftTop2 = IntArray(2)
                    et2.getLocationOnScreen(leftTop2)
                    if (!isInViewLoc(ev, et1, leftTop1) && !isInViewLoc(ev, et2, leftTop2)) {
                        currentFocus?.let {
                            applicationContext.hideInputMethod(ev, it)
                        }
                    }
                }
            } else {
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    val leftTop1 = IntArray(2)
                    et3.getLocationOnScreen(leftTop1)
                    val leftTop2 = IntArray(2)
                    et4.getLocationOnScreen(leftTop2)
                    if (!isInViewLoc(ev, et3, leftTop1) && !isInViewLoc(ev, et4, leftTop2)) {
                        currentFocus?.let {
                            applicationContext.hideInputMethod(ev, it)
                        }
                    }
                }
            }
        }
        // The event is always passed on, so the touch still reaches its target after the keyboard
        // hides.
        return super.dispatchTouchEvent(ev)
    }

    override fun releaseMemory() {
        // A disposed CompositeDisposable disposes anything added later straight away, so the view
        // model cannot resubscribe after this. The auth-code countdown stops too.
        vm.compositeDisposable.dispose()
        // Stops the auth-code countdown timer.
        vm.timer.dispose()
    }

    // Returns Unit? to match the navigator signature.
    override fun showLoading(isLoading: Boolean): Unit? =
        if (isLoading) showLoading() else hideLoading()

    // A null message shows no toast and returns null.
    override fun showMsg(msg: String?): Unit? =
        msg?.let { showToast(it) }

    override fun showMsg(msgResId: Int): Unit? {
        showToast(msgResId)
        return Unit
    }

    override fun showError(t: Throwable): Unit? {
        showThrowable(t)
        return Unit
    }

    override fun go2MainView() {
        startActivity(Intent(this, MainActi::class.java).apply {
            // Clearing the task, together with finish, leaves login off the back stack, so Back
            // from the main screen does not come back here.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        finish()
        overridePendingTransition(R.anim.enter_from_right_to_left, R.anim.exit_to_left)
    }

    // The view model is bound to the layout's viewModel variable, which is how loginMethod reaches
    // the toggle text.
    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId() = R.layout.acti_login

    companion object {
        /**
         * initUI reads this extra. Callers set it to true to show the dialog about a login on
         * another device.
         */
        const val KEY_INVALID_TOKEN = "KEY_INVALID_TOKEN"
    }
}
