/*
 * Tests the feedback screen against the stub server. A user registers, logs in through the real
 * login screen and opens feedback from the main grid. Images are added by answering the
 * GET_CONTENT picker with a file from the cache directory. The upload lands in the grid's
 * UploadAdapter, whose URLs go out with the text on submit. The tests also cover the submit
 * button's enabling, the discard dialog on leaving, image removal, and a 521 answer that sends the
 * user to login.
 */
package com.h3c.genshu.ui.fb

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.h3c.genshu.AppTest
import com.h3c.genshu.R
import com.h3c.genshu.ui.image.ImageActi
import com.h3c.genshu.ui.login.LoginActi
import com.h3c.genshu.ui.main.MainActi
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.ApiStubServer
import java.awt.image.BufferedImage
import java.io.File
import java.net.URI
import java.util.Random
import javax.imageio.ImageIO

class FbActiTest : AppTest() {

    /** Logs in as a user does and opens feedback from the main screen's grid. */
    private fun openFeedback(phone: String): FbActi {
        register(phone, "secret")
        val login = launch(LoginActi::class.java)
        login.findViewById<TextView>(R.id.et1).text = phone
        login.findViewById<TextView>(R.id.et2).text = "secret"
        login.findViewById<View>(R.id.login).performClick()
        // Login finishes itself once it has started the main screen, so this wait comes before
        // follow.
        waitUntil { login.isFinishing }
        val main = follow(login, MainActi::class.java)
        // Grid position 4 of the main screen is the feedback entry.
        main.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        return follow(main, FbActi::class.java)
    }

    private fun grid(fb: FbActi) = fb.findViewById<RecyclerView>(R.id.rv)

    private fun cell(fb: FbActi, pos: Int): View {
        // measure and layout make the RecyclerView bind its view holders. Without them,
        // findViewHolderForAdapterPosition returns null.
        grid(fb).run { measure(0, 0); layout(0, 0, 1080, 1000) }
        return grid(fb).findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** A PNG of noise, side by side pixels, so it can't be packed small. */
    private fun image(fb: Activity, side: Int): File {
        // Each pixel is random and the seed is the side, so each size always gives the same file.
        // For example, 1400 x 1400 x 3 bytes is about 5.9 MB of data that PNG can't shrink, which
        // is why the next test can check for over 5,000,000 bytes.
        val img = BufferedImage(side, side, BufferedImage.TYPE_INT_RGB)
        val random = Random(side.toLong())
        for (y in 0 until side) for (x in 0 until side) img.setRGB(x, y, random.nextInt())
        return File(fb.cacheDir, "pick$side.png").also { ImageIO.write(img, "png", it) }
    }

    /** Taps the grid's add cell and answers the picker with [file]. */
    private fun addImage(fb: FbActi, file: File) {
        // The last cell is always the add cell, whatever images come before it.
        cell(fb, grid(fb).adapter!!.itemCount - 1).performClick()
        // The picker request is taken off the queue, and receiveResult hands the chosen file back
        // to the activity as its result.
        val pick = shadowOf(fb).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(fb).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun feedbackWithAnImageIsSent() {
        val fb = openFeedback("13900000001")
        fb.findViewById<TextView>(R.id.et).text = "图例看不清"
        val large = image(fb, 1400)
        assertTrue(large.length() > 5_000_000)
        addImage(fb, large)
        // Two items means one uploaded image followed by the add cell.
        waitUntil { grid(fb).adapter!!.itemCount == 2 }
        assertEquals("成功上传图片", ShadowToast.getTextOfLatestToast())
        val url = (grid(fb).adapter as UploadAdapter).getImageUrls().single()
        // The uploaded file is fetched from the URL the app got back, so its size can be compared
        // with the picked file.
        val uploaded = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body()!!.bytes()
        assertTrue("sent compressed", uploaded.isNotEmpty() && uploaded.size < large.length())

        (cell(fb, 0) as ViewGroup).getChildAt(0).performClick()
        val viewer = shadowOf(fb).nextStartedActivity
        assertEquals(ImageActi::class.java.name, viewer.component!!.className)
        assertEquals(arrayListOf(url), viewer.getStringArrayListExtra("KEY_URLS"))

        fb.findViewById<View>(R.id.submit).performClick()
        waitUntil { fb.isFinishing }
        assertEquals("提交建议反馈成功", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(fb).resultCode)
        // The stub server keeps the last feedback in a private field, read here by reflection. Its
        // text must contain the typed content and the uploaded URL.
        val sent = ApiStubServer::class.java.getDeclaredField("feedback").apply { isAccessible = true }.get(server)
        assertTrue(sent.toString(), sent.toString().contains("content=图例看不清, images=[$url]"))
    }

    @Test
    fun submitWaitsForMoreThanSpaces() {
        val fb = openFeedback("13900000002")
        val submit = fb.findViewById<TextView>(R.id.submit)
        val et = fb.findViewById<TextView>(R.id.et)
        // Submit stays unclickable and grey until the text has something other than spaces: "   "
        // keeps it off, and "  a " turns it on.
        assertFalse(submit.isClickable)
        et.text = "   "
        assertFalse(submit.isClickable)
        assertEquals(fb.getColor(R.color.public_unpressed_color), submit.currentTextColor)
        et.text = "  a "
        assertTrue(submit.isClickable)
        assertEquals(fb.getColor(R.color.public_pressed_color), submit.currentTextColor)
        et.text = ""
        assertFalse(submit.isClickable)
    }

    @Test
    fun leavingWithTextAsksFirst() {
        val fb = openFeedback("13900000003")
        fb.findViewById<TextView>(R.id.et).text = "未写完"
        fb.findViewById<View>(R.id.iv1).performClick()
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask.isShowing)
        assertEquals("是否放弃当前的编辑？", ask.findViewById<TextView>(R.id.note).text.toString())
        ask.findViewById<View>(R.id.cancel).performClick()
        assertFalse(ask.isShowing)
        assertFalse(fb.isFinishing)

        // The back key takes the same path as the toolbar's back icon: with text entered, it asks
        // first.
        fb.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again.isShowing)
        again.findViewById<View>(R.id.confirm).performClick()
        assertTrue(fb.isFinishing)
    }

    @Test
    fun leavingWithoutTextClosesAtOnce() {
        val fb = openFeedback("13900000004")
        fb.findViewById<TextView>(R.id.et).text = "  "
        fb.findViewById<View>(R.id.iv1).performClick()
        assertTrue(fb.isFinishing)
        // The test passes only if no shown dialog is still on screen.
        assertTrue("nothing asked", ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun uploadShowsTheImageOr521SendsToLogin() {
        val fb = openFeedback("13900000005")
        addImage(fb, image(fb, 200))
        waitUntil { grid(fb).adapter!!.itemCount == 2 }
        // iv2 is the cell's remove control. Removing the only image leaves just the add cell and
        // no URLs.
        cell(fb, 0).findViewById<View>(R.id.iv2).performClick()
        assertEquals("only the add cell is left", 1, grid(fb).adapter!!.itemCount)
        assertTrue((grid(fb).adapter as UploadAdapter).getImageUrls().isEmpty())

        // The server forgets every account, as when the login is no longer valid.
        val port = URI(server.url()).port
        // The server is restarted on the same port so the app's base URL still reaches it, now
        // with no accounts.
        server.stop()
        server = ApiStubServer.start(port)
        addImage(fb, image(fb, 210))
        // The upload's 521 answer closes feedback and opens login with KEY_INVALID_TOKEN set, and
        // no image cell is added.
        waitUntil { fb.isFinishing }
        val login = shadowOf(fb).nextStartedActivity
        assertEquals(LoginActi::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("KEY_INVALID_TOKEN", false))
        assertEquals(1, grid(fb).adapter!!.itemCount)
    }
}
