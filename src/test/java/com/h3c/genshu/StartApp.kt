/*
 * Follows the app from its launch intent through each activity that starts the next one: each is
 * built and set up under Robolectric, its class name and shown texts are printed, and the loop
 * ends at the first screen that starts nothing.
 */
package com.h3c.genshu

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The README's start, the host's part only: launches the app's launcher activity under Robolectric against the API
 * server stand-in (started by [AppTest]) and prints what each screen that opens shows.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            val activity = Robolectric.buildActivity(
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            println("== " + activity.javaClass.simpleName + ": " + texts(activity))
            intent = null
            // runCatching swallows whatever the wait throws, so a screen that starts no activity
            // leaves intent null and ends the loop instead of failing the test.
            runCatching { waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null } }
        }
    }
}
