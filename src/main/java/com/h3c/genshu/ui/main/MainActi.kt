/*
 * Runs the home screen: a three-column grid of the entries from getMainItems, and an image banner
 * whose items come from MainViewModel through showBanners. Tapping a grid cell opens a screen
 * chosen by its position in onWhichClicked. Tapping a banner opens its url in WvActi. initUI reads
 * the injected mainAdapter, and because it is lateinit, reading it before injection throws. The
 * banner is cleared in onDestroy before the base activity tears down.
 */
package com.h3c.genshu.ui.main

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h3c.genshu.BR
import com.h3c.genshu.R
import com.h3c.genshu.data.model.BannerItem
import com.h3c.genshu.data.model.MainItem
import com.h3c.genshu.databinding.ActiMainBinding
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.ui.base.OnItemClickListener
import com.h3c.genshu.ui.fb.FbActi
import com.h3c.genshu.ui.list.ListActi
import com.h3c.genshu.ui.look.LookActi
import com.h3c.genshu.ui.personal.PersonalActi
import com.h3c.genshu.ui.wv.WvActi
import com.h3c.genshu.utils.appendHttps
import com.h3c.genshu.utils.clear
import com.h3c.genshu.utils.getMainItems
import com.h3c.genshu.utils.setImageUrl
import com.h3c.genshu.utils.starter
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import javax.inject.Inject

class MainActi : BaseActivity<ActiMainBinding, MainViewModel>(), MainNavigator {

    @Inject
    lateinit var mainAdapter: MainAdapter

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.acti_main

    override fun initUI() {
        vm.setNavigator(this)
        findViewById<RecyclerView>(R.id.rv).run {
            layoutManager = GridLayoutManager(applicationContext, 3)
            adapter = mainAdapter
        }
        // Clicks are forwarded by position only; the item itself is not used.
        mainAdapter.setOnItemClickListener(object : OnItemClickListener<MainItem> {
            override fun onItemClicked(pos: Int, item: MainItem) = onWhichClicked(pos)
        })
        mainAdapter.setList(getMainItems())
        vm.fetchBanners()
    }

    // The entries in the order of getMainItems.
    override fun onWhichClicked(pos: Int) {
        // Positions past 4 fall through and do nothing, so each new entry in getMainItems needs
        // its own branch here.
        when (pos) {
            0 -> starter<LookActi>()
            1 -> starter<ListActi>(Bundle().apply { putInt(ListActi.KEY_TYPE, ListActi.TYPE_MY_COLLECT) })
            2 -> starter<PersonalActi>()
            3 -> starter<ListActi>(Bundle().apply { putInt(ListActi.KEY_TYPE, ListActi.TYPE_GENSHU_BG) })
            4 -> starter<FbActi>()
        }
    }

    override fun showBanners(list: List<BannerItem>) {
        val banner = findViewById<Banner<BannerItem, BannerImageAdapter<BannerItem>>>(R.id.banner)
        banner.setAdapter(object : BannerImageAdapter<BannerItem>(list) {
            override fun onBindView(holder: BannerImageHolder, data: BannerItem, position: Int, size: Int) {
                // When pic is null, null is passed on to setImageUrl.
                holder.imageView.setImageUrl(data.pic?.appendHttps())
            }
        })
        // Set after the adapter, which is what the banner hands the listener to.
        banner.setOnBannerListener { data, _ -> go2WebView(data) }
        // start() comes last, once the adapter and the listener are both set.
        banner.start()
    }

    // A banner opens its page in the web page screen.
    private fun go2WebView(item: BannerItem) {
        // A banner without a url opens nothing. The title is passed along even when it is null.
        val url = item.url ?: return
        starter<WvActi>(Bundle().apply {
            putString(WvActi.KEY_URL, url.appendHttps())
            putString(WvActi.KEY_TITLE, item.title)
        })
    }

    override fun onDestroy() {
        // Looked up again here, because no reference to the banner is kept.
        findViewById<Banner<BannerItem, BannerImageAdapter<BannerItem>>>(R.id.banner).clear()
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

    override fun go2LoginView(invalidToken: Boolean) = goToLoginView(invalidToken)
}
