/*
 * Shows a ViewPager of spot pages whose ids come from the hosting ChartActi, and opens on the id
 * passed in the arguments. Left and right arrow buttons step between the pages. hid holds the id
 * of the page now shown, and swipes, arrow clicks and the pager setup all keep it in step with the
 * pager. Each change then refreshes the arrows' images and clickability. initUI fills ids and hid
 * before any listener can fire.
 */
package com.h3c.genshu.ui.chart.spot

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.h3c.genshu.BR
import com.h3c.genshu.R
import com.h3c.genshu.databinding.FragSpotBinding
import com.h3c.genshu.ui.base.BaseFragment
import com.h3c.genshu.ui.chart.ChartActi
import com.h3c.genshu.utils.clear
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import kotlinx.android.synthetic.main.frag_spot.*
import javax.inject.Inject

class SpotFrag : BaseFragment<FragSpotBinding, SpotViewModel>(), 
    SpotNavigator, HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    /**
     * Is 0 until read from the arguments, and is replaced by the first id when the list lacks it,
     * so with a non-empty list hid is always one of ids.
     */
    private var hid = 0L
    /**
     * Is set in initUI and stays empty when there are no ids to show.
     */
    private lateinit var ids: List<Long>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    override fun initUI() {
        arguments?.also {
            hid = it.getLong(KEY_SPOT_ID, hid)
        }
        // Is an empty list when the host is not a ChartActi or returns null, and the pager then
        // has no pages.
        ids = ((baseActivity as? ChartActi)?.getSpotIds()) ?: emptyList()
        vm.setNavigator(this)
        initVp(ids)
        setClickListener()
    }

    private fun initVp(spotIds: List<Long>) {
        vp.adapter = SpotPagerAdapter(childFragmentManager, spotIds)
        vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(i: Int) {
                // Only acts when the id really changes, so a page change made by an arrow click,
                // which already set hid, does not refresh the arrows twice.
                if (hid != spotIds[i]) {
                    hid = spotIds[i]
                    setClickable()
                }
            }
        })
        if (spotIds.isNotEmpty()) {
            // indexOf gives -1 when hid is not in the list, and the pager then stays on the first
            // page, whose id hid takes.
            val index = spotIds.indexOf(hid)
            if (index != -1) vp.currentItem = index
            if (index == -1) hid = spotIds.first()
        }
    }

    private fun setClickListener() {
        left.setOnClickListener {
            // The first-id check keeps the new index at 0 or above; e.g. ids [5, 8, 9] with hid 8
            // gives index 1 - 1 = 0, so hid becomes 5 and the pager scrolls to page 0.
            if (hid != ids.first()) {
                val currentIndex = ids.indexOf(hid) - 1
                hid = ids[currentIndex]
                vp.setCurrentItem(currentIndex, true)
                setClickable()
            }
        }
        right.setOnClickListener {
            // The last-id check keeps the new index below ids.size; e.g. ids [5, 8, 9] with hid 8
            // gives 1 + 1 = 2, so hid becomes 9.
            if (hid != ids.last()) {
                val currentIndex = ids.indexOf(hid) + 1
                hid = ids[currentIndex]
                vp.setCurrentItem(currentIndex, true)
                setClickable()
            }
        }
        // Sets the arrows for the starting page before any click or swipe happens.
        setClickable()
    }

    private fun setClickable() {
        if (ids.isNotEmpty()) {
            // First is tested before last, so with a single id the first branch runs and, as
            // ids.size is 1, both arrows end up disabled.
            when (hid) {
                ids.first() -> {
                    left.setImageResource(R.drawable.left_unclickable)
                    left.isClickable = false
                    // The other arrow is enabled again whenever there is a page to step to.
                    right.setImageResource(if (ids.size > 1) R.drawable.right_clickable else R.drawable.right_unclickable)
                    right.isClickable = ids.size > 1
                }
                ids.last() -> {
                    right.setImageResource(R.drawable.right_unclickable)
                    right.isClickable = false
                    left.setImageResource(R.drawable.left_clickable)
                    left.isClickable = true
                }
                else -> {
                    left.setImageResource(R.drawable.left_clickable)
                    right.setImageResource(R.drawable.right_clickable)
                    left.isClickable = true
                    right.isClickable = true
                }
            }
        }
    }

    override fun releaseMemory() {
        vp.clear()
    }

    /**
     * Yields null and shows nothing while no base activity is attached.
     */
    override fun showLoading(isLoading: Boolean): Unit? = baseActivity?.run {
        if (isLoading) showLoading() else hideLoading()
    }

    /**
     * A null message is ignored.
     */
    override fun showMsg(msg: String?): Unit? = msg?.let { showToast(it) }

    override fun showMsg(msgResId: Int): Unit? = showToastResId(msgResId)

    override fun showError(t: Throwable): Unit? = showThrowable(t)

    override fun getBindingVariable(): Int {
        // data binding variable id of the view model
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_spot
    }

    companion object {
        const val KEY_SPOT_ID = "KEY_SPOT_ID"
        /**
         * initUI reads back the id stored under KEY_SPOT_ID as the starting page; an id not in the
         * list falls back to the first page.
         */
        fun newInstance(hid: Long): SpotFrag {
            val spotFrag = SpotFrag()
            spotFrag.arguments = Bundle().apply {
                putLong(KEY_SPOT_ID, hid)
            }
            return spotFrag
        }
    }
}
