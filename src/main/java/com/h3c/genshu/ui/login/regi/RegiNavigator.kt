/*
 * Callbacks the registration view model uses to drive its screen: opening the main view and
 * updating the auth-code button's text and clickability.
 */
package com.h3c.genshu.ui.login.regi

import androidx.annotation.StringRes
import com.h3c.genshu.ui.base.BaseNavigator

interface RegiNavigator : BaseNavigator {

    fun go2MainView()

    fun setAuthCodeText(@StringRes stringId: Int, time: Int)

    fun setAuthCodeText(@StringRes stringId: Int)

    fun setAuthCodeClickable(clickable: Boolean)
}
