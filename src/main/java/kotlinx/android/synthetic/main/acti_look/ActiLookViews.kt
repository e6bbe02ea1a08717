/*
 * Stands in for the view properties the kotlin-android-extensions plugin generated for this layout
 * (the plugin no longer exists): each property looks its view up by id. Only the properties the app uses.
 */
package kotlinx.android.synthetic.main.acti_look

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.h3c.genshu.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Each getter repeats findViewById on every read and casts to its declared type, throwing a
 * NullPointerException if the id is missing.
 */
val Activity.dl: DrawerLayout get() = findViewById(R.id.dl)
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.nv: NavigationView get() = findViewById(R.id.nv)
/**
 * This rv is a separate extension from the one in acti_fb; which one applies depends on the
 * package imported.
 */
val Activity.rv: RecyclerView get() = findViewById(R.id.rv)
val Activity.srl: SmartRefreshLayout get() = findViewById(R.id.srl)
