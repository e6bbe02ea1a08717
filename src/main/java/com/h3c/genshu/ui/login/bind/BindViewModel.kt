/*
 * Runs the phone-binding screen: fetchAuthCode requests a code, keeps it in authCode and starts a
 * one-second countdown that locks the fetch button. bindThird first compares the typed code with
 * the stored one and only then posts the bind request. On success it saves the returned user and
 * opens the main view. Network calls live in compositeDisposable and the countdown lives in timer,
 * so resetAuthCodeView can stop the countdown alone without cancelling requests. Every callback
 * goes through navigator!!, so a navigator must be attached before any method runs.
 */
package com.h3c.genshu.ui.login.bind

import androidx.databinding.ObservableField
import com.h3c.genshu.R
import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.model.BindThirdBody
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.ui.base.BaseViewModel
import com.h3c.genshu.utils.handleThrowable
import com.h3c.genshu.utils.isTextEquals
import com.h3c.genshu.utils.rx.SchedulerProvider
import com.h3c.genshu.utils.showLoading
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class BindViewModel(private val dbHelper: DbHelper,
                    private val apiService: ApiService,
                    private val schedulerProvider: SchedulerProvider) : BaseViewModel<BindNavigator>() {

    // 验证码
    var authCode: String? = null

    // 获取验证码控件倒计时器
    var timer = CompositeDisposable()

    // 标题
    val title = ObservableField<String>()

    /**
     * The first argument is always 4. On success the loading indicator is not hidden by onNext;
     * the completion callback hides it.
     */
    fun fetchAuthCode(phoneNumber: String) {
        compositeDisposable.add(
                apiService.fetchAuthCode(4, phoneNumber)
                        .onTerminateDetach()
                        .subscribeOn(schedulerProvider.io())
                        .doOnSubscribe {
                            // The later subscribeOn(ui) makes this callback run on the UI thread,
                            // while the earlier subscribeOn(io) keeps the request itself on the IO
                            // scheduler.
                            navigator!!.showLoading(LoadingStyle.NONE, true)
                        }
                        .subscribeOn(schedulerProvider.ui())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ res ->
                            if (res == null) return@subscribe
                            if (res.code == 200) {
                                // The code is stored and the countdown starts only when the
                                // response code is 200 and expire is positive; with expire 0 a
                                // message is shown and the previous authCode is kept.
                                if (res.expire > 0) {
                                    // The countdown always runs 60 ticks, whatever value expire
                                    // holds.
                                    authCodeCountDown(60)
                                    authCode = res.authCode
                                } else navigator!!.showMsg(R.string.auth_code_expire_must_larger_than_0)
                            } else navigator!!.showMsg(res.msg)
                        }, { err ->
                            handleThrowable(navigator!!, err)
                            navigator!!.showLoading(LoadingStyle.NONE, false)
                        }, {
                            navigator!!.showLoading(LoadingStyle.NONE, false)
                        })
        )
    }

    /**
     * interval emits 0, 1, 2… each second starting at once, and take(time) keeps only the first
     * time ticks. The map turns these into the remaining seconds. For time 60 the label shows 60
     * at once, then 59, and finally 1 at the 59-second mark, after which completion resets the
     * button.
     */
    private fun authCodeCountDown(time: Long) {
        timer.add(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(schedulerProvider.io())
                        .doOnSubscribe {
                            // Locking the button as the countdown starts stops a second fetch
                            // while one is running.
                            navigator!!.setAuthCodeClickable(false)
                        }
                        .subscribeOn(schedulerProvider.ui())
                        .observeOn(schedulerProvider.ui())
                        .take(time)
                        .map { t -> time - t }
                        .subscribe({ num ->
                            navigator!!.setAuthCodeText(R.string.re_fetch_auth_code, num.toInt())
                        }, {
                            resetAuthCodeView()
                        }, {
                            resetAuthCodeView()
                        })
        )
    }

    /**
     * Called when the countdown ends and after every bind outcome, so the button is always
     * unlocked and relabelled once a bind attempt finishes.
     */
    private fun resetAuthCodeView() {
        navigator!!.apply {
            setAuthCodeClickable(true)
            setAuthCodeText(R.string.fetch_auth_code)
        }
        // clear() disposes the running countdown but leaves the container open, so the next
        // authCodeCountDown can add to it again.
        timer.clear()
    }

    // The countdown stops with the screen, as its requests do.
    override fun releaseMemory() {
        super.releaseMemory()
        timer.clear()
    }

    fun bindThird(phoneNumber: String, _authCode: String, type: Int, openId: String) {
        // A mismatch is reported locally and no request is sent. If no code has been fetched yet,
        // the stored authCode is still null.
        if (!_authCode.isTextEquals(this.authCode)) {
            navigator!!.showMsg(R.string.auth_code_is_wrong)
            return
        }

        compositeDisposable.add(
                apiService.bindThird(BindThirdBody(phoneNumber, _authCode, type, openId))
                        .onTerminateDetach()
                        .subscribeOn(schedulerProvider.io())
                        .doOnSubscribe {
                            // Binding uses the PD_STYLE indicator, while fetching a code uses
                            // NONE.
                            navigator!!.showLoading(LoadingStyle.PD_STYLE, true)
                        }
                        .subscribeOn(schedulerProvider.ui())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ res ->
                            if (res == null) {
                                navigator!!.showMsg("获取响应体为空")
                                resetAuthCodeView()
                            } else {
                                if (200 == res.code) {
                                    if (res.data == null) {
                                        navigator!!.showMsg("获取数据为空")
                                        resetAuthCodeView()
                                    } else {
                                        val data = res.data!!
                                        resetAuthCodeView()
                                        // The user is saved before go2MainView is called.
                                        dbHelper.updateOrInsertUser(data)
                                        navigator!!.go2MainView()
                                    }
                                } else {
                                    resetAuthCodeView()
                                    when (res.code) {
                                        // Response code 521 goes to the login view with true
                                        // instead of showing the server message.
                                        521 -> navigator!!.go2LoginView(true)
                                        else -> navigator!!.showMsg(res.msg)
                                    }
                                }
                            }
                        }, { err ->
                            handleThrowable(navigator!!, err)
                            // The indicator is hidden on both error and completion, matching how
                            // it was shown on subscribe.
                            navigator!!.showLoading(LoadingStyle.PD_STYLE, false)
                        }, {
                            navigator!!.showLoading(LoadingStyle.PD_STYLE, false)
                        })
        )
    }
}
