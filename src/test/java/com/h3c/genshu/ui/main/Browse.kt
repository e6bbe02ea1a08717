/*
 * Extensions on AppTest and RecyclerView used by the main, look and search tests. RecyclerView
 * rows exist only after a layout pass, so laidOut measures a list before tap or rowTexts reads it.
 * ask and accountId reach the server with a separate OkHttpClient, outside the app's session.
 */
package com.h3c.genshu.ui.main

import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.h3c.genshu.AppTest
import com.h3c.genshu.R
import com.h3c.genshu.ui.login.LoginActi
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/** Steps the browse tests share: logging in as a user does, tapping rows, and asking the server as another device. */

/** Registers [phone], logs in through LoginActi and follows it to the main screen. */
fun AppTest.loginToMain(phone: String): MainActi {
    // Every account made here uses the password secret, which accountId relies on.
    register(phone, "secret")
    val login = launch(LoginActi::class.java)
    login.findViewById<TextView>(R.id.et1).text = phone
    login.findViewById<TextView>(R.id.et2).text = "secret"
    login.findViewById<View>(R.id.login).performClick()
    waitUntil { login.isFinishing }
    return follow(login, MainActi::class.java)
}

/** Lays the list out tall enough to bind every row (nested lists too). */
fun RecyclerView.laidOut(): RecyclerView = apply {
    // The list is exactly 1080 wide and up to 20000 tall. AT_MOST lets it take its full content
    // height, so the layout pass binds every row rather than only those that fit one screen.
    measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
}

/**
 * The !! throws if the row at pos is still not bound after layout.
 */
fun RecyclerView.tap(pos: Int) = laidOut().findViewHolderForAdapterPosition(pos)!!.itemView.performClick()

/** The texts of the list's rows, in order. */
fun AppTest.rowTexts(rv: RecyclerView): List<String> = texts(rv.laidOut())

/** The server's answer to a GET of [path] (query included), as JSON. */
fun AppTest.ask(path: String) = JsonParser.parseString(OkHttpClient().newCall(
    Request.Builder().url(AppTest.server.url() + path).build()).execute().body()!!.string()).asJsonObject

/** The account id the server's login answers for [phone] (registered by [loginToMain] or [register]). */
fun AppTest.accountId(phone: String): Long {
    // Sends the same JSON login the app posts, with type 1 and the shared password, and reads the
    // id from data.id in the answer.
    val body = """{"type":1,"loginName":"$phone","password":"secret"}"""
    val answer = OkHttpClient().newCall(Request.Builder().url(AppTest.server.url() + "user/loginApp")
        .post(RequestBody.create(MediaType.get("application/json"), body)).build()).execute().body()!!.string()
    return JsonParser.parseString(answer).asJsonObject["data"].asJsonObject["id"].asLong
}
