/*
 * Covers RegiActi in its two modes, register and forgotten password, each opened from a
 * login-screen link with the KEY_TYPE the test checks: 1 and 3. Both modes share one form. The
 * view account_text requests the SMS code for the phone typed in clear_account, and submit fills
 * the code, password and repeat fields, then presses btn. Success ends on the main screen with the
 * user stored. Local checks and server refusals keep the screen open.
 */
package com.h3c.genshu.ui.login.regi

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.h3c.genshu.R
import com.h3c.genshu.ui.login.AccountTest
import com.h3c.genshu.ui.login.LoginActi
import com.h3c.genshu.ui.main.MainActi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RegiActiTest : AccountTest() {

    /** Opens the register or forgotten-password screen from the login screen's link [link]. */
    private fun open(link: String, type: Int): RegiActi {
        val login = launch(LoginActi::class.java)
        view(login, link).performClick()
        // peek leaves the intent in place so follow can start RegiActi from it.
        assertEquals(type, shadowOf(login).peekNextStartedActivity().getIntExtra(RegiActi.KEY_TYPE, 0))
        // idle applies the title and button text set for the mode before they are read.
        return follow(login, RegiActi::class.java).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun RegiActi.type(id: Int, text: String) {
        findViewById<TextView>(id).text = text
    }

    private fun RegiActi.codeView() = findViewById<TextView>(R.id.account_text)

    private fun RegiActi.requestCode(phone: String) {
        type(R.id.clear_account, phone)
        codeView().performClick()
        waitUntil { !codeView().isClickable }
    }

    /**
     * again defaults to password, so the two fields match unless a test passes a different repeat.
     */
    private fun RegiActi.submit(code: String, password: String, again: String = password) {
        type(R.id.account_edit, code)
        type(R.id.password_edit, password)
        type(R.id.password2_edit, again)
        findViewById<View>(R.id.btn).performClick()
    }

    @Test
    fun registerFromTheLoginScreen() {
        val regi = open("注册", 1)
        // The first text on screen is the title; in type 1 it reads the same as the button.
        assertEquals(listOf("注册", "注册"), listOf(texts(regi).first(), regi.findViewById<TextView>(R.id.btn).text.toString()))
        regi.requestCode("13900000021")
        regi.submit(smsCode(1, "13900000021"), "secret21")
        waitUntil { regi.isFinishing }
        follow(regi, MainActi::class.java)
        assertUserStored()
    }

    @Test
    fun forgottenPasswordIsSetThenLogsInWithIt() {
        register("13900000022", "old22")
        val regi = open("忘记密码", 3)
        assertEquals(listOf("忘记密码", "重置密码"), listOf(texts(regi).first(), regi.findViewById<TextView>(R.id.btn).text.toString()))
        regi.requestCode("13900000022")
        regi.submit(smsCode(3, "13900000022"), "new22")
        waitUntil { regi.isFinishing }
        follow(regi, MainActi::class.java)
        assertUserStored()
    }

    @Test
    fun submitChecksPasswordsAndCodeThenShowsTheServersAnswer() {
        register("13900000023", "secret23")
        val regi = open("注册", 1)
        regi.requestCode("13900000023")
        val code = smsCode(1, "13900000023")
        // The password check comes before the code check. Passwords that differ only in case are
        // refused even though the code is right.
        regi.submit(code, "secret", "secreT")
        assertEquals(str(R.string.passwords_are_different), toast())
        regi.submit(code + "1", "secret")
        assertEquals(str(R.string.auth_code_is_wrong), toast())

        // The right code and matching passwords reach the server, which refuses the phone
        // registered above; that refusal also ends the countdown.
        regi.submit(code, "secret")
        waitUntil { toast() == "该手机号已注册" }
        assertTrue(regi.codeView().isClickable)
        assertEquals(str(R.string.fetch_auth_code), regi.codeView().text.toString())
        assertFalse(regi.isFinishing)
    }
}
