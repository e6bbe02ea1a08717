/*
 * Kotlin helpers that wire RxJava streams to screen navigators. Each subscribe helper moves the
 * upstream subscription to the io scheduler, delivers on the ui scheduler, shows a loading
 * indicator while the stream runs and sends errors to handleThrowable. Variants for ResponseResult
 * streams then branch through simplifiedNextOperation or simplifiedNextOperation2, which treat
 * code 200 as success and 521 as a reason to open the login view. Paging variants also branch on
 * PageMode when a page comes back empty. The map variants apply onTerminateDetach themselves and
 * pass enableTerminate false, so the base helper does not add it a second time.
 */
package com.h3c.genshu.utils

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.h3c.genshu.R
import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.common.PageMode
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.model.MainItem
import com.h3c.genshu.data.remote.ResponseResult
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.ui.base.BaseNavigator
import com.h3c.genshu.ui.base.BaseRlNavigator
import com.h3c.genshu.ui.image.ImageActi
import com.h3c.genshu.utils.rx.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import retrofit2.Response

/**
 * Callback types used by the subscribe helpers below.
 */
typealias NoData = () -> Unit
typealias NoMoreData = () -> Unit
typealias NoResponse = () -> Unit
typealias OnError = (t: Throwable) -> Unit
typealias OnMap<T, R> = (data: T) -> R
typealias OnNext<T> = (data: T) -> Unit
typealias OnRightCode<D> = (data: D) -> Unit
typealias OnSuccess<T> = (data: T) -> Unit
typealias OnWrongCode = () -> Unit
typealias UpdateData<T> = (list: List<T>) -> Unit

/**
 * Replaces the whole content of the list with [srcList].
 */
fun < T > ObservableArrayList<T>.setList(srcList: List<T>) {
  // Clearing and then adding fires a removal notification followed by an insertion notification to
  // list observers, not one in-place replacement.
  clear()
  addAll(srcList)
}

fun <N : BaseRlNavigator> N.showLoadingTips(loadingStyle: LoadingStyle, isShow: Boolean): Unit? =
  when(loadingStyle) {
    // Showing calls startRefreshOrLoadMore; hiding calls stopRefreshOrLoadMore. Any style other
    // than SRL and PD returns Unit without touching the navigator.
    LoadingStyle.SRL_STYLE -> if (isShow) startRefreshOrLoadMore() else stopRefreshOrLoadMore()
    // This calls the navigator's showLoading(Boolean), not the LoadingStyle extension below,
    // because a Boolean cannot bind to the loadingStyle parameter.
    LoadingStyle.PD_STYLE -> showLoading(isShow)
    else -> Unit
  }

/**
 * Only PD_STYLE reaches the navigator; SRL_STYLE and NONE are ignored. Helpers built on
 * simpleSubscribe therefore show no indicator unless PD_STYLE is passed. Calling with both
 * defaults hides the dialog.
 */
fun <N: BaseNavigator> N.showLoading(loadingStyle: LoadingStyle = LoadingStyle.PD_STYLE, isLoading: Boolean = false): Unit? =
  when(loadingStyle) {
    LoadingStyle.PD_STYLE -> showLoading(isLoading)
    else -> Unit
  }

/**
 * A null throwable yields null and does nothing; otherwise the stack trace is printed before the
 * navigator is asked to display the error.
 */
fun <N: BaseNavigator> handleThrowable(navigator: N, t: Throwable?): Unit? = t?.run {
  printStackTrace()
  navigator.showError(this)
}

/**
 * 对接口返回值的基本判断...这里从 onSuccess 进来...没有网络异常, 但是有接口状态码异常
 * @param noResponse 网络响应体异常
 * @param noData 网络数据体异常
 * @param onWrongCode 状态码异常
 * @param onSuccess 正常的操作
 */
inline fun<T, N : BaseNavigator> ResponseResult<T>?.simplifiedNextOperation(
        navigator: N,
        crossinline noResponse: NoResponse = {},
        crossinline noData: NoData = {},
        crossinline onWrongCode: OnWrongCode = {},
        crossinline onSuccess: OnSuccess<T> = {}): Unit? =
  if (this == null) {
    navigator.showMsg("获取响应体为空")
    noResponse()
  } else if (200 != code?.toInt()) {
    // A missing code also lands here, since code?.toInt() gives null and 200 != null is true.
    // onWrongCode always runs before the message or the login redirect.
    onWrongCode()
    if (521 == code?.toInt()) {
      // Code 521 opens the login view instead of showing msg; any other non-200 code shows msg.
      navigator.go2LoginView(true)
    } else {
      navigator.showMsg(msg)
    }
  } else if (data == null) {
    navigator.showMsg("获取数据为空")
    noData()
  } else {
    onSuccess(data!!)
  }

/**
 * 只处理状态码, 不判断数据是否为空
 */
inline fun<T, N : BaseNavigator> ResponseResult<T>?.simplifiedNextOperation2(
        navigator: N,
        crossinline noResponse: NoResponse = {},
        crossinline onRightCode: OnRightCode<T?> = {},
        crossinline onWrongCode: OnWrongCode = {}): Unit? =
  if (this == null) {
    navigator.showMsg("获取响应体为空")
    noResponse()
  } else if (200 != code?.toInt()) {
    onWrongCode()
    if (521 == code?.toInt()) {
      navigator.go2LoginView(true)
    } else {
      navigator.showMsg(msg)
    }
  } else {
    // With code 200, data is passed on even when it is null; callers such as listSubscribe decide
    // what a null or empty payload means.
    onRightCode(data)
  }


/**
 * Reads the member under key and converts it with Gson. A JSON array yields one D per element, a
 * JSON object yields a single D, and a null receiver, a missing key or any other element kind
 * yields an empty list. D is reified so that D::class.java is available, which is why the function
 * is inline.
 */
inline fun <reified D> JsonObject?.toList(gson: Gson, key: String): MutableList<D> {
  val rList = mutableListOf<D>()
  val ob = this ?: return rList
  ob[key]?.run {
    if (isJsonArray) {
      var dList: List<D>? = null
      try {
        // The array is turned back into text and parsed again, so element is a new tree. If the
        // parse yields null, the run block exits and the result stays empty.
        val element = JsonParser().parse(toString()) ?: return@run
        try {
          if (element.isJsonArray) {
            val items = mutableListOf<D>()
            for (item in element as JsonArray) {
              val d: D? = try {
                gson.fromJson(item, D::class.java)
              } catch (e: Exception) {
                e.printStackTrace()
                null
              }
              // When an element fails to convert, d is null and !! throws here. The enclosing
              // catch prints the exception and dList stays null, so the whole array contributes
              // nothing. For example, three elements with one bad element give an empty result.
              items.add(d!!)
            }
            dList = items
          } else if (element.isJsonObject) {
            val d: D? = try {
              gson.fromJson(element, D::class.java)
            } catch (e: Exception) {
              e.printStackTrace()
              null
            }
            dList = listOf(d!!)
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }

      dList?.run {
        rList.addAll(this)
      }
    } else if (isJsonObject) {
      var d: D? = null
      try {
        // An object value is converted from its string form. On failure the exception is printed
        // and nothing is added.
        d = gson.fromJson(toString(), D::class.java)
      } catch (e: Exception) {
        e.printStackTrace()
      }

      d?.run {
        rList.add(this)
      }
    }
  }

  return rList
}

/**
 * Passes urls through toImageUrls while a PD_STYLE dialog shows; Observable.just emits on
 * subscription, so that call happens on the io side. It then opens ImageActi with the start index
 * under KEY_INDEX and the resulting list under KEY_URLS, using the gradient transition. The caller
 * owns the returned Disposable.
 */
fun <A : BaseActivity<*, *>, N : BaseNavigator> handleImageClicked(
        activity: A,
        navigator: N,
        dbHelper: DbHelper,
        schedulerProvider: SchedulerProvider,
        index: Int,
        urls: List<String>): Disposable = Observable.just(urls)
        .simpleSubscribeWithMap(navigator, schedulerProvider, { it.toImageUrls(dbHelper) }, LoadingStyle.PD_STYLE,
                onSuccess = {
                  val bundle = Bundle()
                  bundle.putInt("KEY_INDEX", index)
                  bundle.putStringArrayList("KEY_URLS", it as ArrayList<String>)
                  val intent = Intent(activity, ImageActi::class.java)
                  intent.putExtras(bundle)
                  activity.startActivity(intent)
                  activity.overridePendingTransition(R.anim.gradient_in, R.anim.gradient_out)
                })

/**
 * Builds a new mutable list on each call, so one caller's changes never reach another caller. The
 * entries keep the order written here.
 */
fun getMainItems(): MutableList<MainItem> = mutableListOf<MainItem>(
        MainItem("看云图", R.drawable.main_1),
        MainItem("我的收藏", R.drawable.main_2),
        MainItem("个人中心", R.drawable.main_3),
        MainItem("根叔的身世", R.drawable.main_5),
        MainItem("意见反馈", R.drawable.main_6)
)

/**
 * Runs the request on the io scheduler and delivers on the ui scheduler, showing the loading tips
 * while subscribed and hiding them on completion or error.
 */
inline fun <T, N : BaseRlNavigator> Observable<T>.baseOperation(
        navigator: N,
        schedulerProvider: SchedulerProvider,
        enableTerminate: Boolean = true,
        loadingStyle: LoadingStyle = LoadingStyle.SRL_STYLE,
        crossinline onNext: OnNext<T> = {},
        crossinline onError: OnError = {}): Disposable
        = (if (enableTerminate) onTerminateDetach() else this)
        .subscribeOn(schedulerProvider.io())
        .doOnSubscribe { navigator.showLoadingTips(loadingStyle, true) }
        .subscribeOn(schedulerProvider.ui())
        .observeOn(schedulerProvider.ui())
        .subscribe(Consumer { onNext(it) }, Consumer {
          // On error, the caller's onError runs first, then handleThrowable prints and reports the
          // error, then the indicator is hidden. Completion hides the indicator through the
          // Action. Disposal before either terminal event runs neither of them.
          onError(it)
          handleThrowable(navigator, it)
          navigator.showLoadingTips(loadingStyle, false)
        }, Action { navigator.showLoadingTips(loadingStyle, false) })

/**
 * Turns each retrofit Response into a ResponseResult built from the HTTP status code, the status
 * message and the body, which may be null. onNext therefore sees the HTTP status, not any code
 * carried inside the body.
 */
inline fun <N : BaseRlNavigator> Observable<Response<JsonObject?>>.baseOperation2(
        navigator: N,
        schedulerProvider: SchedulerProvider,
        enableTerminate: Boolean = true,
        loadingStyle: LoadingStyle = LoadingStyle.SRL_STYLE,
        crossinline onNext: OnNext<ResponseResult<JsonObject>> = {},
        crossinline onError: OnError = {}): Disposable
        = (if (enableTerminate) onTerminateDetach() else this)
        .map { ResponseResult(it.code(), it.message(), it.body()) }
        .subscribeOn(schedulerProvider.io())
        .doOnSubscribe { navigator.showLoadingTips(loadingStyle, true) }
        .subscribeOn(schedulerProvider.ui())
        .observeOn(schedulerProvider.ui())
        .subscribe(Consumer { onNext(it) }, Consumer {
          onError(it)
          handleThrowable(navigator, it)
          navigator.showLoadingTips(loadingStyle, false)
        }, Action { navigator.showLoadingTips(loadingStyle, false) })

/**
 * The subscribeOn(ui) placed below doOnSubscribe makes the loading call run on the ui thread. The
 * subscribeOn(io) nearer the source decides where upstream work is subscribed, because the
 * subscribeOn closest to the source wins for it.
 */
inline fun <T, N : BaseNavigator> Observable<T>.simpleSubscribe(
        navigator: N,
        schedulerProvider: SchedulerProvider,
        enableTerminate: Boolean = true,
        loadingStyle: LoadingStyle = LoadingStyle.PD_STYLE,
        crossinline onNext: OnNext<T> = { },
        crossinline onError: OnError = { }): Disposable
        = (if (enableTerminate) onTerminateDetach() else this)
        .subscribeOn(schedulerProvider.io())
        .doOnSubscribe { navigator.showLoading(loadingStyle, true) }
        .subscribeOn(schedulerProvider.ui())
        .observeOn(schedulerProvider.ui())
        .subscribe(Consumer { t -> onNext(t) }, Consumer {
          onError(it)
          handleThrowable(navigator, it)
          // This uses showLoading, not showLoadingTips, so with a plain BaseNavigator only
          // PD_STYLE has a visible effect.
          navigator.showLoading(loadingStyle, false)
        }, Action { navigator.showLoading(loadingStyle, false) })

/**
 * Defaults to LoadingStyle.NONE, so no dialog appears unless a style is passed. Each item goes
 * through simplifiedNextOperation2, so a 200 response reaches onRightCode even when data is null.
 */
inline fun <T, N : BaseNavigator> Observable<ResponseResult<T>?>.simpleSubscribe2(
        navigator: N,
        schedulerProvider: SchedulerProvider,
        enableTerminate: Boolean = true,
        loadingStyle: LoadingStyle = LoadingStyle.NONE,
        crossinline noResponse: NoResponse = { },
        crossinline onRightCode: OnRightCode<T?> = { },
        crossinline onWrongCode: OnWrongCode = { },
        crossinline onError: OnError = { }): Disposable
        = (if (enableTerminate) onTerminateDetach() else this)
        .subscribeOn(schedulerProvider.io())
        .doOnSubscribe { navigator.showLoading(loadingStyle, true) }
        .subscribeOn(schedulerProvider.ui())
        .observeOn(schedulerProvider.ui())
        .subscribe(Consumer { t ->
          t.simplifiedNextOperation2(navigator, noResponse, onRightCode, onWrongCode)
        }, Consumer {
          onError(it)
          handleThrowable(navigator, it)
          navigator.showLoading(loadingStyle, false)
        }, Action { navigator.showLoading(loadingStyle, false) })

/**
 * Built on baseOperation, so SRL-style tips work on a BaseRlNavigator, although the style defaults
 * to PD_STYLE. Status handling comes from simplifiedNextOperation2; only a 200 response is then
 * split by isListEmpty into noData or onSuccess.
 */
inline fun <T, N : BaseRlNavigator> Observable<ResponseResult<List<T>>?>.listSubscribe(
        navigator: N,
        schedulerProvider: SchedulerProvider,
        loadingStyle: LoadingStyle = LoadingStyle.PD_STYLE,
        crossinline noResponse: NoResponse = { },
        crossinline noData: NoData = { },
        crossinline onWrongCode: OnWrongCode = { },
        crossinline onSuccess: OnSuccess<List<T>> = { },
        crossinline onError: OnError = { }): Disposable
        = baseOperation(navigator, schedulerProvider, loadingStyle = loadingStyle, onNext = { responseResult ->
          responseResult.simplifiedNextOperation2(navigator, noResponse, { data ->
            if (data.isListEmpty()) {
              noData()
            } else {
              onSuccess(data!!)
            }
          }, onWrongCode)
        }, onError = onError)


/**
 * The status checks are written inline instead of calling simplifiedNextOperation2, so a null
 * response calls noResponse without showing a message. An empty page is handled by mode: first
 * entry shows the no-data view; refresh also shows no_refresh_data; load-more shows no_more_data,
 * calls noMoreData and leaves the no-data view unchanged.
 */
inline fun <T, N : BaseRlNavigator> Observable<ResponseResult<List<T>>?>.pageSubscribe(
        navigator: N,
        schedulerProvider: SchedulerProvider,
        mode: PageMode,
        loadingStyle: LoadingStyle = LoadingStyle.SRL_STYLE,
        crossinline noResponse: NoResponse = { },
        crossinline noData: NoData = { },
        crossinline onWrongCode: OnWrongCode = { },
        crossinline noMoreData: NoMoreData = { },
        crossinline updateData: UpdateData<T> = { },
        crossinline onError: OnError = { }): Disposable
        = baseOperation(navigator, schedulerProvider, loadingStyle = loadingStyle, onNext = { responseResult ->
          responseResult.run {
            if (this == null) {
              noResponse()
              return@run
            }
            if (200 != code?.toInt()) {
              onWrongCode()
              if (521 == code?.toInt()) {
                navigator.go2LoginView(true)
              } else {
                navigator.showMsg(msg)
              }
              return@run
            }
            if (data.isListEmpty()) {
              when (mode) {
                PageMode.FIRST_IN_MODE -> {
                  noData()
                  navigator.showNoData(true)
                }
                PageMode.REFRESH_MODE -> {
                  navigator.showMsg(R.string.no_refresh_data)
                  noData()
                  navigator.showNoData(true)
                }
                PageMode.LOAD_MORE_MODE -> {
                  navigator.showMsg(R.string.no_more_data)
                  noMoreData()
                }
              }
            } else {
              // A non-empty page always clears the no-data view before updateData runs, so a
              // refresh that returns data undoes an earlier empty state.
              navigator.showNoData(false)
              data?.let { updateData(it) }
            }
          }
        }, onError = onError)


/**
 * Same per-mode handling of an empty page as the ResponseResult overload, for streams that emit
 * the list itself, with no status-code checks.
 */
inline fun <T, N : BaseRlNavigator> Observable<List<T>?>.pageSubscribe(
        navigator: N,
        schedulerProvider: SchedulerProvider,
        mode: PageMode,
        loadingStyle: LoadingStyle = LoadingStyle.SRL_STYLE,
        crossinline noData: NoData = { },
        crossinline noMoreData: NoMoreData = { },
        crossinline updateData: UpdateData<T> = { },
        crossinline onError: OnError = { }): Disposable
        = baseOperation(navigator, schedulerProvider, loadingStyle = loadingStyle, onNext = {
          if (it.isListEmpty()) {
            when (mode) {
              PageMode.FIRST_IN_MODE -> {
                noData()
                navigator.showNoData(true)
              }
              PageMode.REFRESH_MODE -> {
                navigator.showMsg(R.string.no_refresh_data)
                noData()
                navigator.showNoData(true)
              }
              PageMode.LOAD_MORE_MODE -> {
                navigator.showMsg(R.string.no_more_data)
                noMoreData()
              }
            }
          } else {
            navigator.showNoData(false)
            // Relies on isListEmpty treating null as empty; otherwise this !! throws inside onNext
            // and goes to the error consumer.
            updateData(it!!)
          }
        }, onError = onError)

/**
 * Combines baseOperation and showLoadingTips with the full checks of simplifiedNextOperation, so
 * null data calls noData and shows a message. Unlike the BaseNavigator overload at the end, this
 * one gives no way to turn enableTerminate off.
 */
inline fun <T, N : BaseRlNavigator> Observable<ResponseResult<T>?>.commonSubscribe(
        navigator: N,
        schedulerProvider: SchedulerProvider,
        loadingStyle: LoadingStyle = LoadingStyle.PD_STYLE,
        crossinline noResponse: NoResponse = { },
        crossinline noData: NoData = { },
        crossinline onSuccess: OnSuccess<T> = { },
        crossinline onWrongCode: OnWrongCode = { },
        crossinline onError: OnError = { }): Disposable
        = baseOperation(navigator, schedulerProvider, loadingStyle = loadingStyle, onNext = { responseResult ->
          responseResult.simplifiedNextOperation(navigator, noResponse, noData, onWrongCode, onSuccess)
        }, onError = onError)


/**
 * A list stream with no status codes: a list that isListEmpty reports as empty goes to noData, any
 * other list to onSuccess.
 */
inline fun <T, N : BaseRlNavigator> Observable<List<T>?>.listSubscribe(
        navigator: N,
        schedulerProvider: SchedulerProvider,
        loadingStyle: LoadingStyle = LoadingStyle.PD_STYLE,
        crossinline noData: NoData = { },
        crossinline onSuccess: OnSuccess<List<T>> = { },
        crossinline onError: OnError = { }): Disposable
        = baseOperation(navigator, schedulerProvider, loadingStyle = loadingStyle, onNext = { t ->
          if (t.isListEmpty()) {
            noData()
          } else {
            onSuccess(t!!)
          }
        }, onError = onError)


/**
 * onMap turns the whole response, even a null one, into the list. It sits upstream of
 * subscribeOn(io), so for a source that emits on subscription it runs on the io scheduler.
 * onTerminateDetach is applied here, hence false for enableTerminate.
 */
inline fun <T, R, N : BaseRlNavigator> Observable<ResponseResult<T>?>.listSubscribeWithMap(
        navigator: N,
        schedulerProvider: SchedulerProvider,
        crossinline onMap: OnMap<ResponseResult<T>?, List<R>?>,
        loadingStyle: LoadingStyle = LoadingStyle.PD_STYLE,
        crossinline noData: NoData = { },
        crossinline onSuccess: OnSuccess<List<R>> = { },
        crossinline onError: OnError = { }): Disposable
        = onTerminateDetach().map { onMap(it) }
        .baseOperation(navigator, schedulerProvider, false, loadingStyle, { t ->
          if (t.isListEmpty()) {
            noData()
          } else {
            onSuccess(t!!)
          }
        }, onError)

/**
 * Applies onMap as listSubscribeWithMap does, then the same per-mode empty-page handling as
 * pageSubscribe. No status code is checked here.
 */
inline fun <T, D, N : BaseRlNavigator> Observable<ResponseResult<T>?>.pageSubscribeWithMap(
        navigator: N,
        schedulerProvider: SchedulerProvider,
        mode: PageMode,
        loadingStyle: LoadingStyle = LoadingStyle.SRL_STYLE,
        crossinline onMap: OnMap<ResponseResult<T>?, List<D>?>,
        crossinline noData: NoData = { },
        crossinline noMoreData: NoMoreData = { },
        crossinline updateData: UpdateData<D> = { },
        crossinline onError: OnError = { }): Disposable
        = onTerminateDetach().map { onMap(it) }
        .baseOperation(navigator, schedulerProvider, false, loadingStyle, {
          if (it.isListEmpty()) {
            when (mode) {
              PageMode.FIRST_IN_MODE -> {
                noData()
                navigator.showNoData(true)
              }
              PageMode.REFRESH_MODE -> {
                navigator.showMsg(R.string.no_refresh_data)
                noData()
                navigator.showNoData(true)
              }
              PageMode.LOAD_MORE_MODE -> {
                navigator.showMsg(R.string.no_more_data)
                noMoreData()
              }
            }
          } else {
            navigator.showNoData(false)
            updateData(it!!)
          }
        }, onError)

/**
 * Maps each item and then delegates to simpleSubscribe. onSuccess receives the mapped value even
 * when it is null, and the default NONE style shows no dialog.
 */
inline fun <T, R, N : BaseNavigator> Observable<T>.simpleSubscribeWithMap(
        navigator: N,
        schedulerProvider: SchedulerProvider,
        crossinline onMap: OnMap<T, R?>,
        loadingStyle: LoadingStyle = LoadingStyle.NONE,
        crossinline onSuccess: OnSuccess<R?> = { },
        crossinline onError: OnError = { }): Disposable
        = onTerminateDetach().map { onMap(it) }
        .simpleSubscribe(navigator, schedulerProvider, false, loadingStyle, onSuccess, onError)

/**
 * The BaseNavigator counterpart of the commonSubscribe above. Loading goes through showLoading, so
 * only PD_STYLE shows anything, and enableTerminate is a parameter here.
 */
inline fun <T, N : BaseNavigator> Observable<ResponseResult<T>?>.commonSubscribe(
        navigator: N,
        schedulerProvider: SchedulerProvider,
        enableTerminate: Boolean = true,
        loadingStyle: LoadingStyle = LoadingStyle.PD_STYLE,
        crossinline noResponse: NoResponse = { },
        crossinline noData: NoData = { },
        crossinline onSuccess: OnSuccess<T> = { },
        crossinline onWrongCode: OnWrongCode = { },
        crossinline onError: OnError = { }): Disposable
        = simpleSubscribe(navigator, schedulerProvider, enableTerminate, loadingStyle, { t ->
          t.simplifiedNextOperation(navigator, noResponse, noData, onWrongCode, onSuccess)
        }, onError)
