/*
 * Puts an Activity into fullscreen and lets its content extend into a display cutout, choosing the
 * mechanism by Android version and device maker. setCutoutWithFullscreen first sets system UI or
 * window flags. It then picks, per manufacturer, either a reflective window flag or the standard
 * short-edges cutout mode from setCommonSolution. The Huawei and Vivo notch probes use reflection
 * and report false when the vendor class or method is missing, while the OPPO probe asks the
 * package manager.
 */
package com.h3c.genshu.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi

fun isAndroidPOrHigher() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

/**
 * 设置全屏
 */
fun Activity.setCutoutWithFullscreen(
    modeEnabled: Boolean = true,
    layoutEnabled: Boolean = true,
    hiddenStatusBar: Boolean = true
) {
    window.let { window ->
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Above KitKat, flags are ORed into the existing decor view flags, so earlier flags
            // are kept and the light status bar flag is always added. hiddenStatusBar is consulted
            // only on KitKat and below.
            val decorView = window.decorView
            //全屏
            if (modeEnabled) decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN
            //设置Activity内容充满全屏
            if (layoutEnabled) decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            //状态栏浅色模式
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else window.setFlags(
            if (hiddenStatusBar) WindowManager.LayoutParams.FLAG_FULLSCREEN else WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
            if (hiddenStatusBar) WindowManager.LayoutParams.FLAG_FULLSCREEN else WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
        )
        if (RomUtils.isXiaomi()) {
            // On this maker's ROM below Android P, the cutout flags are added through reflection
            // and failures are ignored. From P on, the standard mode is used.
            if (!isAndroidPOrHigher()) try {
                //允许窗口扩展进入刘海区
                val method =
                    Window::class.java.getMethod("addExtraFlags", Int::class.javaPrimitiveType)
                method.invoke(this.window, 0x00000100 or 0x00000200)
            } catch (ignore: Exception) {
            } else setCommonSolution()
            return
        } else if (RomUtils.isHuawei()) {
            // Each vendor branch applies the standard mode only when its probe reports no notch
            // and the version is P or newer. The branch then returns, so the generic check at the
            // end is skipped.
            if (!hasHuaweiNotch() && isAndroidPOrHigher()) setCommonSolution()
            return
        } else if (RomUtils.isVivo()) {
            if (!hasVivoNotch() && isAndroidPOrHigher()) setCommonSolution()
            return
        } else if (RomUtils.isOppo()) {
            if (!hasOppoNotch() && isAndroidPOrHigher()) setCommonSolution()
            return
        }
        // Makers not matched above get the standard mode from P on.
        if (isAndroidPOrHigher()) setCommonSolution()
    }
}

@RequiresApi(Build.VERSION_CODES.P)
fun Activity.setCommonSolution() {
    window.let { window ->
        val lp = window.attributes
        // Short-edges mode lets content draw into the cutout along the short edges. The attributes
        // are assigned back so the window applies the change.
        lp.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        //设置短边模式，允许内容延伸到刘海区
        window.attributes = lp
    }
}

//华为 判断是否刘海屏
fun Activity.hasHuaweiNotch() = try {
    val HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
    // The static method is invoked with the class itself as receiver, and any failure yields
    // false.
    HwNotchSizeUtil.getMethod("hasNotchInScreen").invoke(HwNotchSizeUtil) as Boolean
} catch (e: Exception) {
    e.printStackTrace()
    false
}

//Vivo 判断是否刘海屏
fun Activity.hasVivoNotch() = try {
    val FtFeature = classLoader.loadClass("android.util.FtFeature")
    // This calls the vendor's static feature check with a fixed feature code.
    FtFeature.getMethod("isFeatureSupport", Int::class.java)
        .invoke(FtFeature, 0x00000020) as Boolean
} catch (e: Exception) {
    e.printStackTrace()
    false
}

//OPPO 判断是否刘海屏
fun Activity.hasOppoNotch() =
    applicationContext.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
