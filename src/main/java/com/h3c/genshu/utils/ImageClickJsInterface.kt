/*
 * Exposes onImageClicked to a WebView's JavaScript and forwards the clicked URL and the full URL
 * list to the activity, which is held through a weak reference.
 */
package com.h3c.genshu.utils

import android.webkit.JavascriptInterface
import com.h3c.genshu.ui.base.BaseActivity
import java.lang.ref.WeakReference

class ImageClickJsInterface<A:BaseActivity<*,*>>(activity:A, private val imageUrls:List<String>):Any(){
    private var activityRef = WeakReference(activity)

    @JavascriptInterface
    fun onImageClicked(imgUrl:String): Unit? {
        return activityRef.get()?.let {
            activityRef.get()?.onImageClicked(imgUrl,imageUrls)
        }
    }
}
