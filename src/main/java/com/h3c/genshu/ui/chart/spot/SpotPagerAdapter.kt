/*
 * Feeds the hot-spot ViewPager: a new WvFrag is built for a position's id whenever the pager needs
 * that page.
 */
package com.h3c.genshu.ui.chart.spot

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.h3c.genshu.ui.chart.spot.wv.WvFrag

/**
 * One WvFrag page per hot spot, in the order of the ids.
 */
class SpotPagerAdapter(fm: FragmentManager, private val ids: List<Long>) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The pager asks only for positions below getCount, so ids[position] stays in range.
     */
    override fun getItem(position: Int): Fragment = WvFrag.newInstance(ids[position])

    override fun getCount(): Int = ids.size
}
