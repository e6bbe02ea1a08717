/*
 * Destinations the splash view model can send its view to.
 */
package com.h3c.genshu.ui.splash

import com.h3c.genshu.ui.base.BaseNavigator

interface SplashNavigator : BaseNavigator {

    fun go2LoginView()

    fun go2MainView()
}
