/*
 * Uploads a compressed picture and submits feedback text for the current user through the API, and
 * reports each outcome to the navigator. Both requests use the same chain: the call runs on the io
 * scheduler, a PD_STYLE loading indicator is shown when it is subscribed, and results arrive on
 * the UI scheduler. Success consumers branch on the response code. Error consumers pass the
 * throwable to handleThrowable and hide the loading indicator. HideLoading runs on normal
 * completion. A navigator must be attached before either public method is called, since each
 * forced unwrap throws otherwise.
 */
package com.h3c.genshu.ui.fb

import android.content.Context
import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.model.FbContentBody
import com.h3c.genshu.data.model.Image
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.data.remote.ResponseResult
import com.h3c.genshu.ui.base.BaseNavigator
import com.h3c.genshu.ui.base.BaseViewModel
import com.h3c.genshu.utils.HideLoading
import com.h3c.genshu.utils.LoadingOnSubscribe
import com.h3c.genshu.utils.rx.SchedulerProvider
import com.h3c.genshu.utils.compressFile
import com.h3c.genshu.utils.handleThrowable
import com.h3c.genshu.utils.showLoading
import io.reactivex.functions.Consumer
import java.io.File

/**
 * 反馈建议视图模型
 */
class FbViewModel(
        private val context: Context,
        private val dbHelper: DbHelper,
        private val apiService: ApiService,
        private val schedulerProvider: SchedulerProvider
) : BaseViewModel<FbNavigator>() {


    fun uploadPic(file: File) {
        // The subscription is kept in compositeDisposable so it can be disposed along with the
        // view model. With two subscribeOn calls, the upstream io one decides where the request
        // runs. doOnSubscribe runs on the ui scheduler below it, so the loading view is touched on
        // the main thread.
        compositeDisposable.add(
                apiService.uploadFbPic(dbHelper.userId, context.compressFile(file))
                        .onTerminateDetach()
                        .subscribeOn(schedulerProvider.io())
                        //显示提示
                        .doOnSubscribe(LoadingOnSubscribe(navigator!!, LoadingStyle.PD_STYLE))
                        .subscribeOn(schedulerProvider.ui())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                UploadPicConsumer<Image>(navigator!!, this),
                                UploadPicErrorConsumer(navigator!!, LoadingStyle.PD_STYLE),
                                HideLoading(navigator!!, LoadingStyle.PD_STYLE))
        )
    }

    /**
     * Reads viewModel.navigator when the response arrives, and uses the navigator captured at
     * subscribe time for every other call.
     */
    private class UploadPicConsumer<T>(private val navigator: BaseNavigator,private val viewModel: FbViewModel) : Consumer<ResponseResult<T>?> {
        @Throws(Exception::class)
        override fun accept(responseResult: ResponseResult<T>?) {
            if (responseResult == null) {
                navigator.showMsg("获取响应体为空")
                return
            }
            // On 200 the data is cast to Image, and a picture is inserted only when both the data
            // and its pic are non-null.
            if (200 == responseResult.code) {
                val image = responseResult.data as Image?
                viewModel.navigator!!.showMsg("成功上传图片")
                image?.pic?.let {
                    viewModel.navigator!!.insertImg(it)
                }
            } else if(521 == responseResult.code) {
                // A 521 code opens the login view and shows no message.
                navigator.go2LoginView(true)
            } else {
                navigator.showMsg(responseResult.msg)
            }
        }
    }

    /**
     * In RxJava, onError and onComplete exclude each other, so HideLoading never runs after a
     * failure. This consumer therefore hides the loading indicator itself.
     */
    private class UploadPicErrorConsumer(protected var navigator: BaseNavigator, protected var loadingStyle: LoadingStyle) : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            // 统一处理错误
            handleThrowable(navigator, throwable)
            navigator.showLoading(loadingStyle, false)
        }
    }

    /**
     * Returns the result of CompositeDisposable.add. That is false when the composite is already
     * disposed, in which case the new subscription is disposed at once. images is optional and
     * defaults to null.
     */
    fun fbSubmit(content: String,images: String? = null): Boolean {
        return compositeDisposable.add(apiService.uploadFbContent(FbContentBody(dbHelper.userId,content, images))
                        .onTerminateDetach()
                        .subscribeOn(schedulerProvider.io())
                        //显示提示
                        .doOnSubscribe(LoadingOnSubscribe(navigator!!, LoadingStyle.PD_STYLE))
                        .subscribeOn(schedulerProvider.ui())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                FbSubmitConsumer(navigator!!, this),
                                FbSubmitErrorConsumer(navigator!!, LoadingStyle.PD_STYLE),
                                HideLoading(navigator!!, LoadingStyle.PD_STYLE))
        )
    }

    /**
     * Branches on the code like UploadPicConsumer, except that a 200 shows the message and then
     * calls succeedToSubmit.
     */
    private class FbSubmitConsumer<T>(private val navigator: BaseNavigator, private val viewModel: FbViewModel) : Consumer<ResponseResult<T>?> {
        @Throws(Exception::class)
        override fun accept(responseResult: ResponseResult<T>?) {
            if (responseResult == null) {
                navigator.showMsg("获取响应体为空")
                return
            }
            if (200 == responseResult.code) {
                viewModel.navigator!!.showMsg("提交建议反馈成功")
                viewModel.navigator!!.succeedToSubmit()
            } else if (521 == responseResult.code) {
                navigator.go2LoginView(true)
            } else {
                navigator.showMsg(responseResult.msg)
            }
        }
    }

    /**
     * Mirrors UploadPicErrorConsumer, since failures here also skip HideLoading.
     */
    private class FbSubmitErrorConsumer(protected var navigator: BaseNavigator, protected var loadingStyle: LoadingStyle) : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            // 统一处理错误
            handleThrowable(navigator, throwable)
            navigator.showLoading(loadingStyle, false)
        }
    }
}
