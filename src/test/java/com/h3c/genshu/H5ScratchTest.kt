package com.h3c.genshu

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.h3c.genshu.ui.fb.FbActi
import com.h3c.genshu.ui.login.LoginActi
import com.h3c.genshu.ui.login.bind.BindActi
import com.h3c.genshu.ui.login.regi.RegiActi
import com.h3c.genshu.ui.main.MainActi
import com.h3c.genshu.ui.personal.PersonalActi
import com.h3c.genshu.widget.InputEditText
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class H5ScratchTest : AppTest() {

    private fun <T : TextView> Activity.v(id: Int): T = findViewById(id)

    @Test
    fun accounts() {
        register("13800138000", "pw1")
        val login = launch(LoginActi::class.java)
        login.v<InputEditText>(R.id.et1).setText("13800138000")
        login.v<InputEditText>(R.id.et2).setText("bad")
        login.v<TextView>(R.id.login).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        println("H5 wrong pwd toast: " + ShadowToast.getTextOfLatestToast())
        login.v<InputEditText>(R.id.et2).setText("pw1")
        login.v<TextView>(R.id.login).performClick()
        waitUntil { shadowOf(login).nextStartedActivity?.also { println("H5 started " + it.component) } != null }
        println("H5 user " + app.let { (it as MyApp) }.toString())

        // switch + code login
        val login2 = launch(LoginActi::class.java)
        login2.v<TextView>(R.id.tv3).performClick()
        println("H5 tv3 after switch: " + login2.v<TextView>(R.id.tv3).text + " texts=" + texts(login2))
        login2.v<InputEditText>(R.id.et3).setText("13800138000")
        println("H5 et3 formatted: '" + login2.v<InputEditText>(R.id.et3).text + "'")
        login2.v<TextView>(R.id.tv12).performClick()
        waitUntil { login2.v<TextView>(R.id.tv12).text.toString().contains("秒") }
        println("H5 tv12: " + login2.v<TextView>(R.id.tv12).text + " clickable=" + login2.v<TextView>(R.id.tv12).isClickable)

        // third party unbound -> BindActi
        UMShareAPI.putTestAccount(SHARE_MEDIA.QQ, mapOf("uid" to "qq-1"))
        val login3 = launch(LoginActi::class.java)
        val icons = listOf(R.id.iv1, R.id.iv2, R.id.iv3)
        // binding icons have no ids maybe; find by tag-less: click all image views via binding
        val b = androidx.databinding.DataBindingUtil.getBinding<com.h3c.genshu.databinding.ActiLoginBinding>(login3.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        b!!.usernameIcon.performClick(); b.passwordIcon.performClick(); b.captchaIcon.performClick()
        waitUntil { shadowOf(login3).nextStartedActivity?.also { println("H5 third started " + it.component + " " + it.extras) ; bindIntent = it } != null }
        val bind = launch(BindActi::class.java, bindIntent!!)
        println("H5 bind texts " + texts(bind))
        bind.v<InputEditText>(R.id.et1).setText("13900139000")
        bind.v<TextView>(R.id.tv1).performClick()
        waitUntil { bind.v<TextView>(R.id.tv1).text.toString().contains("秒") }
        bind.v<InputEditText>(R.id.et2).setText("000000")
        bind.findViewById<android.view.View>(R.id.btn).performClick()
        println("H5 bind wrong code toast " + ShadowToast.getTextOfLatestToast())

        // register
        val regi = launch(RegiActi::class.java, Intent().putExtra("KEY_TYPE", 1))
        println("H5 regi texts " + texts(regi))
        regi.v<InputEditText>(R.id.clear_account).setText("13700137000")
        regi.v<TextView>(R.id.account_text).performClick()
        waitUntil { regi.v<TextView>(R.id.account_text).text.toString().contains("秒") }
        val vmField = com.h3c.genshu.ui.base.BaseActivity::class.java.getDeclaredField("vm").apply { isAccessible = true }
        val code = (vmField.get(regi) as com.h3c.genshu.ui.login.regi.RegiViewModel).authCode
        regi.v<InputEditText>(R.id.account_edit).setText(code)
        regi.v<InputEditText>(R.id.password_edit).setText("p2")
        regi.v<InputEditText>(R.id.password2_edit).setText("p2")
        regi.findViewById<android.view.View>(R.id.btn).performClick()
        waitUntil { shadowOf(regi).nextStartedActivity?.also { println("H5 regi started " + it.component) } != null }

        // main
        val main = launch(MainActi::class.java)
        waitUntil { false.let { true } }
        println("H5 main texts " + texts(main))
        val rv = main.findViewById<RecyclerView>(R.id.rv)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        println("H5 main rv count " + rv.adapter?.itemCount + " children " + rv.childCount)
        for (i in 0 until rv.childCount) {
            rv.getChildAt(i).performClick()
            println("H5 menu " + i + " -> " + shadowOf(main).nextStartedActivity?.component?.className + " " + shadowOf(main).peekNextStartedActivity())
        }

        val personal = launch(PersonalActi::class.java)
        waitUntil { (personal.findViewById<RecyclerView>(R.id.personal_list).adapter?.itemCount ?: 0) > 0 }
        println("H5 personal texts " + texts(personal))

        val fb = launch(FbActi::class.java)
        fb.v<TextView>(R.id.et).text = "hello"
        println("H5 fb submit clickable " + fb.v<TextView>(R.id.submit).isClickable)
        fb.v<TextView>(R.id.submit).performClick()
        waitUntil { fb.isFinishing }
        println("H5 fb result " + shadowOf(fb).resultCode + " toast " + ShadowToast.getTextOfLatestToast())
    }

    private var bindIntent: Intent? = null

    @Test
    fun more() {
        register("13600136000", "pw")
        val login = launch(LoginActi::class.java)
        login.v<InputEditText>(R.id.et1).setText("13600136000")
        login.v<InputEditText>(R.id.et2).setText("pw")
        login.v<TextView>(R.id.login).performClick()
        waitUntil { shadowOf(login).nextStartedActivity != null }
        val main = launch(MainActi::class.java)
        val banner = main.findViewById<com.youth.banner.Banner<*, *>>(R.id.banner)
        waitUntil { (banner.adapter?.itemCount ?: 0) > 0 }
        println("H5 banner count " + banner.realCount)
        banner.measure(0,0); banner.layout(0,0,1000,400)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val vp = banner.viewPager2.getChildAt(0) as RecyclerView
        vp.measure(0,0); vp.layout(0,0,1000,400)
        println("H5 banner vp children " + vp.childCount)
        if (vp.childCount > 0) { vp.getChildAt(0).performClick(); println("H5 banner click -> " + shadowOf(main).nextStartedActivity?.let { it.component.toString() + " " + it.extras }) }

        val personal = launch(PersonalActi::class.java)
        val list = personal.findViewById<RecyclerView>(R.id.personal_list)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0,0); list.layout(0,0,1000,2000)
        list.getChildAt(2).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.findViewById<android.widget.EditText>(R.id.et).setText("Wuhan")
        dialog.findViewById<android.view.View>(R.id.confirm).performClick()
        waitUntil { texts(personal).contains("Wuhan") }
        println("H5 personal after edit " + texts(personal))
        personal.findViewById<android.view.View>(R.id.personal_action).performClick()
        println("H5 logout -> " + shadowOf(personal).nextStartedActivity?.component)

        // 521 notice
        val fb = launch(FbActi::class.java)
        fb.v<TextView>(R.id.et).text = "hello"
        fb.v<TextView>(R.id.submit).performClick()
        waitUntil { shadowOf(fb).peekNextStartedActivity() != null }
        val next = shadowOf(fb).nextStartedActivity
        println("H5 fb 521 -> " + next.component + " " + next.extras)
        val again = launch(LoginActi::class.java, next)
        val tip = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        println("H5 tip showing " + tip?.isShowing + " " + texts(tip!!.window!!.decorView))
    }
}
