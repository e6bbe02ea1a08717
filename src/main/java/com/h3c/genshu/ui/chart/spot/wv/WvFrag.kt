/*
 * Fragment that shows one piece of content in a WebView, chosen by an id passed through its
 * arguments Bundle and looked up in the host ChartActi's contentMap. newInstance stores the id,
 * and initUI reads it back, registers this fragment as the view model's navigator and applies the
 * WebView settings. onStart then loads the content at most once, guarded by hasLoad. Pause and
 * resume are forwarded to the WebView. releaseMemory clears hasLoad and destroys the WebView, so a
 * later onStart would load again. Navigator callbacks send loading state, messages and errors to
 * the activity or to toast helpers.
 */
package com.h3c.genshu.ui.chart.spot.wv

import android.os.Bundle
import com.h3c.genshu.BR
import com.h3c.genshu.R
import com.h3c.genshu.databinding.FragWvBinding
import com.h3c.genshu.ui.base.BaseFragment
import com.h3c.genshu.ui.chart.ChartActi
import com.h3c.genshu.utils.finalDestroy
import com.h3c.genshu.utils.initSettings
import com.h3c.genshu.utils.load
import com.h3c.genshu.utils.pause
import com.h3c.genshu.utils.resume
import kotlinx.android.synthetic.main.frag_wv.*

class WvFrag : BaseFragment<FragWvBinding, WvViewModel>(), WvNavigator {
    companion object {
        private const val KEY_CUR_ID = "KEY_CUR_ID"

        fun newInstance(id: Long): WvFrag {
            val args = Bundle()
            args.putLong(KEY_CUR_ID, id)

            val fragment = WvFrag()
            fragment.arguments = args
            return fragment
        }
    }

    // Stays 0 when the arguments have no id, because getLong falls back to the current value.
    private var curId: Long = 0

    private var hasLoad = false


    override fun getLayoutId(): Int {
        return R.layout.frag_wv
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initUI() {
        arguments?.apply {
            curId = getLong(KEY_CUR_ID, curId)
        }

        vm.setNavigator(this)

        initWv()
    }

    private fun initWv() {
        wv.initSettings()
    }

    override fun onStart() {
        super.onStart()
        // Load the content only once, and only when attached to an activity
        if (!hasLoad && baseActivity != null) {
            // The host must be a ChartActi for this cast. If contentMap has no entry for curId,
            // nothing loads, but hasLoad is still set, so no retry happens until releaseMemory.
            baseActivity?.also { acti ->
                (acti as ChartActi).contentMap[curId]?.also { json ->
                    wv.load(acti, json)
                }
            }
            hasLoad = true
        }
    }

    override fun onPause() {
        super.onPause()
        wv.pause()
    }

    override fun onResume() {
        super.onResume()
        wv.resume()
    }

    override fun releaseMemory() {
        hasLoad = false
        wv.finalDestroy()
    }

    // Returns null when no activity is attached, which is why these callbacks return Unit?.
    override fun showLoading(isLoading: Boolean): Unit? {
        return baseActivity?.run {
            if (isLoading)
                showLoading()
            else
                hideLoading()
        }
    }

    override fun showMsg(msg: String?): Unit? {
        return msg?.run { showToast(this) }
    }

    override fun showMsg(msgResId: Int): Unit? {
        return showToastResId(msgResId)
    }

    override fun showError(t: Throwable): Unit? {
        return showThrowable(t)
    }
}
