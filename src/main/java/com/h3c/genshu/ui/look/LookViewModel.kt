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
        val d1 = compositeDisposable
        val s1 = apiService.getProducts()
        // Throws if no navigator is attached when the request starts.
        val n1 = navigator!!
        val style = LoadingStyle.PD_STYLE
        // Non-200 responses, missing data and empty lists all become an empty list, which triggers
        // the database fallback.
        val d2 = s1.onTerminateDetach().map { result ->
            if (result?.data == null) emptyList<Product>()
            else if (result.code == null || result.code != 200) emptyList<Product>()
            else {
                val list = result.data?.list
                if (list.isListEmpty()) emptyList<Product>()
                else {
                    // Saved before emitting, so a later failed or empty request can still show
                    // these products.
                    dbHelper.updateOrInsertProducts(list!!)
                    list
                }
            }
        }.subscribeOn(schedulerProvider.io())
            .doOnSubscribe(LoadingStart(n1, style))
            .subscribeOn(schedulerProvider.ui())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (it.isListEmpty()) useDbData()
                else navigator!!.showProducts(it!!)
            }, { result ->
                useDbData()
                handleThrowable(n1, result)
                // The completion action is not run after an error, so loading is hidden here.
                n1.showLoadingTips(style, false)
            }, LoadingFinishAction(n1, style))
        d1.add(d2)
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
        val d1 = compositeDisposable
        val s1 = apiService.getSProducts(dbHelper.getUserId(), pid)
        val n1 = navigator!!
        val style = LoadingStyle.SRL_STYLE
        val d2 =
            s1.onTerminateDetach().subscribeOn(schedulerProvider.io()).doOnSubscribe(LoadingStart(n1, style)).subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui()).subscribe({ result ->
                    when {
                        // A null body shows a message but leaves the no-data state unchanged.
                        result == null -> n1.showMsg("获取响应体为空")
                        // Only code 200 reads data; 521 opens login and any other code, including
                        // null, shows the server message.
                        200 == result.code -> when {
                            result.data == null -> {
                                n1.showMsg("获取数据为空")
                                navigator!!.showNoData(true)
                            }
                            else -> {
                                val list = result.data!!.list
                                if (list.isListEmpty()) navigator!!.showNoData(true)
                                else {
                                    // Products without children are dropped; if none remain the
                                    // no-data view is shown.
                                    val temp = list!!.filter {
                                        !it.children.isListEmpty()
                                    }
                                    if (temp.isListEmpty()) navigator!!.showNoData(true)
                                    else {
                                        navigator!!.showNoData(false)
                                        setList(temp)
                                    }
                                }
                            }
                        }
                        521 == result.code -> n1.go2LoginView(true)
                        else -> n1.showMsg(result.msg)
                    }
                }, { result ->
                    handleThrowable(n1, result)
                    // Hidden explicitly because the completion action is skipped on error.
                    n1.showLoadingTips(style, false)
                }, LoadingFinishAction(n1, style))
        d1.add(d2)
    }
}
