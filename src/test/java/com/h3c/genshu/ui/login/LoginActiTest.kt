/*
 * Drives LoginActi under Robolectric. Tests type text straight into its views, click through
 * performClick, and wait for asynchronous outcomes with waitUntil, which polls the activity, its
 * toasts or its next started intent. The tests cover password login, SMS-code login, panel
 * switching, and the code countdown, which is driven by a replaced RxJava computation scheduler.
 * They also cover third-party login through UMShareAPI test accounts and the routing of a 521
 * answer back to login. Test accounts and the scheduler hook are process-wide, so signOut clears
 * both after every test.
 */
package com.h3c.genshu.ui.login

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.h3c.genshu.R
import com.h3c.genshu.ui.login.bind.BindActi
import com.h3c.genshu.ui.look.LookActi
import com.h3c.genshu.ui.main.MainActi
import com.h3c.genshu.ui.personal.PersonalActi
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

class LoginActiTest : AccountTest() {

    /**
     * Runs after every test. Leaving a media's test account or the frozen scheduler in place would
     * carry a signed-in third-party account or a stopped clock into the next test.
     */
    @After
    fun signOut() {
        SHARE_MEDIA.values().forEach { UMShareAPI.putTestAccount(it, null) }
        RxJavaPlugins.reset()
    }

    /**
     * Runs every task already queued on the paused main looper, so posted UI changes such as
     * visibility or dialogs are applied before they are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun LoginActi.type(id: Int, text: String) {
        findViewById<TextView>(id).text = text
    }

    private fun LoginActi.click(id: Int) = findViewById<View>(id).performClick()

    private fun LoginActi.tv12() = findViewById<TextView>(R.id.tv12)

    /**
     * Launches login and clicks tv3 once, which switches to the cl2 panel, as
     * tv3SwitchesPanelsNamingTheOtherMethod shows; the code tests work in that panel.
     */
    private fun codePanel() = launch(LoginActi::class.java).apply { click(R.id.tv3) }

    @Test
    fun passwordLoginStoresTheUserAndOpensMainClearingTheTask() {
        register("13900000001", "secret1")
        val login = launch(LoginActi::class.java)
        login.type(R.id.et1, "13900000001")
        login.type(R.id.et2, "secret1")
        login.click(R.id.login)
        // Success arrives asynchronously, so the test polls until LoginActi finishes itself.
        waitUntil { login.isFinishing }
        // Masking with clear keeps only the two task flags, so other flags on the intent don't
        // matter, and the equality holds only if both flags are set.
        val clear = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(clear, shadowOf(login).peekNextStartedActivity().flags and clear)
        follow(login, MainActi::class.java)
        assertUserStored()
    }

    @Test
    fun passwordLoginChecksItsFieldsThenShowsTheServersAnswer() {
        register("13900000002", "secret2")
        val login = launch(LoginActi::class.java)
        // The checks run in order, name before password, and each stops the request. An empty form
        // toasts the name message; a form with only the name toasts the password message.
        login.click(R.id.login)
        assertEquals(str(R.string.please_enter_user_name), toast())
        login.type(R.id.et1, "13900000002")
        login.click(R.id.login)
        assertEquals(str(R.string.please_enter_password), toast())
        login.type(R.id.et2, "secret3")
        login.click(R.id.login)
        // secret3 is not the registered password, so this message comes from the server and is
        // awaited rather than read at once; the screen stays open.
        waitUntil { toast() == "用户名或密码错误" }
        assertFalse(login.isFinishing)
    }

    @Test
    fun tv3SwitchesPanelsNamingTheOtherMethod() {
        val login = launch(LoginActi::class.java)
        val tv3 = login.findViewById<TextView>(R.id.tv3)
        // Lists which of the two panels is VISIBLE; exactly one is expected at a time.
        fun shown() = listOf(R.id.cl1, R.id.cl2).filter { login.findViewById<View>(it).visibility == View.VISIBLE }
        idle()
        assertEquals(listOf(R.id.cl1), shown())
        assertEquals("验证码登录", tv3.text.toString())
        tv3.performClick()
        idle()
        assertEquals(listOf(R.id.cl2), shown())
        assertEquals("密码登录", tv3.text.toString())
        tv3.performClick()
        idle()
        assertEquals(listOf(R.id.cl1), shown())
        assertEquals("验证码登录", tv3.text.toString())
    }

    @Test
    fun codeRequestCountsDownUnclickableThenResets() {
        val clock = TestScheduler()
        // From here, work scheduled on the computation scheduler runs on clock, which moves only
        // when advanced, so each second of the countdown is stepped by hand.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val login = codePanel()
        login.type(R.id.et3, "13900000003")
        login.click(R.id.tv12)
        // triggerActions inside the poll runs tasks due at time zero as they are scheduled after
        // the server answers, so the first label, 60, appears without moving the clock.
        waitUntil { clock.triggerActions(); login.tv12().text.toString() == str(R.string.re_fetch_auth_code, 60) }
        // While counting, tv12 ignores clicks, so a second code can't be requested.
        assertFalse(login.tv12().isClickable)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        waitUntil { login.tv12().text.toString() == str(R.string.re_fetch_auth_code, 59) }
        // After 1 + 58 = 59 advanced seconds in all, the label must be back to the fetch text and
        // tv12 clickable again.
        clock.advanceTimeBy(58, TimeUnit.SECONDS)
        waitUntil { login.tv12().text.toString() == str(R.string.fetch_auth_code) }
        assertTrue(login.tv12().isClickable)
    }

    @Test
    fun codeRequestNeedsAWellFormedPhone() {
        val login = codePanel()
        login.click(R.id.tv12)
        // An empty phone is refused before any length or format check.
        assertEquals(str(R.string.phone_number_cannot_be_null), toast())
        // One case is one digit short (10 digits); the other is an 11-digit number starting 12.
        // Both must be refused locally with the same message.
        for (phone in listOf("1390000000", "12900000000")) {
            login.type(R.id.et3, phone)
            login.click(R.id.tv12)
            // The phone is the assertion message, so a failure names the case that slipped
            // through.
            assertEquals(phone, str(R.string.phone_number_is_illegal), toast())
        }
        idle()
        // Neither a clickable-state change nor a loading dialog appears, so no refusal started the
        // countdown or a request.
        assertTrue(login.tv12().isClickable)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun codeLoginWithTheSentCode() {
        register("13900000004", "secret4")
        val login = codePanel()
        login.type(R.id.et3, "13900000004")
        login.click(R.id.tv12)
        // The code can be read only after the server has sent it; tv12 turning unclickable marks
        // that the request went through.
        waitUntil { !login.tv12().isClickable }
        login.type(R.id.et4, smsCode(2, "13900000004"))
        // The keyboard's done action on the code field submits the code login without the login
        // button being clicked.
        login.findViewById<TextView>(R.id.et4).onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { login.isFinishing }
        follow(login, MainActi::class.java)
    }

    @Test
    fun wrongCodeIsRefusedWithoutARequestAndAnAnswerResetsTheCountdown() {
        val login = codePanel()
        login.type(R.id.et3, "13900000005")
        login.click(R.id.tv12)
        waitUntil { !login.tv12().isClickable }
        val code = smsCode(2, "13900000005")
        // Appending a digit makes the code differ from the one sent, and it is refused locally.
        login.type(R.id.et4, code + "1")
        login.click(R.id.login)
        idle()
        assertEquals(str(R.string.auth_code_is_wrong), toast())
        assertNull("no request, so no loading dialog", ShadowDialog.getLatestDialog())

        // The right code for a phone that holds no account: the server's answer, and the countdown ends.
        login.type(R.id.et4, code)
        login.click(R.id.login)
        waitUntil { toast() == "该手机号未注册" }
        // The server's refusal ends the countdown early, so a new code can be requested at once.
        assertTrue(login.tv12().isClickable)
        assertEquals(str(R.string.fetch_auth_code), login.tv12().text.toString())
    }

    @Test
    fun wechatNeedsItsAppInstalled() {
        // WEIXIN has a test account but its app package is not installed, so the app check stops
        // the login before any request: no dialog and no new screen.
        UMShareAPI.putTestAccount(SHARE_MEDIA.WEIXIN, mapOf("uid" to "wx-0"))
        val login = launch(LoginActi::class.java)
        view(login, "微信").performClick()
        assertEquals("微信未安装...", toast())
        idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun unboundThirdAccountOpensBindWithItsIdAndType() {
        // Installing the package lets the app check pass, so each media reaches its test account.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val login = launch(LoginActi::class.java)
        // Each icon label is paired with its media and the open type expected in the intent:
        // WEIXIN 1, SINA 2, QQ 3.
        for ((icon, media, type) in listOf(Triple("微信", SHARE_MEDIA.WEIXIN, 1), Triple("微博", SHARE_MEDIA.SINA, 2),
                Triple("QQ", SHARE_MEDIA.QQ, 3))) {
            UMShareAPI.putTestAccount(media, mapOf("uid" to "open-$type"))
            view(login, icon).performClick()
            // The bind screen starts only after the third-party answer, so the test waits for the
            // intent before taking it.
            waitUntil { shadowOf(login).peekNextStartedActivity() != null }
            // nextStartedActivity removes the intent, so the next pass of the loop waits for a
            // fresh one.
            val bind = shadowOf(login).nextStartedActivity
            assertEquals(BindActi::class.java.name, bind.component!!.className)
            assertEquals("open-$type", bind.getStringExtra(BindActi.KEY_OPEN_ID))
            assertEquals(icon, type, bind.getIntExtra(BindActi.KEY_OPEN_TYPE, 0))
        }
    }

    /** With no user stored, the server knows no account for the request: it answers 521. */
    private fun assertAnswer521OpensLoginFrom(screen: Class<out android.app.Activity>): LoginActi {
        // Launching the screen starts its request. The 521 answer makes the screen finish and
        // start LoginActi with KEY_INVALID_TOKEN set.
        val from = launch(screen)
        waitUntil { from.isFinishing }
        val intent = shadowOf(from).peekNextStartedActivity()
        // The default is false, so an intent without the extra fails here.
        assertTrue(intent.getBooleanExtra(LoginActi.KEY_INVALID_TOKEN, false))
        return follow(from, LoginActi::class.java)
    }

    @Test
    fun answer521OpensLoginWithTheNotice() {
        assertAnswer521OpensLoginFrom(PersonalActi::class.java)
        val notice = ShadowDialog.getLatestDialog()
        // The flag makes the login screen show a notice dialog at once; its texts are read in
        // layout order: title, message, button.
        assertEquals(listOf("提示", "该账户已在其它设备上登录，若非本人操作请尽快修改密码！", "确定"), texts(notice.window!!.decorView))
        notice.findViewById<View>(R.id.confirm).performClick()
        // Confirm only dismisses the notice, and the user stays on the login screen.
        assertFalse(notice.isShowing)
    }

    @Test
    fun chartsScreenRoutes521ToLoginToo() {
        // The same routing applies from LookActi; the notice itself is checked once, in the test
        // above.
        assertAnswer521OpensLoginFrom(LookActi::class.java)
    }
}
