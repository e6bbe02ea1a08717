/*
 * Base for data-bound fragments with an injected view model. onAttach injects and records a
 * BaseActivity host, and onCreateView inflates getLayoutId and binds vm under getBindingVariable.
 * onViewCreated runs initUI, onDestroyView releases the view model's requests, and onDetach tells
 * the host and forgets it. The toast and error helpers go through the host, so they do nothing
 * while detached.
 */
package com.h3c.genshu.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseFragment<T : ViewDataBinding, VM : BaseViewModel<*>> : Fragment() {
    /**
     * Filled by AndroidSupportInjection in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var vm: VM

    /**
     * The hosting activity while attached, null before attach and after detach.
     */
    var baseActivity: BaseActivity<*, *>? = null
        private set

    /**
     * Told by its fragments when they attach and detach.
     */
    interface Callback {
        fun onFragmentAttached()

        fun onFragmentDetached(tag: String)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getBindingVariable(): Int

    override fun onAttach(context: Context) {
        // Injected first, so vm is set before the view is built.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // A host that is not a BaseActivity is neither recorded nor told, and the helpers below
        // stay no-ops.
        if (context is BaseActivity<*, *>) {
            baseActivity = context
            context.onFragmentAttached()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
        binding.setVariable(getBindingVariable(), vm)
        // Applies the binding now, so the first frame already shows vm's values.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views exist from here on, so initUI may look them up.
        initUI()
    }

    open fun initUI() {
    }

    override fun onDestroyView() {
        releaseMemory()
        super.onDestroyView()
    }

    override fun onDetach() {
        // A fragment added without a tag reports an empty string.
        baseActivity?.onFragmentDetached(tag ?: "")
        baseActivity = null
        super.onDetach()
    }

    open fun releaseMemory() {
        vm.releaseMemory()
    }

    fun showToast(msg: String) {
        baseActivity?.showToast(msg)
    }

    fun showToastResId(@StringRes msgResId: Int) {
        baseActivity?.showToast(msgResId)
    }

    fun showThrowable(t: Throwable) {
        baseActivity?.showThrowable(t)
    }
}
