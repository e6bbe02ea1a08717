/*
 * Extension helpers on Activity, Context and FragmentManager that wrap common Android chores:
 * starting screens with transitions, resource and unit lookups, toasts, permission requests, image
 * picking and compression for multipart upload, a share board, third-party login and fragment
 * transactions. Most are stateless one-shot calls. The screens started by uploadPic and
 * launchActionForResult report back through the caller's onActivityResult under the request code
 * used. openShareBoard and thirdAuth return before anything is shared or fetched; their outcome
 * arrives later through UMeng listener callbacks.
 */
package com.h3c.genshu.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.h3c.genshu.R
import com.h3c.genshu.ui.base.BaseActivity
import com.h3c.genshu.ui.fb.FbActi
import com.h3c.genshu.utils.glide.GlideImageEngine
import com.h3c.genshu.utils.glide.ImageSizeFilter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.umeng.socialize.shareboard.SnsPlatform
import com.umeng.socialize.utils.ShareBoardlistener
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import id.zelory.compressor.Compressor
import io.reactivex.disposables.Disposable
import java.io.File
import java.net.URLEncoder
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Starts activity A, which must be reified so A::class.java can be built; clearTask adds NEW_TASK
 * and CLEAR_TASK so A becomes the root of a fresh task.
 */
inline fun <reified A : AppCompatActivity> Activity.starter(
    args: Bundle? = null,
    finish: Boolean = false,
    clearTask: Boolean = false,
    inAnim: Int = R.anim.enter_from_right_to_left,
    outAnim: Int = R.anim.exit_to_left
) {
    val intent = Intent(this, A::class.java)
    if (clearTask) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    args?.let {
        intent.putExtras(it)
    }
    startActivity(intent)
    // Finishing comes after startActivity so the caller is only closed once the next screen has
    // been launched.
    if (finish) {
        this.finish()
    }
    // Called after startActivity and finish so the custom enter and exit animations apply to this
    // transition instead of the system default.
    overridePendingTransition(inAnim, outAnim)
}

/**
 * Fires an implicit intent for the action, setting data only when given; if no installed app
 * handles the action, startActivity throws ActivityNotFoundException.
 */
fun <A : AppCompatActivity> A.launchAction(
    action: String,
    data: Uri? = null
) {
    val intent = Intent(action)
    data?.let {
        intent.data = data
    }
    startActivity(intent)
}

fun <A : AppCompatActivity> A.launchActionForResult(
    action: String,
    reqCode: Int
) {
    // The result comes back to this activity's onActivityResult with reqCode.
    startActivityForResult(Intent(action), reqCode)
}


fun Context.getColorById(colorId: Int): Int {
    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        getColor(colorId)
    } else {
        resources.getColor(colorId)
    }
}

fun <A : Activity> A.keyboardHelper(
    listener: SoftKeyboardStateHelper.SoftKeyboardStateListener,
    isReady: Boolean = true
): SoftKeyboardStateHelper {
    // The helper watches the activity's root content view, and the listener is attached before the
    // helper is returned.
    val helper = SoftKeyboardStateHelper(findViewById(android.R.id.content), isReady)
    helper.addSoftKeyboardStateListener(listener)

    return helper
}

fun <A : AppCompatActivity> A.uploadPic(maxSelectable: Int = 1) {
    // Opens the image-only picker; whatever the caller, results arrive in onActivityResult under
    // FbActi.REQUEST_CODE_CHOOSE, so the caller must check for that code.
    Matisse.from(this)
        .choose(MimeType.ofImage(), false)
        .theme(R.style.Matisse_Dracula)
        .countable(true)
        .maxSelectable(maxSelectable)
        .addFilter(ImageSizeFilter(320, 320, 5 * 1024 * 1024))
        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        .thumbnailScale(0.85f)
        .originalEnable(true)
        .maxOriginalSize(10)
        .imageEngine(GlideImageEngine())
        .autoHideToolbarOnSingleTap(true)
        .forResult(FbActi.REQUEST_CODE_CHOOSE)
}

/**
 * Shows a share board listing medias and returns its ShareAction. Tapping an entry builds a second
 * ShareAction for that platform alone: WEIXIN gets a UMMin card and every other platform a UMWeb
 * link, both titled, described and thumbnailed the same way.
 */
fun Activity.openShareBoard(
    medias: Array<SHARE_MEDIA> = arrayOf(SHARE_MEDIA.WEIXIN),
    title: String,
    desc: String,
    url: String,
    path: String? = null,
    position: Int = ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM,
    shape: Int = ShareBoardConfig.BG_SHAPE_NONE,
    callback: UMShareListener
): ShareAction {
    return ShareAction(this)
        .setDisplayList(*medias)
        .setShareboardclickCallback(object : ShareBoardlistener {
            override fun onclick(snsPlatform: SnsPlatform, share_media: SHARE_MEDIA?) {
                // share_media is nullable; null matches no branch but WEIXIN, so it falls to the
                // UMWeb path.
                when (share_media) {
                    SHARE_MEDIA.WEIXIN -> {
                        ShareAction(this@openShareBoard)
                            .withMedia(
                                UMMin(url).apply {
                                    this.title = title.removeHtmlTagsOrReplaceEncodedChars()
                                    this.description = desc.removeHtmlTagsOrReplaceEncodedChars()
                                    // The path is applied only when isNullOrEmptyOrSpace returns
                                    // false; otherwise the card is sent without one.
                                    if (!path.isNullOrEmptyOrSpace()) this.setPath(path)
                                    userName = "gh_000000000000"
                                    this.setThumb(UMImage(this@openShareBoard.applicationContext, R.mipmap.ic_launcher))
                                }
                            )
                            .setPlatform(share_media)//分享到指定平台
                            .setCallback(callback)
                            .share()
                    }
                    else -> {
                        ShareAction(this@openShareBoard)
                            .withMedia(
                                UMWeb(url).apply {
                                    this.setTitle(title.removeHtmlTagsOrReplaceEncodedChars())
                                    this.setDescription(desc.removeHtmlTagsOrReplaceEncodedChars())
                                    this.setThumb(UMImage(this@openShareBoard.applicationContext, R.mipmap.ic_launcher))
                                }
                            )
                            .setPlatform(share_media)//分享到指定平台
                            .setCallback(callback)
                            .share()
                    }
                }
            }
        })
        .apply {
            // The board opens right here, before the function returns.
            open(ShareBoardConfig().apply {
                this.setShareboardPostion(position)
                this.setMenuItemBackgroundShape(shape)
            })
        }
}

fun Context.getLanguage(): String = resources.configuration.locale.language

fun Context.getStringById(textId: Int): String = resources.getString(textId)

fun Context.getStringArrayById(stringArrayId: Int): Array<String> = resources.getStringArray(stringArrayId)

/**
 * The args fill the format specifiers of the string resource in order, using the default locale.
 */
fun Context.formatString(textId: Int, vararg args: Any?): String = String.format(getStringById(textId), *args)

inline fun <A : AppCompatActivity> A.getPermissions(
    vararg permissions: String,
    crossinline onNext: (granted: Boolean) -> Unit
): Disposable {
    // RxPermissions emits true only if every requested permission is granted; the returned
    // Disposable lets the caller stop listening.
    val rxPermissions = RxPermissions(this)
    return rxPermissions.request(*permissions)
        .subscribe { onNext(it) }
}

fun Context.screenWidth(): Int = resources.displayMetrics.widthPixels

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5
 * = 28.0, so 28.
 */
fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/**
 * The resource overload lets the framework do the conversion and rounding.
 */
fun Context.dp2px(dpRes: Int): Int = resources.getDimensionPixelSize(dpRes)

/**
 * 100px at density 3 gives 33.33 + 0.5 = 33.83, truncated to 33.
 */
fun Context.px2dp(px: Float): Int = (px / resources.displayMetrics.density + 0.5f).toInt()

/**
 * scaledDensity includes the user's font-size setting, so sp values grow with it while dp values
 * do not.
 */
fun Context.sp2px(sp: Float): Int = (sp * resources.displayMetrics.scaledDensity + 0.5f).toInt()

fun Context.sp2px(spRes: Int): Int = resources.getDimensionPixelSize(spRes)

fun Context.px2sp(px: Float): Int = (px / resources.displayMetrics.scaledDensity + 0.5f).toInt()

/**
 * Unlike dp2px this keeps the unrounded float.
 */
fun Context.dimension(dpRes: Int): Float = resources.getDimension(dpRes)

fun Context.showToast(content: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, content, duration).show()
}

fun Context.showToast(content: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, content, duration).show()
}

/**
 * Compresses the file and wraps the result as form field "imgFile". The filename is URL-encoded,
 * so "my pic.jpg" becomes "my+pic.jpg", and the same encoded name is used for the compressed copy.
 */
fun Context.compressFile(file: File): MultipartBody.Part {
    return MultipartBody.Part.createFormData(
        "imgFile", URLEncoder.encode(file.name, "utf-8"),
        RequestBody.create(MultipartBody.FORM, Compressor(this).compressToFile(file, URLEncoder.encode(file.name, "utf-8")))
    )
}

fun Context.isNetworkConnected(): Boolean {
    // The safe cast and safe calls make this false when the service is missing or there is no
    // active network.
    val networkInfo = (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo
    return networkInfo?.isConnected ?: false
}

fun Context.getDrawableById(@DrawableRes res: Int): Drawable {
    return resources.getDrawable(res)
}

/**
 * A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry synchronously; it returns
 * false when there was nothing to pop.
 */
fun FragmentManager.release(): Boolean = popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

fun geLollipop(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
}

fun Context.isInstalled(vararg pkgNames: String): Boolean {
    // Matches package names case-insensitively and is true if any one of the given names is
    // installed; a null list counts as none installed.
    return applicationContext.packageManager.getInstalledPackages(0)?.any { info ->
        pkgNames.any { pkgName ->
            pkgName.equals(info.packageName, true)
        }
    } ?: false
}

/**
 * For WEIXIN it first checks the client package is installed; if not, it shows a toast and returns
 * without calling the SDK. Other media go straight to the request. Only a completed request
 * reaches the caller, because start, error and cancel do nothing.
 */
inline fun <reified A : BaseActivity<*, *>> A.thirdAuth(
    mediaType: SHARE_MEDIA,
    crossinline onSuccess: (Map<String, String>?) -> Unit = {}
) {
    when (mediaType) {
        SHARE_MEDIA.WEIXIN -> {
            if (!applicationContext.isInstalled("com.tencent.mm")) {
                showToast("微信未安装...")

                return
            }
        }
        else -> {
        }
    }

    UMShareAPI.get(applicationContext)
        .getPlatformInfo(
            this,
            mediaType,
            // hands the fetched user info to onSuccess
            object : UMAuthListener {
                override fun onStart(share_media: SHARE_MEDIA?) {
                }

                // data may be null, and onSuccess receives it unchanged.
                override fun onComplete(share_media: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
                    onSuccess(data)
                }

                override fun onError(share_media: SHARE_MEDIA?, action: Int, t: Throwable?) {
                }

                override fun onCancel(share_media: SHARE_MEDIA?, action: Int) {
                }
            }
        )
}


/**
 * Hides frag1 rather than removing it, so it keeps its state, then adds frag2 into viewId. With
 * the back stack enabled, Back reverses the transaction: frag2 is removed and frag1 shown again.
 */
fun FragmentManager.add(
    viewId: Int,
    frag1: Fragment? = null,
    frag2: Fragment,
    enabledAnim: Boolean = true,
    stackName: String? = null,
    enabledBackStack: Boolean = false
) {
    val fragmentTransaction: FragmentTransaction = beginTransaction()
    frag1?.let { fragmentTransaction.hide(it) }
    if (enabledAnim)
        // The four animations are, in order, enter, exit, pop-enter and pop-exit, so Back plays
        // the reverse slide.
        fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_right_to_left,
            R.anim.exit_to_right,
            R.anim.enter_from_left_to_right,
            R.anim.exit_to_left
        )
    fragmentTransaction.add(viewId, frag2)
    if (enabledBackStack)
        fragmentTransaction.addToBackStack(stackName)

    // commit is asynchronous, so frag2 is not attached yet when this returns; it throws if called
    // after the host has saved its state.
    fragmentTransaction.commit()
}
