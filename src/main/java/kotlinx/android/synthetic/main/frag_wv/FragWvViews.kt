/*
 * Stands in for the view properties the kotlin-android-extensions plugin generated for this layout
 * (the plugin no longer exists): each property looks its view up by id. Only the properties the app uses.
 */
package kotlinx.android.synthetic.main.frag_wv

import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.h3c.genshu.R

/**
 * requireView throws IllegalStateException while the fragment has no view, and each read repeats
 * the lookup.
 */
val Fragment.wv: WebView get() = requireView().findViewById(R.id.wv)
