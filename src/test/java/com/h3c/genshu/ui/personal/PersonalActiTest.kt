/*
 * Tests the personal centre, opened from the third row of the main grid after logging in through
 * the login form. The private call helper talks to the server with its own OkHttpClient, so tests
 * can seed or read a profile without going through the app. Profile rows open an edit dialog with
 * an et field and a confirm button, and tests check both the row and the server copy. Stopping the
 * server shows the profile kept locally. Logout must clear the DELETED_FILE preferences but keep
 * UN_DELETED_FILE.
 */
package com.h3c.genshu.ui.personal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.h3c.genshu.AppTest
import com.h3c.genshu.R
import com.h3c.genshu.data.pref.PrefHelperImpl
import com.h3c.genshu.ui.login.LoginActi
import com.h3c.genshu.ui.main.MainActi
import com.h3c.genshu.ui.splash.SplashActi
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.ApiStubServer
import java.awt.image.BufferedImage
import java.io.File
import java.net.URI
import javax.imageio.ImageIO

class PersonalActiTest : AppTest() {

    /** Asks the server stand-in as another device would. */
    private fun call(path: String, json: String? = null): JsonObject {
        val request = Request.Builder().url(server.url() + path)
        // With json the request becomes a POST; without it, the builder's default GET stays.
        json?.let { request.post(RequestBody.create(MediaType.get("application/json"), it)) }
        return JsonParser.parseString(OkHttpClient().newCall(request.build()).execute().body()!!.string()).asJsonObject
    }

    /**
     * Logs in on the server with the shared password and returns the account's data object, from
     * which id and pic are read.
     */
    private fun account(phone: String) =
        call("user/loginApp", """{"loginName":"$phone","password":"secret","type":1}""")["data"].asJsonObject

    /** Logs in as a user does and opens the personal centre from the main screen's grid. */
    private fun openPersonal(phone: String): PersonalActi {
        val login = launch(LoginActi::class.java)
        login.findViewById<TextView>(R.id.et1).text = phone
        login.findViewById<TextView>(R.id.et2).text = "secret"
        login.findViewById<View>(R.id.login).performClick()
        waitUntil { login.isFinishing }
        val main = follow(login, MainActi::class.java)
        // Position 2 of the grid opens PersonalActi.
        main.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        return follow(main, PersonalActi::class.java)
    }

    private fun row(personal: PersonalActi, pos: Int): View =
        personal.findViewById<RecyclerView>(R.id.personal_list).findViewHolderForAdapterPosition(pos)!!.itemView

    /** Opens the row's edit dialog, types [value] and confirms. */
    private fun edit(personal: PersonalActi, pos: Int, value: String) {
        row(personal, pos).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.et).text = value
        dialog.findViewById<View>(R.id.confirm).performClick()
    }

    @Test
    fun personalCentreShowsAndEditsTheProfile() {
        register("13700000001", "secret")
        val id = account("13700000001")["id"].asLong
        // The address is set on the server before the screen opens, so seeing it on screen proves
        // the profile is fetched.
        call("user/updateUserInfo", """{"userId":$id,"address":"杭州"}""")
        val personal = openPersonal("13700000001")
        waitUntil { texts(personal).contains("杭州") }
        assertEquals("13700000001", personal.findViewById<TextView>(R.id.personal_name).text.toString())

        // Row 3 edits the school. The server copy is read back to show the change was saved, not
        // just drawn.
        edit(personal, 3, "浙江大学")
        waitUntil { texts(row(personal, 3)).contains("浙江大学") }
        assertEquals("浙江大学", call("user/userInfo?userId=$id")["data"].asJsonObject["school"].asString)

        // With the server gone, the screen still shows the profile kept in the database.
        val port = URI(server.url()).port
        server.stop()
        try {
            val again = launch(PersonalActi::class.java)
            // Any toast marks that the failed request has been answered.
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertTrue(texts(again).containsAll(listOf("杭州", "浙江大学")))
        } finally {
            server = ApiStubServer.start(port)
        }
    }

    @Test
    fun editRules() {
        register("13700000002", "secret")
        register("13700000003", "secret")
        val personal = openPersonal("13700000002")
        waitUntil { texts(personal).contains("13700000002") }
        // Counts the dialogs shown so far; a click that opens none leaves the count unchanged.
        val dialogs = ShadowDialog.getShownDialogs().size
        row(personal, 1).performClick()
        assertEquals("the phone row can't be edited", dialogs, ShadowDialog.getShownDialogs().size)

        // Row 0 is the user name. Taking another account's phone is refused by the server, and
        // both the row and the header keep the old name.
        edit(personal, 0, "13700000003")
        waitUntil { ShadowToast.getTextOfLatestToast() == "用户名已被使用" }
        assertTrue(texts(row(personal, 0)).contains("13700000002"))
        assertEquals("13700000002", personal.findViewById<TextView>(R.id.personal_name).text.toString())
    }

    @Test
    fun changingThePictureUploadsAndShowsIt() {
        register("13700000004", "secret")
        val personal = openPersonal("13700000004")
        val avatar = personal.findViewById<ImageView>(R.id.avatar)
        avatar.performClick()
        val pick = shadowOf(personal).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val file = File(personal.cacheDir, "me.png")
        // A 120 by 90 RGB PNG written to the cache folder is handed back as the picker's result.
        ImageIO.write(BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "png", file)
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        // The app icon stands until a picture is loaded; the placeholder and the error drawable are shapes.
        waitUntil { avatar.drawable is BitmapDrawable }
        // The server's pic now holds an upload path, which shows the file was sent.
        val pic = account("13700000004")["pic"].asString
        assertTrue(pic, pic.contains("/upload/"))
    }

    @Test
    fun logoutClearsUserAndPreferences() {
        register("13700000005", "secret")
        // The flag goes in UN_DELETED_FILE and the user entry in DELETED_FILE, so logout's effect
        // on each file can be told apart.
        val kept = app.getSharedPreferences(PrefHelperImpl.UN_DELETED_FILE, Context.MODE_PRIVATE)
        kept.edit().putBoolean("KEY_IS_FIRST", false).commit()
        val personal = openPersonal("13700000005")
        val cleared = app.getSharedPreferences(PrefHelperImpl.DELETED_FILE, Context.MODE_PRIVATE)
        cleared.edit().putString("KEY_USER_INFO", "13700000005").commit()

        personal.findViewById<View>(R.id.personal_action).performClick()
        // Logout finishes the screen at once, without waiting on the server.
        assertTrue(personal.isFinishing)
        follow(personal, LoginActi::class.java)
        assertNull(cleared.getString("KEY_USER_INFO", null))
        assertFalse("the first-run flag stays", kept.getBoolean("KEY_IS_FIRST", true))

        // With the user cleared, splash routes to login rather than main.
        val splash = launch(SplashActi::class.java)
        waitUntil { splash.isFinishing }
        follow(splash, LoginActi::class.java)
    }
}
