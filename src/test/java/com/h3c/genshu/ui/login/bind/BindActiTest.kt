/*
 * Covers BindActi, which ties a third-party open id to a phone number. The screen is reached
 * through the login screen's QQ icon or launched directly with the KEY_OPEN_ID and KEY_OPEN_TYPE
 * extras. requestCode types the phone and waits for the countdown to start, the sign that the code
 * was sent, before any code is read with smsCode. Two tests replace the computation scheduler to
 * freeze or step the countdown, so signOut resets RxJavaPlugins and drops the QQ test account
 * after each test.
 */
package com.h3c.genshu.ui.login.bind

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.h3c.genshu.R
import com.h3c.genshu.ui.login.AccountTest
import com.h3c.genshu.ui.login.LoginActi
import com.h3c.genshu.ui.main.MainActi
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

class BindActiTest : AccountTest() {

    @After
    fun signOut() {
        // Only QQ gets a test account in these tests, so only QQ is cleared.
        UMShareAPI.putTestAccount(SHARE_MEDIA.QQ, null)
        RxJavaPlugins.reset()
    }

    private fun BindActi.type(id: Int, text: String) {
        findViewById<TextView>(id).text = text
    }

    private fun BindActi.tv1() = findViewById<TextView>(R.id.tv1)

    /** Types the phone and waits for its code to be sent and the countdown to start. */
    private fun BindActi.requestCode(phone: String) {
        type(R.id.et1, phone)
        tv1().performClick()
        waitUntil { !tv1().isClickable }
    }

    @Test
    fun bindThePhoneThenTheAccountLogsInDirectly() {
        UMShareAPI.putTestAccount(SHARE_MEDIA.QQ, mapOf("uid" to "qq-1"))
        val login = launch(LoginActi::class.java)
        view(login, "QQ").performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        val bind = follow(login, BindActi::class.java)
        bind.requestCode("13900000011")
        // Here the real scheduler runs, so any label from 60 down to 1 shows the countdown is
        // running, whatever second it has reached.
        waitUntil { (1..60).any { bind.tv1().text.toString() == str(R.string.re_fetch_auth_code, it) } }
        bind.type(R.id.et2, smsCode(4, "13900000011"))
        bind.findViewById<View>(R.id.btn).performClick()
        // A successful bind stores the user and finishes bind on its way to main.
        waitUntil { bind.isFinishing }
        follow(bind, MainActi::class.java)
        assertUserStored()

        // A second login with the same QQ account now goes straight to main without the bind
        // screen, because the open id is bound.
        val again = launch(LoginActi::class.java)
        view(again, "QQ").performClick()
        waitUntil { again.isFinishing }
        follow(again, MainActi::class.java)
    }

    @Test
    fun wrongCodeShowsItsMessageWithoutARequest() {
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() } // the countdown stays still
        // Launched directly with the extras the login screen would pass; 2 is the type that screen
        // gives SINA.
        val bind = launch(BindActi::class.java, Intent()
            .putExtra(BindActi.KEY_OPEN_ID, "sina-2").putExtra(BindActi.KEY_OPEN_TYPE, 2))
        bind.requestCode("13900000012")
        bind.type(R.id.et2, smsCode(4, "13900000012") + "1")
        bind.findViewById<View>(R.id.btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(str(R.string.auth_code_is_wrong), toast())
        assertNull("no request, so no loading dialog", ShadowDialog.getLatestDialog())
        // A local refusal keeps the screen open for another try.
        assertFalse(bind.isFinishing)
    }

    @Test
    fun leavingTheScreenStopsTheCountdown() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // buildActivity keeps the controller, so the test can drive the lifecycle itself down to
        // destroy.
        val screen = Robolectric.buildActivity(BindActi::class.java, Intent(app, BindActi::class.java)
            .putExtra(BindActi.KEY_OPEN_ID, "sina-3").putExtra(BindActi.KEY_OPEN_TYPE, 2)).setup()
        val bind = screen.get()
        bind.requestCode("13900000013")
        val shown = bind.tv1().text.toString()
        // The screen is destroyed before the clock moves. If the countdown were still subscribed,
        // the two advanced seconds would change the label.
        screen.pause().stop().destroy()
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        // The label must still read what it showed before destroy.
        assertEquals(shown, bind.tv1().text.toString())
    }
}
