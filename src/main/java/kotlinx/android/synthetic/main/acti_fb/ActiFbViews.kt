/*
 * Stands in for the view properties the kotlin-android-extensions plugin generated for this layout
 * (the plugin no longer exists): each property looks its view up by id. Only the properties the app uses.
 */
package kotlinx.android.synthetic.main.acti_fb

import android.app.Activity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.h3c.genshu.R

/**
 * Each getter runs findViewById on every read with no caching, and a missing id throws a
 * NullPointerException because the declared types are non-null.
 */
val Activity.iv1: AppCompatImageView get() = findViewById(R.id.iv1)
val Activity.submit: AppCompatTextView get() = findViewById(R.id.submit)
/**
 * et is typed as AppCompatEditText here, not as InputEditText.
 */
val Activity.et: AppCompatEditText get() = findViewById(R.id.et)
val Activity.rv: RecyclerView get() = findViewById(R.id.rv)
