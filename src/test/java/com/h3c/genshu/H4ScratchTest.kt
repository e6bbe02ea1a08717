package com.h3c.genshu

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class H4ScratchTest {
    @Test
    fun inflateAll() {
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(ctx)
        val ids = listOf(R.layout.acti_bind, R.layout.acti_chart, R.layout.acti_fb, R.layout.acti_image, R.layout.acti_list,
            R.layout.acti_login, R.layout.acti_look, R.layout.acti_main, R.layout.acti_personal, R.layout.acti_regi,
            R.layout.acti_search, R.layout.acti_splash, R.layout.acti_wv, R.layout.frag_photo, R.layout.frag_spot,
            R.layout.frag_wv, R.layout.item_add_iv, R.layout.item_bg, R.layout.item_chart, R.layout.item_img,
            R.layout.item_main, R.layout.item_nav, R.layout.item_personal, R.layout.item_select, R.layout.item_sp)
        val failures = mutableListOf<String>()
        for (id in ids) {
            try {
                val b: ViewDataBinding = DataBindingUtil.inflate(inflater, id, null, false)
                    ?: throw IllegalStateException("null binding")
                b.executePendingBindings()
                println("H4 OK " + ctx.resources.getResourceEntryName(id) + " " + b.javaClass.simpleName)
            } catch (t: Throwable) {
                failures += ctx.resources.getResourceEntryName(id) + ": " + t
                t.printStackTrace()
            }
        }
        if (failures.isNotEmpty()) throw AssertionError(failures.joinToString("\n"))
    }

    @Test
    fun launchSyntheticScreens() {
        for (c in listOf(com.h3c.genshu.ui.look.LookActi::class.java, com.h3c.genshu.ui.fb.FbActi::class.java,
                com.h3c.genshu.ui.login.LoginActi::class.java)) {
            val a = org.robolectric.Robolectric.buildActivity(c).setup().get()
            println("H4 LAUNCHED " + c.simpleName + " " + a.window.decorView.findViewById<android.view.View>(android.R.id.content))
        }
    }
}
