/*
 * Drives a sign-up and password-reset screen: it requests a phone verification code, checks the
 * code the user types, then either registers the account or changes the password. fetchAuthCode
 * must run first. On success it stores the server's code in authCode and starts a per-second
 * countdown that locks the fetch button. registerUserOrUpdatePwd compares the typed code with that
 * stored value and picks the register or reset request by type; the reset path then calls
 * userLogin. Each successful path saves the returned User through dbHelper and sends the navigator
 * to the main view.
 */
package com.h3c.genshu.ui.login.regi

import androidx.databinding.ObservableField
import com.h3c.genshu.R
import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.model.LoginBody
import com.h3c.genshu.data.model.RegisterBody
import com.h3c.genshu.data.model.UpdatePwdBody
import com.h3c.genshu.data.model.User
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.ui.base.BaseNavigator
import com.h3c.genshu.ui.base.BaseViewModel
import com.h3c.genshu.ui.login.LoginViewModel
import com.h3c.genshu.utils.HideLoading
import com.h3c.genshu.utils.LoadingOnSubscribe
import com.h3c.genshu.utils.rx.SchedulerProvider
import com.h3c.genshu.utils.handleThrowable
import com.h3c.genshu.utils.isTextEquals
import com.h3c.genshu.utils.showLoading
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class RegiViewModel(private val dbHelper: DbHelper,
                    private val apiService: ApiService,
                    private val schedulerProvider: SchedulerProvider)
    : BaseViewModel<RegiNavigator>() {

    /**
     * Kept apart from compositeDisposable so that resetAuthCodeView can clear the countdown on its
     * own without cancelling network requests.
     */
    var timer: CompositeDisposable = CompositeDisposable() // 计时器

    /**
     * Stays null until a fetch succeeds with a positive expire. Every typed code is compared
     * against it before a request is sent.
     */
    var authCode: String? = null    // 服务器返回的验证码
    /**
     * Any value other than 1 or 3 still fetches a code as type 1, but registerUserOrUpdatePwd then
     * sends no request.
     */
    var type = 1  // 默认为注册  1:注册 3:忘记密码
    val btnText = ObservableField<String>()
    val title = ObservableField<String>()

    fun fetchAuthCode(phoneNumber: String) {
        // type == 3 为忘记密码
        val baseNavigator: BaseNavigator = navigator!!
        // The inner subscribeOn runs the request on the io scheduler. The outer one runs
        // doOnSubscribe, which shows loading, on the ui scheduler. Results are delivered on ui.
        compositeDisposable.add(this.apiService.fetchAuthCode(if (type != 3) 1 else 3, phoneNumber)
                .onTerminateDetach()
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe(LoadingOnSubscribe(baseNavigator, LoadingStyle.NONE))
                .subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    result?.run {
                        if (this.code == 200) {
                            // A zero or negative expire leaves authCode unchanged and the button
                            // clickable, because no countdown starts.
                            if (this.expire > 0) {
                                // The countdown always starts at 60, whatever the returned expire
                                // is.
                                authCodeCountDown(60L) //   倒计时,设置事件响应
                                this@RegiViewModel.authCode = this.authCode    // 保存验证码
                            } else
                                navigator!!.showMsg(R.string.auth_code_expire_must_larger_than_0)
                        } else
                            navigator!!.showMsg(this.msg)
                    }
                }, {
                    // The loading indicator is hidden here because the completion action,
                    // HideLoading, never runs after an error.
                    handleThrowable(baseNavigator, it)
                    baseNavigator.showLoading(LoadingStyle.NONE, false)
                }, HideLoading(baseNavigator, LoadingStyle.NONE)))
    }


    /**
     * 获取验证码倒计时
     */
    private fun authCodeCountDown(counts: Long) {
        // interval emits 0, 1, 2 and so on each second, starting at once. take(60) keeps 0..59,
        // and map turns them into 60..1. Completion then restores the button about 59 seconds
        // after the fetch.
        timer.add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe { navigator!!.setAuthCodeClickable(false) }
                .subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui())
                .take(counts)
                .map { counts - it }
                .subscribe({ navigator!!.setAuthCodeText(R.string.re_fetch_auth_code, it.toInt()) },
                        { resetAuthCodeView() },
                        { resetAuthCodeView() }))// 完成
    }

    /**
     * 重置验证码UI
     */
    private fun resetAuthCodeView() {
        val navigator = navigator!!
        navigator.setAuthCodeClickable(true)    // 设置点击监听
        navigator.setAuthCodeText(R.string.fetch_auth_code) // 设置文本
        // This disposes the countdown, so calling it from the register or reset results unlocks
        // the button even while seconds remain.
        timer.clear() // 清楚
    }

    // The countdown stops with the screen, as its requests do.
    override fun releaseMemory() {
        super.releaseMemory()
        timer.clear()
    }


    fun registerUserOrUpdatePwd(phoneNumber: String, _authCode: String, password: String) {
        // The code is checked locally first, so a mismatch sends no request.
        if (!_authCode.isTextEquals(this.authCode)) {
            navigator!!.showMsg(R.string.auth_code_is_wrong)
            return
        }
        // On register, every outcome except a thrown error resets the code button. The User is
        // saved only on code 200 with non-null data.
        if (type == 1) {
            val baseNavigator: BaseNavigator = navigator!!
            compositeDisposable.add(this.apiService.registerUser(RegisterBody(phoneNumber, _authCode, password))
                    .onTerminateDetach()
                    .subscribeOn(schedulerProvider.io())
                    .doOnSubscribe(LoadingOnSubscribe(baseNavigator, LoadingStyle.PD_STYLE))
                    .subscribeOn(schedulerProvider.ui())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ result ->
                        if (result == null) {
                            baseNavigator.showMsg("获取响应体为空")
                            resetAuthCodeView()
                            return@subscribe
                        }

                        if (result.code == 200) {
                            if (result.data == null) {
                                baseNavigator.showMsg("获取数据为空")
                                resetAuthCodeView()
                                return@subscribe
                            }
                            val user: User = result.data!!
                            resetAuthCodeView() // 操作成功后，重置获取验证码View
                            // 操作数据库
                            this.dbHelper.updateOrInsertUser(user)
                            // 跳转到主界面
                            navigator!!.go2MainView()
                        } else {
                            resetAuthCodeView() // 重置获取验证码View
                            // Code 521 sends the user to the login view instead of showing the
                            // server message.
                            if (result.code == 521)
                                baseNavigator.go2LoginView(true)
                            else
                                baseNavigator.showMsg(result.msg)
                        }
                    }, {
                        handleThrowable(baseNavigator, it)
                        baseNavigator.showLoading(LoadingStyle.PD_STYLE, false)
                    }, HideLoading(baseNavigator, LoadingStyle.PD_STYLE)))
        } else if (type == 3) {
            val baseNavigator: BaseNavigator = navigator!!
            // UpdatePwdBody takes phone, password and code in that order. RegisterBody puts the
            // code second.
            compositeDisposable.add(this.apiService.updatePwd(UpdatePwdBody(phoneNumber, password, _authCode))
                    .onTerminateDetach()
                    .subscribeOn(schedulerProvider.io())
                    .doOnSubscribe(LoadingOnSubscribe(baseNavigator, LoadingStyle.PD_STYLE))
                    .subscribeOn(schedulerProvider.ui())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ result ->
                        resetAuthCodeView() // 重置获取验证码View
                        // The button was already reset above, so a null result ends quietly with
                        // the button unlocked.
                        result?.run {
                            if (this.code == 200) {
                                // The new password is used at once to log in, so the user reaches
                                // the main view without typing it again.
                                userLogin(phoneNumber, password)    // 采用手机号密码登录
                            } else
                                navigator!!.showMsg(this.msg)
                        }
                    }, {
                        handleThrowable(baseNavigator, it)
                        baseNavigator.showLoading(LoadingStyle.PD_STYLE, false)
                    }, HideLoading(baseNavigator, LoadingStyle.PD_STYLE)))
        }
    }


    /**
     * Logs in with the phone number as loginName and the server login type. On code 200 with data,
     * the user is saved and the main view opens. Otherwise the server message or a missing-data
     * message is shown, and errors hide the PD_STYLE dialog as the other requests do.
     */
    private fun userLogin(account: String, password: String) {
        val baseNavigator: BaseNavigator = navigator!!
        compositeDisposable.add(this.apiService.userLogin(LoginBody(loginName = account, password = password, type = LoginViewModel.TYPE_LOGIN_FOR_SERVER))
                .onTerminateDetach()
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe(LoadingOnSubscribe(baseNavigator, LoadingStyle.PD_STYLE))
                .subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    result?.run {
                        if (this.code == 200) {
                            if (this.data != null) {
                                dbHelper.updateOrInsertUser(this.data!!)
                                navigator!!.go2MainView()
                            } else
                                navigator!!.showMsg(R.string.user_data_cannot_be_null)
                        } else
                            navigator!!.showMsg(this.msg)
                    }
                }, {
                    handleThrowable(baseNavigator, it)
                    baseNavigator.showLoading(LoadingStyle.PD_STYLE, false)
                }, HideLoading(baseNavigator, LoadingStyle.PD_STYLE)))
    }



}
