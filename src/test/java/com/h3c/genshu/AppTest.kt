/*
 * An abstract Robolectric base that test classes extend. Its companion starts one ApiStubServer
 * per test class and publishes the server's URL. The helpers launch screens, follow started
 * activities, read visible text and wait for asynchronous results, and register creates accounts
 * over plain HTTP.
 */
package com.h3c.genshu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import android.widget.TextView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import stubserver.ApiStubServer

/**
 * Runs the app as it is joined (MyApp, its component, the real screens) under Robolectric, against the API server
 * stand-in started on a free loopback port and named to the app by the `genshu.server` property.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: ApiStubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server is started once per test class, before any of its tests, and stopped once
            // after all of them.
            server = ApiStubServer.start(0)
            System.setProperty("genshu.server", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    val app: MyApp get() = RuntimeEnvironment.getApplication() as MyApp

    /**
     * Lets the main looper run, its clock going with real time, until [done] holds: requests run on real io threads
     * and answer on the main one.
     */
    fun waitUntil(done: () -> Boolean) {
        // The wait is ten seconds of wall time; after that, check throws IllegalStateException
        // "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Advances the looper's clock by 20 ms and runs whatever is due, so posted results and
            // delays reach the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // The real sleep gives io threads time to work before the next idle.
            Thread.sleep(20)
        }
    }

    /**
     * setClass forces the component to cls even for an intent built elsewhere, and setup() takes
     * the activity through create, start and resume.
     */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /** Follows the activity that [from] started, which must be of [cls], and launches it. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        // nextStartedActivity removes the oldest intent started from this activity, so each call
        // consumes one.
        val next = shadowOf(from).nextStartedActivity
        assertNotNull("no activity started from " + from.javaClass.simpleName, next)
        assertEquals(cls.name, next.component!!.className)
        return launch(cls, next)
    }

    /** The texts of the shown TextViews (buttons and edits included), in layout order. */
    fun texts(view: View): List<String> = when {
        // An invisible or gone view hides its whole subtree.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** Registers an account on the server stand-in, as another device would have done. */
    fun register(phone: String, password: String) {
        val http = OkHttpClient()
        val codeAnswer = http.newCall(Request.Builder().url(server.url() + "user/sendPhone?type=1&phone=" + phone).build())
            .execute().body()!!.string()
        // The code arrives under authCode in the reply and is sent straight back to register.
        val code = JsonParser.parseString(codeAnswer).asJsonObject["authCode"].asString
        val body = """{"phoneNumber":"$phone","authCode":"$code","password":"$password"}"""
        // The response is closed unread, so a failed registration is not reported here.
        http.newCall(Request.Builder().url(server.url() + "user/account")
            .post(RequestBody.create(MediaType.get("application/json"), body)).build()).execute().close()
    }
}
