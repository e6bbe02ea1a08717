/*
 * Gives each screen a shared setup: onCreate injects dependencies, which fills vm, before
 * super.onCreate, then binds the layout and runs the status bar, toolbar and UI hooks in that
 * order. Back key presses go through onBack, with clear running first, so leaving plays a slide
 * animation. One loading dialog is created lazily and reused.
 */
package com.h3c.genshu.ui.base

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.h3c.genshu.R
import com.h3c.genshu.ui.login.LoginActi
import com.h3c.genshu.utils.getColorById
import com.h3c.genshu.utils.isNetworkConnected
import com.h3c.genshu.utils.showToast
import com.h3c.genshu.utils.dialog.showLoadingDialog
import com.h3c.genshu.widget.InputEditText
import com.jaeger.library.StatusBarUtil
import com.umeng.analytics.MobclickAgent
import dagger.android.AndroidInjection
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject

abstract class BaseActivity<T : ViewDataBinding, VM : BaseViewModel<*>> : AppCompatActivity(),
    BaseFragment.Callback, LifecycleOwner {
    @Inject
    protected lateinit var vm: VM
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // Must precede initDataBinding, which reads the lateinit vm; before injection that read
        // would throw.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        initDataBinding()
        this.initStatusBar()
        this.initToolbar()
        this.initUI()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getBindingVariable(): Int

    private fun initDataBinding() {
        val binding = DataBindingUtil.setContentView<T>(this, getLayoutId())
        // Exposes the view model to layout expressions under the subclass's variable id, and
        // executePendingBindings applies it immediately.
        binding.setVariable(getBindingVariable(), vm)
        binding.executePendingBindings()
    }

    open fun initStatusBar() {
        StatusBarUtil.setColor(this, applicationContext.getColorById(R.color.colorPrimary), 0)
    }

    /**
     * True when the touch lies inside the view's rectangle, edges included, with loc holding its
     * left and top. With loc [100, 200] and a 50×40 view, (150, 240) is inside and (151, 240) is
     * not.
     */
    protected fun isInViewLoc(ev: MotionEvent, view: InputEditText, loc: IntArray) = !(
            ev.x < loc[0] || ev.x > loc[0] + view.width || ev.y < loc[1] || ev.y > loc[1] + view.height)

    open fun initToolbar() {
    }

    open fun initUI() {

    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        // Released once the screen is gone; a stop alone (another screen on top) keeps it.
        releaseMemory()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Runs clear before the system handles back, so subclasses can reset state while the
        // screen still exists.
        clear()
        super.onBackPressed()
    }

    open fun releaseMemory() {
        vm.releaseMemory()
    }

    open fun clear() {
    }

    open fun onBack(inAnim: Int = R.anim.enter_from_left_to_right, outAnim: Int = R.anim.exit_to_right) {
        onBackPressed()
        overridePendingTransition(inAnim, outAnim)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //拦截返回按键，带动画返回上一界面
        if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            onBack()
            // Returning true consumes the key, so the default back handling does not also run.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun goToLoginView(invalidToken: Boolean = false) {
        val bundle: Bundle = Bundle()
        bundle.putBoolean(LoginActi.KEY_INVALID_TOKEN, invalidToken)
        val intent: Intent = Intent(this, LoginActi::class.java)
        // Clearing the task removes every screen below, leaving login alone, with the
        // invalid-token flag in its extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(bundle)
        startActivity(intent)

        finish()
        overridePendingTransition(R.anim.enter_from_left_to_right, R.anim.exit_to_right)
    }

    fun showLoading() {
        // Cancels any visible dialog first, so repeated calls restart it, and reuses one dialog
        // instance.
        hideLoading()
        if (progressDialog == null) {
            progressDialog = this.showLoadingDialog()
        }
        progressDialog?.show()
    }

    fun hideLoading() = progressDialog?.run {
        if (isShowing) {
            cancel()
        }
    }

    fun showThrowable(t: Throwable) {
        // Connection and timeout failures give a server-connection message, Gson parse failures a
        // data-parse message, anything else a generic request error.
        when (t) {
            is ConnectException, is SocketTimeoutException -> showToast(R.string.error_connect_server)
            is JsonParseException, is JsonSyntaxException -> showToast(R.string.error_parse_data)
            else -> showToast(R.string.error_request_call)
        }
    }

    fun isNetworkConnected() = applicationContext.isNetworkConnected()

    fun showToast(msg: String) {
        applicationContext.showToast(msg)
    }

    fun showToast(@StringRes msg: Int) {
        applicationContext.showToast(msg)
    }

    override fun onFragmentAttached() {
    }

    override fun onFragmentDetached(tag: String) {

    }

    open fun onImageClicked(clickUrl: String, urls: List<String>) {
    }
}
