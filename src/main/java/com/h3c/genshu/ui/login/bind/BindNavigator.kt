/*
 * Callbacks the bind view model uses to set the auth-code button's label and clickability, and to
 * open the main view.
 */
package com.h3c.genshu.ui.login.bind

import androidx.annotation.StringRes
import com.h3c.genshu.ui.base.BaseNavigator

interface BindNavigator : BaseNavigator {

    fun setAuthCodeClickable(clickable: Boolean)

    fun setAuthCodeText(@StringRes stringId: Int, time: Int)

    fun setAuthCodeText(@StringRes stringId: Int)

    fun go2MainView()
}
