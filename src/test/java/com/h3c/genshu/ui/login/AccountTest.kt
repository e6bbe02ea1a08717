/*
 * Shared helpers for the account screens' tests. They read the verification code the stub server
 * sent, by reflection on its private codes map. They find a shown clickable view by its exact
 * text. They prove the user was stored by starting the app again and following the splash to the
 * main screen.
 */
package com.h3c.genshu.ui.login

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.h3c.genshu.AppTest
import com.h3c.genshu.data.pref.PrefHelperImpl
import com.h3c.genshu.ui.main.MainActi
import com.h3c.genshu.ui.splash.SplashActi
import org.robolectric.shadows.ShadowToast
import stubserver.ApiStubServer

/** What the account screens' tests share: the phone's SMS inbox, the shown view of a text, the stored user. */
abstract class AccountTest : AppTest() {

    /** The code the server stand-in sent to [phone] for [type] (1 register, 2 login, 3 password, 4 bind): the SMS. */
    fun smsCode(type: Int, phone: String): String {
        // The key is "type:phone", for example "2:13700000001" for a login code. The !! fails the
        // test if no code was sent.
        val codes = ApiStubServer::class.java.getDeclaredField("codes").apply { isAccessible = true }.get(server) as Map<*, *>
        val code = codes["$type:$phone"]!!
        // The entry's private code() method is called by reflection.
        return code.javaClass.getDeclaredMethod("code").apply { isAccessible = true }.invoke(code) as String
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun str(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** The shown clickable view whose text or description is [text]. */
    fun view(activity: Activity, text: String): View {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // single fails if no shown clickable view, or more than one, has exactly this text or
        // description.
        return found.single { it.isShown && it.isClickable && ((it as? TextView)?.text ?: it.contentDescription).toString() == text }
    }

    /** The user is stored: the next start of the app goes straight to the main screen. */
    fun assertUserStored() {
        // KEY_IS_FIRST set to false in the file that is not deleted means the splash's route
        // depends only on the stored user.
        app.getSharedPreferences(PrefHelperImpl.UN_DELETED_FILE, Context.MODE_PRIVATE).edit().putBoolean("KEY_IS_FIRST", false).commit()
        val splash = launch(SplashActi::class.java)
        waitUntil { splash.isFinishing }
        follow(splash, MainActi::class.java)
    }
}
