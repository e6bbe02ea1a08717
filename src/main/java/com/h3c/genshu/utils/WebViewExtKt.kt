/*
 * Extension functions that set up a WebView, load HTML into it, pause and resume it, and tear it
 * down. load parses the HTML with Jsoup and collects the src of each img that does not start with
 * "file". It then picks a WebViewClient: if such images exist, it registers an
 * ImageClickJsInterface under jsListenerName and installs SupportImageClickClient. Otherwise it
 * installs TableWebViewClient, but only when the page has a table. After finalDestroy the view
 * cannot be used again.
 */
package com.h3c.genshu.utils

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import com.h3c.genshu.ui.base.BaseActivity
import org.jsoup.Jsoup

/**
 * WebView的一些扩展属性
 */

@SuppressLint("SetJavaScriptEnabled")
fun WebView.initSettings() {
    //Html中可以运行js
    settings.javaScriptEnabled = true
    //适应内容大小
    settings.useWideViewPort = true
    //使图片适合WebView大小
    settings.loadWithOverviewMode = true
    settings.setSupportZoom(true)
    //启用内置缩放
    settings.builtInZoomControls = true
    // Zooming works by pinch gestures, with no on-screen zoom buttons.
    settings.displayZoomControls = false
    // Uses cached resources whenever they exist, even stale ones, and goes to the network only on
    // a cache miss.
    settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
    settings.javaScriptCanOpenWindowsAutomatically = true
    settings.loadsImagesAutomatically = true
    settings.defaultTextEncodingName = "utf-8"
}

/**
 * 加载Html内容，内容中有非本地图片时绑定图片点击的js监听
 */
fun <A : BaseActivity<*, *>> WebView.load(
    activity: A, content: String,
    enableCssCommonStyle: Boolean = true,
    jsListenerName: String = "jsiImageClickListener"
) {
    //Jsoup 解析Html将所有的图片放到这个集合里
    val document = Jsoup.parse(content)
    //没有table
    val noTableTag = document.select("table").isListEmpty()
    //img.
    val image = document.select("img")
    // Stays null when the HTML has no img tags, which leads to the plain-loading branch below.
    var imageList: List<String>? = null
    //拥有图片
    if (!image.isListEmpty()) {
        imageList = image.filterNot { it.attr("src").startWithContent("file") }
            .map { it.attr("src") }
            .toMutableList()
    }
    if (imageList.isListEmpty()) {
        //不需要图片点击的js交互
        if (!noTableTag) {
            addTableJsInterface()
        }
        //加载内容之前，默认装配样式的修改
        loadContent(content.appendCssCommonStyle(enableCssCommonStyle))
    } else {
        // The kept src list goes to the interface, and noTableTag is passed so the client knows
        // whether tables are present.
        addImageJsInterface(
            ImageClickJsInterface(activity, imageList!!),
            jsListenerName,
            noTableTag
        )
        loadContent(content.appendHttpsOrCommonStyleWithJsoup(enableCssCommonStyle))
    }
}

/**
 * 对Html中的内容添加js交互
 * @param jsInterface 图片点击的js接口
 */
fun <A : BaseActivity<*, *>> WebView.addImageJsInterface(
    jsInterface: ImageClickJsInterface<A>,
    jsListenerName: String = "jsiImageClickListener",
    noTableTag: Boolean = false,
) {
    //将这个java对象以jsListenerName映射到js中
    addJavascriptInterface(jsInterface, jsListenerName)
    // Replaces any earlier client, for example one installed by addTableJsInterface.
    webViewClient = SupportImageClickClient(jsListenerName, !noTableTag)
}

fun WebView.addTableJsInterface() {
    webViewClient = TableWebViewClient()
}

/**
 * 加载内容
 */
fun WebView.loadContent(content: String) {
    // With a null base URL, relative links and image paths have no base to resolve against.
    loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
}

fun WebView.pause() {
    onPause()
    // pauseTimers affects every WebView in the process, not just this one.
    pauseTimers()
}

fun WebView.resume() {
    onResume()
    resumeTimers()
}

/**
 * 彻底的清空WebView
 */
fun WebView.finalDestroy() {
    //建立一个空的页面
    loadContent("")
    // Clearing history after loading the empty page keeps the old content from being reached by
    // going back.
    clearHistory()
    val parent = parent as? ViewGroup
    // The view is detached from its parent before destroy(), so the destroyed view is not left in
    // the layout.
    parent?.removeView(this)
    destroy()
}
