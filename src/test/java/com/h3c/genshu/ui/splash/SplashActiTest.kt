/*
 * Drives SplashActi through its three start-up routes: a first run shows a three-page guide and
 * goes to LoginActi once the last page is tapped, and later runs go to LoginActi when no user is
 * signed in and to MainActi after a sign-in. A first run is marked by KEY_IS_FIRST in the
 * UN_DELETED_FILE preferences, which notFirstRun sets to false before launch.
 */
package com.h3c.genshu.ui.splash

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.h3c.genshu.AppTest
import com.h3c.genshu.R
import com.h3c.genshu.data.pref.PrefHelperImpl
import com.h3c.genshu.ui.login.LoginActi
import com.h3c.genshu.ui.main.MainActi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SplashActiTest : AppTest() {

    /**
     * commit stores the flag synchronously, so it is already in place when the splash starts.
     */
    private fun notFirstRun() = app.getSharedPreferences(PrefHelperImpl.UN_DELETED_FILE, Context.MODE_PRIVATE)
        .edit().putBoolean("KEY_IS_FIRST", false).commit()

    @Test
    fun firstRunShowsTheGuideThenLogin() {
        val splash = launch(SplashActi::class.java)
        val pager = splash.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager
        assertEquals(3, pager.adapter!!.count)
        // Gives the splash time, then runs the main looper's due work; with no activity started,
        // the first run is shown to wait on the guide.
        Thread.sleep(1500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull("waits on the guide", shadowOf(splash).nextStartedActivity)

        pager.currentItem = 2
        val t = SystemClock.uptimeMillis()
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        waitUntil { splash.isFinishing }
        follow(splash, LoginActi::class.java)
        val prefs = app.getSharedPreferences(PrefHelperImpl.UN_DELETED_FILE, Context.MODE_PRIVATE)
        // The default is true, so only a stored false passes, not a missing key.
        assertFalse("the guide is shown once", prefs.getBoolean("KEY_IS_FIRST", true))
    }

    @Test
    fun noStoredUserOpensLogin() {
        notFirstRun()
        val splash = launch(SplashActi::class.java)
        waitUntil { splash.isFinishing }
        follow(splash, LoginActi::class.java)
    }

    @Test
    fun storedUserOpensMain() {
        notFirstRun()
        // Signs in through the real LoginActi, so the splash later finds whatever a login stores.
        register("13800000001", "secret1")
        val login = launch(LoginActi::class.java)
        login.findViewById<TextView>(R.id.et1).text = "13800000001"
        login.findViewById<TextView>(R.id.et2).text = "secret1"
        login.findViewById<android.view.View>(R.id.login).performClick()
        waitUntil { login.isFinishing }
        follow(login, MainActi::class.java)

        val splash = launch(SplashActi::class.java)
        waitUntil { splash.isFinishing }
        follow(splash, MainActi::class.java)
    }
}
