/*
 * After each finished page, the client runs a JavaScript URL on the same view, which does nothing
 * unless JavaScript is enabled; a null view is skipped.
 */
package com.h3c.genshu.utils

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 页面加载完成后将表格宽度设为100%
 */
class TableWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view?.loadUrl("javascript:(function(){var tables = document.getElementsByTagName('table');" +
                "for (var i=0; i<tables.length; i++){tables[i].style.width = '100%';}})();")
    }
}
