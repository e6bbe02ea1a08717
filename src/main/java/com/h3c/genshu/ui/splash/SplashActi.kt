/*
 * The launcher screen's flow hangs on vm.isFirst. When it is true, the guide pager gets a
 * SplashAdapter and a tap detector; otherwise vm.delay runs. go2LoginView and go2MainView leave
 * for LoginActi or MainActi through starter.
 */
package com.h3c.genshu.ui.splash

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.h3c.genshu.BR
import com.h3c.genshu.R
import com.h3c.genshu.databinding.ActiSplashBinding
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.ui.login.LoginActi
import com.h3c.genshu.ui.main.MainActi
import com.h3c.genshu.utils.starter

/**
 * The launcher screen. On the first run it shows the guide pages, which a tap on the last page
 * ends; on later runs it waits a second. Then the main screen opens for a stored user, the login
 * screen otherwise.
 */
class SplashActi : BaseActivity<ActiSplashBinding, SplashViewModel>(), SplashNavigator {

    override fun getLayoutId(): Int = R.layout.acti_splash

    override fun getBindingVariable(): Int = BR.viewModel

    override fun initUI() {
        super.initUI()
        vm.setNavigator(this)
        if (vm.isFirst()) showGuide() else vm.delay()
    }

    private fun showGuide() {
        // The layout's root is the first child of the content frame, and getBinding needs that
        // root view; the !! throws if no binding is attached to it.
        val content = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val pager = DataBindingUtil.getBinding<ActiSplashBinding>(content)!!.viewPager
        val adapter = SplashAdapter()
        pager.adapter = adapter
        val tapDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Only a tap on the last page counts; with three pages that is index 2.
                if (pager.currentItem == adapter.count - 1) {
                    // The guide is shown once: the flag is cleared before the next screen opens.
                    vm.setFirst(false)
                    vm.openNextView()
                }
                // Returning false here and in the touch listener leaves every event to the pager,
                // so swiping between pages keeps working.
                return false
            }
        })
        pager.setOnTouchListener { _, event ->
            tapDetector.onTouchEvent(event)
            false
        }
    }

    override fun go2LoginView() = starter<LoginActi>(finish = true)

    override fun go2MainView() = starter<MainActi>(finish = true)

    override fun showLoading(isLoading: Boolean): Unit? = if (isLoading) showLoading() else hideLoading()

    override fun showMsg(msg: String?): Unit? = msg?.let { showToast(it) }

    override fun showMsg(msgResId: Int): Unit? = showToast(msgResId)

    override fun showError(t: Throwable): Unit? = showThrowable(t)
}
