/*
 * Loads products and sub-products from the remote API and passes them to the screen's navigator.
 * getProducts saves a successful, non-empty product list to the database. It falls back to the
 * saved copy when the response is empty, invalid or fails. getList keeps only sub-products that
 * have children and fills the observable list, or signals the no-data state. Both calls need a
 * navigator attached beforehand, show a loading style while they run, and add their subscriptions
 * to the shared composite disposable.
 */
package com.h3c.genshu.ui.look

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.model.Product
import com.h3c.genshu.data.model.SProduct
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.ui.base.BaseViewModel
import com.h3c.genshu.utils.isListEmpty
import com.h3c.genshu.utils.LoadingFinishAction
import com.h3c.genshu.utils.LoadingStart
import com.h3c.genshu.utils.handleThrowable
import com.h3c.genshu.utils.rx.SchedulerProvider
import com.h3c.genshu.utils.setList
import com.h3c.genshu.utils.showLoadingTips

class LookViewModel(
    private val apiService: ApiService,
    private val schedulerProvider: SchedulerProvider,
    private val dbHelper: DbHelper
) : BaseViewModel<LookNavigator>() {
    //标题
    val title = ObservableField<String>()
    val noData = ObservableField(false)
    val list = ObservableArrayList<SProduct>()
    val listLiveData = MutableLiveData<List<SProduct>>()

    /**
     * 初始化列表数据
     */
    fun setList(list: List<SProduct>) {
        this.list.setList(list)
    }

    fun getProducts() {
        // Read once so that every callback uses the same navigator; the !! throws if no navigator
        // has been attached yet.
        val rlNavigator = navigator!!
        val style = LoadingStyle.PD_STYLE
        // The mapping runs on the io scheduler, so the database write stays off the UI thread. A
        // null body, a missing code or a non-200 code all become an empty list rather than an
        // error.
        compositeDisposable.add(apiService.getProducts().onTerminateDetach().map { result ->
            if (result?.data == null) emptyList<Product>()
            else if (result.code == null || result.code != 200) emptyList<Product>()
            else {
                val list = result.data?.list
                // A null list counts as empty here, so the !! below only ever sees a non-null
                // list.
                if (list.isListEmpty()) emptyList<Product>()
                else {
                    // Saving before passing the list on means a later fallback reads the most
                    // recent successful data.
                    dbHelper.updateOrInsertProducts(list!!)
                    list
                }
            }
        }.subscribeOn(schedulerProvider.io())
            .doOnSubscribe(LoadingStart(rlNavigator, style))
            .subscribeOn(schedulerProvider.ui())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // An empty result shows the saved products rather than clearing the screen.
                if (it.isListEmpty()) useDbData()
                else navigator!!.showProducts(it!!)
            }, { result ->
                useDbData()
                handleThrowable(rlNavigator, result)
                // Hides the loading tip here because the finish action is passed as the completion
                // callback, which does not run after an error.
                rlNavigator.showLoadingTips(style, false)
            }, LoadingFinishAction(rlNavigator, style)))
    }

    /**
     * 从数据库中读取产品数据并显示
     */
    private fun useDbData() {
        val list = dbHelper.getProducts()
        // A null or empty database result leaves the current display unchanged.
        if (!list.isListEmpty()) navigator!!.showProducts(list!!)
    }

    /**
     * 获取 sproducts 数据
     */
    fun getList(pid: Long) {
        val rlNavigator = navigator!!
        // Uses a different loading style from getProducts.
        val style = LoadingStyle.SRL_STYLE
        compositeDisposable.add(
            apiService.getSProducts(dbHelper.getUserId(), pid).onTerminateDetach().subscribeOn(schedulerProvider.io()).doOnSubscribe(LoadingStart(rlNavigator, style)).subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui()).subscribe({ result ->
                    when {
                        result == null -> rlNavigator.showMsg("获取响应体为空")
                        // With code 200, missing data, an empty list, or a list with no entries
                        // that have children all lead to the no-data state.
                        200 == result.code -> when {
                            result.data == null -> {
                                rlNavigator.showMsg("获取数据为空")
                                navigator!!.showNoData(true)
                            }
                            else -> {
                                val list = result.data!!.list
                                if (list.isListEmpty()) navigator!!.showNoData(true)
                                else {
                                    // For example, if three entries come back and only one has
                                    // children, just that one is shown.
                                    val withChildren = list!!.filter {
                                        !it.children.isListEmpty()
                                    }
                                    if (withChildren.isListEmpty()) navigator!!.showNoData(true)
                                    else {
                                        navigator!!.showNoData(false)
                                        setList(withChildren)
                                    }
                                }
                            }
                        }
                        // Code 521 sends the user to the login view; any other code only shows the
                        // server message.
                        521 == result.code -> rlNavigator.go2LoginView(true)
                        else -> rlNavigator.showMsg(result.msg)
                    }
                }, { result ->
                    handleThrowable(rlNavigator, result)
                    // Hidden here for the same reason as in getProducts: the finish action does
                    // not run on error.
                    rlNavigator.showLoadingTips(style, false)
                }, LoadingFinishAction(rlNavigator, style)))
    }
}
