/*
 * Shows the images whose URLs come in the intent, once the view model's startConvert hands them
 * back through afterConvert. initUI records the start index before calling startConvert.
 * afterConvert builds the pager, the counter and the tap-to-close listener.
 */
package com.h3c.genshu.ui.image

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.OnViewTapListener
import com.h3c.genshu.BR
import com.h3c.genshu.R
import com.h3c.genshu.databinding.ActiImageBinding
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.widget.HackyViewPager

/**
 * Pages through the images handed over in KEY_URLS, starting at KEY_INDEX, with "i/n" below;
 * a tap on an image closes the viewer.
 */
class ImageActi : BaseActivity<ActiImageBinding, ImageViewModel>(), ImageNavigator {

    private var index = 0

    override fun getLayoutId(): Int = R.layout.acti_image

    override fun getBindingVariable(): Int = BR.viewModel

    override fun initUI() {
        super.initUI()
        vm.setNavigator(this)
        // Read before startConvert because afterConvert uses it; a missing extra starts at the
        // first image.
        index = intent.getIntExtra("KEY_INDEX", 0)
        vm.startConvert(intent.getStringArrayListExtra("KEY_URLS") ?: arrayListOf())
    }

    override fun afterConvert(urls: List<String>) {
        val pager = findViewById<HackyViewPager>(R.id.hvp)
        val counter = findViewById<AppCompatTextView>(R.id.tv1)
        pager.adapter = ImageAdapter(urls).apply {
            // A tap on any image closes the viewer with the gradient animations.
            setOnViewTapListener(OnViewTapListener { _, _, _ ->
                onBack(R.anim.gradient_in, R.anim.gradient_out)
            })
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The counter is 1-based: position 4 of 5 images reads 5/5.
                counter.text = "${position + 1}/${urls.size}"
            }
        })
        pager.currentItem = index
        // Needed because setting the current item to the page already shown fires no page-selected
        // event. pager.currentItem is read rather than index because ViewPager clamps an
        // out-of-range index.
        counter.text = "${pager.currentItem + 1}/${urls.size}"
    }

    override fun showLoading(isLoading: Boolean): Unit? = if (isLoading) showLoading() else hideLoading()

    override fun showMsg(msg: String?): Unit? = msg?.let { showToast(it) }

    override fun showMsg(msgResId: Int): Unit? = showToast(msgResId)

    override fun showError(t: Throwable): Unit? = showThrowable(t)
}
