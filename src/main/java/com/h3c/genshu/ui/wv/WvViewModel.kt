/*
 * WvActi fills title from its KEY_TITLE extra; it stays null without one.
 */
package com.h3c.genshu.ui.wv

import androidx.databinding.ObservableField
import com.h3c.genshu.ui.base.BaseViewModel

/**
 * The web page screen's title, shown by the binding.
 */
class WvViewModel : BaseViewModel<WvNavigator>() {
    val title = ObservableField<String>()
}
