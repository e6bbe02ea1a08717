/*
 * A screen that loads one URL into a WebView taken from its layout. initUI reads the title and URL
 * from the starting intent, puts the title in vm.title, hooks the toolbar's back arrow to onBack
 * and ties page progress to a progress bar. The WebView is looked up once, on first use, and then
 * follows the activity's pause, resume and destroy.
 */
package com.h3c.genshu.ui.wv

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.h3c.genshu.BR
import com.h3c.genshu.R
import com.h3c.genshu.databinding.ActiWvBinding
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.utils.finalDestroy
import com.h3c.genshu.utils.initSettings
import com.h3c.genshu.utils.pause
import com.h3c.genshu.utils.resume
import com.h3c.genshu.utils.setVisibleOrGone

/**
 * Shows the page at KEY_URL under the title KEY_TITLE.
 */
class WvActi : BaseActivity<ActiWvBinding, WvViewModel>(), WvNavigator {

    companion object {
        const val KEY_URL = "KEY_URL"
        const val KEY_TITLE = "KEY_TITLE"
    }

    /**
     * by lazy defers the lookup until initUI first uses the view, then keeps that same view.
     */
    private val wv by lazy { findViewById<WebView>(R.id.wv) }

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.acti_wv

    override fun initUI() {
        vm.setNavigator(this)
        vm.title.set(intent?.getStringExtra(KEY_TITLE))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The action bar's own title is turned off, so the title text goes only to vm.title.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onBack() }
        val pb = findViewById<ProgressBar>(R.id.pb_loading)
        wv.initSettings()
        // Links stay in this screen instead of opening a browser.
        wv.webViewClient = WebViewClient()
        wv.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                pb.progress = newProgress
                // Progress runs from 0 to 100: at 60 the bar shows 60, and at 100 it is gone.
                pb.setVisibleOrGone(newProgress < 100)
            }
        }
        // With no KEY_URL extra, nothing is loaded.
        intent?.getStringExtra(KEY_URL)?.let { wv.loadUrl(it) }
    }

    override fun onPause() {
        super.onPause()
        wv.pause()
    }

    override fun onResume() {
        super.onResume()
        wv.resume()
    }

    override fun onDestroy() {
        // The WebView is torn down before the activity's own onDestroy runs.
        wv.finalDestroy()
        super.onDestroy()
    }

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
