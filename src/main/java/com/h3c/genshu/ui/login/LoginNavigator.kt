/*
 * Callbacks through which the login view model drives its screen: the auth-code view's
 * clickability and text, the start of a third-party login, binding an unbound third-party account,
 * and moving on to the main screen.
 */
package com.h3c.genshu.ui.login

import androidx.annotation.StringRes
import com.h3c.genshu.ui.base.BaseNavigator

interface LoginNavigator : BaseNavigator {

    fun setAuthCodeClickable(clickable: Boolean)

    fun setAuthCodeText(@StringRes stringId: Int)

    fun setAuthCodeText(@StringRes stringId: Int, time: Int)

    /**
     * type 1 opens the register screen, type 3 the forgotten-password screen.
     */
    fun go2RegOrPwdView(type: Int)

    fun onWechatLogin()

    fun onSinaLogin()

    fun onQqLogin()

    /**
     * The third-party account is not bound yet (code 500).
     */
    fun bindThird(type: Int, openId: String?)

    fun go2MainView()
}
