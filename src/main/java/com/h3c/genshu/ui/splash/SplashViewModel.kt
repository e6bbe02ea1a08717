/*
 * Decides where the app goes after the splash screen, and reads or writes the first-start flag
 * through PrefHelper. delay starts a one-second timer whose tick, delivered on the UI scheduler,
 * calls openNextView. openNextView reads the stored user on the IO scheduler, then switches back
 * to the UI scheduler to call the navigator. Both subscriptions are added to compositeDisposable,
 * so they are disposed together with it.
 */
package com.h3c.genshu.ui.splash

import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.model.User
import com.h3c.genshu.data.pref.PrefHelper
import com.h3c.genshu.ui.base.BaseViewModel
import com.h3c.genshu.utils.rx.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

class SplashViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val prefHelper: PrefHelper,
    private val dbHelper: DbHelper
) : BaseViewModel<SplashNavigator>() {

    /**
     * Set from the timer's onSubscribe callback in delay, so it holds the most recent timer
     * subscription.
     */
    private var disposable: Disposable? = null

    private fun cancel() {
        if (disposable != null && disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    fun isFirst(): Boolean {
        return prefHelper.isFirst
    }

    fun setFirst(first: Boolean): Boolean {
        return prefHelper.setFirst(first)
    }

    /**
     * Waits one second, then opens the next view.
     */
    fun delay() {
        // Observable.timer emits a single value and then completes, so each call leads to exactly
        // one openNextView.
        compositeDisposable.add(
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    Consumer<Long> { openNextView() },
                    Consumer<Throwable> { cancel() },
                    Action { cancel() },
                    Consumer<Disposable> { disposable = it })
        )
    }

    /**
     * Opens the main view when a user is stored, the login view otherwise.
     */
    fun openNextView(): Boolean {
        // The returned Boolean is the result of adding this subscription to compositeDisposable,
        // not the navigation outcome.
        return compositeDisposable.add(
            Observable.just(1)
                .subscribeOn(schedulerProvider.io())
                .map { dbHelper.user }
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    Consumer<User> { user ->
                        val navigator = this.navigator!!
                        if (user == null) {
                            navigator.go2LoginView()
                        } else {
                            navigator.go2MainView()
                        }
                    },
                    Consumer<Throwable> {
                        // A failed user read also falls back to the login view, and the ?. call
                        // skips navigation when no navigator is attached.
                        val navigator = this.navigator
                        navigator?.go2LoginView()
                    })
        )
    }
}
