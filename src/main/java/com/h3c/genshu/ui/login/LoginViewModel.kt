/*
 * Drives the login screen by calling the API service and reporting results back through the
 * navigator. Fetching an auth code for a phone number stores the returned code and starts a
 * 60-second countdown on the fetch button, and the code the user types must match it before
 * onLogin is sent. Password and third-party logins go to onLogin directly, which on success saves
 * the returned user through the database helper and opens the main view. Network calls are held in
 * compositeDisposable while the countdown is held in the separate timer, so clearing one does not
 * stop the other. A navigator must be attached before any method runs, since each one dereferences
 * it with !!.
 */
package com.h3c.genshu.ui.login

import androidx.databinding.ObservableField
import com.h3c.genshu.R
import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.model.LoginBody
import com.h3c.genshu.data.model.User
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.ui.base.BaseViewModel
import com.h3c.genshu.utils.HideLoading
import com.h3c.genshu.utils.LoadingOnSubscribe
import com.h3c.genshu.utils.rx.SchedulerProvider
import com.h3c.genshu.utils.handleThrowable
import com.h3c.genshu.utils.isTextEquals
import com.h3c.genshu.utils.showLoading
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class LoginViewModel(private val dbHelper: DbHelper, private val apiService: ApiService,
                     private val schedulerProvider: SchedulerProvider) : BaseViewModel<LoginNavigator>() {

    /**
     * Login type codes sent as LoginBody.type; onLogin also hands the type to bindThird when the
     * server answers 500.
     */
    companion object {
        const val TYPE_LOGIN_FOR_SERVER = 1
        const val TYPE_LOGIN_FOR_NO_PWD = 2
        const val TYPE_LOGIN_FOR_WECHAT = 3
        const val TYPE_LOGIN_FOR_SINA = 4
        const val TYPE_LOGIN_FOR_QQ = 5
    }

    val loginMethod = ObservableField<String>()
    /**
     * Last code returned by fetchAuthCode; it stays null until a successful fetch, and
     * onAuthCodeLogin checks the typed code against it.
     */
    private var authCode: String? = null
    /**
     * Holds only the countdown subscription, so resetAuthCodeView can clear it without touching
     * pending network calls.
     */
    var timer = CompositeDisposable()

    fun fetchAuthCode(phoneNumber: String) {
        // Captured once so the error and completion callbacks hide the loading indicator on the
        // same navigator that showed it.
        val baseNavigator = navigator!!
        // The later subscribeOn(ui) makes doOnSubscribe show loading on the UI thread, while the
        // earlier subscribeOn(io) runs the request itself off it.
        compositeDisposable.add(apiService.fetchAuthCode(TYPE_LOGIN_FOR_NO_PWD, phoneNumber)
                .onTerminateDetach()
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe(LoadingOnSubscribe(baseNavigator, LoadingStyle.NONE))
                .subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    result?.let {
                        // Only code 200 counts as success; any other code, including null, shows
                        // the server's message.
                        if (it.code != null && it.code == 200) {
                            // A success with expire of 0 or less stores no code, and for any
                            // positive expire the countdown still runs 60 seconds.
                            if (it.expire > 0) {
                                authCodeCountDown(60)
                                authCode = it.authCode
                            } else navigator!!.showMsg(R.string.auth_code_expire_must_larger_than_0)
                        } else navigator!!.showMsg(it.msg)
                    }
                }, {
                    // Loading is hidden here explicitly because the HideLoading completion action
                    // never runs after an error.
                    handleThrowable(baseNavigator, it)
                    baseNavigator.showLoading(LoadingStyle.NONE, false)
                }, HideLoading(baseNavigator, LoadingStyle.NONE)))
    }

    // Ticks once a second and emits the seconds left until a new code may be requested
    private fun authCodeCountDown(expire: Long) {
        // The interval fires at once, so with expire 60 take passes ticks 0 to 59, which map to 60
        // down to 1, and then completion resets the view.
        timer.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe {
                    // Disables the fetch button when the countdown subscribes, on the UI thread
                    // because of the later subscribeOn.
                    navigator!!.setAuthCodeClickable(false)
                }
                .subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui())
                .take(expire)
                .map {
                    expire - it
                }
                .subscribe({
                    navigator!!.setAuthCodeText(R.string.re_fetch_auth_code, it.toInt())
                }, {
                    // Error and completion both restore the button and clear the timer.
                    resetAuthCodeView()
                }, {
                    resetAuthCodeView()
                }))
    }

    private fun resetAuthCodeView() {
        navigator!!.run {
            setAuthCodeClickable(true)
            setAuthCodeText(R.string.fetch_auth_code)
        }
        // Clearing timer disposes any running countdown, so a reset coming from onLogin stops the
        // ticks early.
        timer.clear()
    }

    fun onAuthCodeLogin(phoneNumber: String, _authCode: String) {
        // A mismatch, including when no code was ever fetched, never reaches the server.
        if (!_authCode.isTextEquals(authCode)) {
            navigator!!.showMsg(R.string.auth_code_is_wrong)
            return
        }
        onLogin(LoginBody(phoneNumber, authCode = _authCode, type = TYPE_LOGIN_FOR_NO_PWD))
    }

    fun onServerLogin(name: String, password: String) {
        onLogin(LoginBody(name, password, type = TYPE_LOGIN_FOR_SERVER))
    }

    private fun onLogin(body: LoginBody) {
        val baseNavigator = navigator!!
        // Same threading and loading pattern as fetchAuthCode, but with the PD_STYLE indicator.
        compositeDisposable.add(apiService.userLogin(body)
                .onTerminateDetach()
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe(LoadingOnSubscribe(baseNavigator, LoadingStyle.PD_STYLE))
                .subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    if (body.type == TYPE_LOGIN_FOR_NO_PWD) resetAuthCodeView()
                    // For no-password logins the countdown has already been reset whatever the
                    // result, so a new code can be requested.
                    result?.let {
                        when (it.code) {
                            200 -> {
                                // A 200 without user data is reported as an error instead of
                                // logging in.
                                if (it.data != null) loginSucceed(it.data!!)
                                else navigator!!.showMsg(R.string.user_data_cannot_be_null)
                            }
                            // Code 500 passes the login type and openId to the navigator's
                            // bindThird instead of showing a message.
                            500 -> {
                                navigator!!.bindThird(body.type, body.openId)
                            }
                            else ->
                                navigator!!.showMsg(it.msg)
                        }
                    }
                }, {
                    // Loading hidden explicitly, as in fetchAuthCode, since HideLoading only runs
                    // on completion.
                    handleThrowable(baseNavigator, it)
                    baseNavigator.showLoading(LoadingStyle.PD_STYLE, false)
                }, HideLoading(baseNavigator, LoadingStyle.PD_STYLE)))
    }

    /**
     * These third-party buttons only forward to the navigator and make no request here.
     */
    fun onQqLogin() {
        navigator!!.onQqLogin()
    }

    fun onSinaLogin() {
        navigator!!.onSinaLogin()
    }

    fun onWechatLogin() {
        navigator!!.onWechatLogin()
    }

    fun go2RegOrPwdView(type: Int) {
        navigator!!.go2RegOrPwdView(type)
    }

    /**
     * Only type and openId are set, so name and password stay at the LoginBody defaults.
     */
    fun thirdLogin(type: Int, id: String) {
        onLogin(LoginBody(type = type, openId = id))
    }

    private fun loginSucceed(user: User) {
        // The user is saved through dbHelper before the main view is opened.
        dbHelper.updateOrInsertUser(user)
        navigator!!.go2MainView()
    }

}
