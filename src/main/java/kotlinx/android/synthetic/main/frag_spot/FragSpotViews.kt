/*
 * Stands in for the view properties the kotlin-android-extensions plugin generated for this layout
 * (the plugin no longer exists): each property looks its view up by id. Only the properties the app uses.
 */
package kotlinx.android.synthetic.main.frag_spot

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.h3c.genshu.R

/**
 * These read through requireView, so they throw IllegalStateException before onCreateView has
 * returned a view or after that view is destroyed, and each read searches the view again.
 */
val Fragment.vp: ViewPager get() = requireView().findViewById(R.id.vp)
val Fragment.left: AppCompatImageView get() = requireView().findViewById(R.id.left)
val Fragment.right: AppCompatImageView get() = requireView().findViewById(R.id.right)
