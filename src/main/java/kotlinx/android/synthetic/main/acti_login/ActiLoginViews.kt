/*
 * Stands in for the view properties the kotlin-android-extensions plugin generated for this layout
 * (the plugin no longer exists): each property looks its view up by id. Only the properties the app uses.
 */
package kotlinx.android.synthetic.main.acti_login

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.h3c.genshu.R
import com.h3c.genshu.widget.InputEditText

/**
 * Each read repeats findViewById, so code that reads a property often should keep it in a local
 * variable.
 */
val Activity.et1: InputEditText get() = findViewById(R.id.et1)
val Activity.et2: InputEditText get() = findViewById(R.id.et2)
val Activity.et3: InputEditText get() = findViewById(R.id.et3)
val Activity.et4: InputEditText get() = findViewById(R.id.et4)
/**
 * The names follow the layout ids as they stand, so a removed id breaks these getters at compile
 * time.
 */
val Activity.tv3: AppCompatTextView get() = findViewById(R.id.tv3)
val Activity.tv12: AppCompatTextView get() = findViewById(R.id.tv12)
/**
 * If the view under this id is not an AppCompatButton, reading it throws a ClassCastException.
 */
val Activity.login: AppCompatButton get() = findViewById(R.id.login)
val Activity.cl1: ConstraintLayout get() = findViewById(R.id.cl1)
val Activity.cl2: ConstraintLayout get() = findViewById(R.id.cl2)
val Activity.fl: FrameLayout get() = findViewById(R.id.fl)
