/*
 * Callbacks for refreshing one list row, the avatar, or logging out.
 */
package com.h3c.genshu.ui.personal

import com.h3c.genshu.ui.base.BaseNavigator

interface PersonalNavigator:BaseNavigator {

    fun notifyListItemChanged(pos:Int)
    fun updateAvatar(avatarUrl:String)
    fun logout()
}
