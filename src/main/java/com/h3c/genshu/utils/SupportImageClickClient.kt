/*
 * Runs injected JavaScript after each page finishes loading, giving every img an onclick handler
 * that passes its src to onImageClicked on the window object named jsListenerName. That object has
 * to be registered on the WebView for clicks to arrive. With enableTableScript, the script first
 * sets each table's width to 100%.
 */
package com.h3c.genshu.utils

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 页面加载完成后为图片注册点击回调，可选地将表格宽度设为100%
 */
class SupportImageClickClient(private val jsListenerName: String,
                              private val enableTableScript: Boolean = false): WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view?.let { addImageClickListener(it) }
    }

    private fun addImageClickListener(webView: WebView) {
        webView.loadUrl("javascript:(function(){"+(if(enableTableScript) "var tables = document.getElementsByTagName('table');for (var i=0; i<tables.length; i++){tables[i].style.width = '100%';}" else "")+"var images = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<images.length;i++){" +
                "images[i].onclick=function(){" +
                "window." + jsListenerName + ".onImageClicked(this.src);" +
                "}" +
                "}" +
                "})();")
    }
}
