/*
 * Backs the personal screen through the observable name and items and through the navigator.
 * fetchUserInfo shows cached data first and then the server's. updateUserInfo and updateAvatar
 * each send one change and write it to DbHelper only after a 200 reply, and onClick logs out. All
 * three requests share one pattern. Loading shows on subscribe, and a 521 code sends the user to
 * login with invalidToken true. Any other code shows the server's msg. Errors hide the loading by
 * hand, because the completion callback does not run after an error.
 */
package com.h3c.genshu.ui.personal

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.h3c.genshu.common.LoadingStyle
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.model.PersonalItem
import com.h3c.genshu.data.model.UserInfo
import com.h3c.genshu.data.model.UserInfoBody
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.ui.base.BaseViewModel
import com.h3c.genshu.utils.HideLoading
import com.h3c.genshu.utils.LoadingOnSubscribe
import com.h3c.genshu.utils.handleThrowable
import com.h3c.genshu.utils.rx.SchedulerProvider
import com.h3c.genshu.utils.setList
import com.h3c.genshu.utils.showLoading
import okhttp3.MultipartBody

/**
 * 个人中心视图模型: the user's name and picture, and one row per profile field.
 */
class PersonalViewModel(private val dbHelper: DbHelper,
                        private val apiService: ApiService,
                        private val schedulerProvider: SchedulerProvider) : BaseViewModel<PersonalNavigator>() {

    companion object {
        // Row labels, in row order; all rows but the phone can be edited.
        const val KEY_NAME = "用户名"
        /**
         * The labels also serve as the keys updateUserInfo switches on, so no two labels may be
         * equal.
         */
        const val KEY_PHONE = "手机号"
        const val KEY_ADDRESS = "地址"
        const val KEY_SCHOOL = "学校"
        const val KEY_COMPANY = "公司"
        const val KEY_WEBSITE = "网站"
        const val KEY_INTRODUCE = "简介"
    }

    val name = ObservableField<String>()
    /**
     * Holds one PersonalItem per label, in the order showUserInfo builds them. The row index is
     * what updateUserInfo receives.
     */
    val items = ObservableArrayList<PersonalItem>()

    /**
     * Shows what is kept in the database at once, then the profile the server answers.
     */
    fun fetchUserInfo() {
        // If dbHelper.user is null, name is set to null, the avatar is left alone, and the
        // fallback UserInfo carries only the user id.
        val user = dbHelper.user
        name.set(user?.name)
        user?.pic?.let { navigator!!.updateAvatar(it) }
        showUserInfo(dbHelper.userInfo ?: UserInfo(dbHelper.userId, user?.name))
        // The navigator is captured once, so every callback below uses this same instance.
        val nav = navigator!!
        // The later subscribeOn(ui) makes doOnSubscribe, which shows the loading, run on the main
        // thread. The earlier subscribeOn(io) moves the request itself to io. onTerminateDetach
        // drops the references to the callbacks once the stream ends or is disposed.
        compositeDisposable.add(apiService.fetchUserInfo(dbHelper.userId)
                .onTerminateDetach()
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe(LoadingOnSubscribe(nav, LoadingStyle.PD_STYLE))
                .subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    result?.run {
                        when {
                            // A 200 reply without data falls to the last branch and shows msg.
                            code == 200 && data != null -> {
                                dbHelper.updateOrInsertUserInfo(data!!)
                                showUserInfo(data!!)
                            }
                            code == 521 -> nav.go2LoginView(true)
                            else -> nav.showMsg(msg)
                        }
                    }
                }, {
                    handleThrowable(nav, it)
                    nav.showLoading(LoadingStyle.PD_STYLE, false)
                }, HideLoading(nav, LoadingStyle.PD_STYLE)))
    }

    /**
     * Replaces every row. Only the phone row is not editable, and its value comes from the stored
     * user rather than from info.
     */
    private fun showUserInfo(info: UserInfo) {
        name.set(info.name)
        items.setList(listOf(
                PersonalItem(KEY_NAME, info.name, true),
                PersonalItem(KEY_PHONE, dbHelper.user?.phone, false),
                PersonalItem(KEY_ADDRESS, info.address, true),
                PersonalItem(KEY_SCHOOL, info.school, true),
                PersonalItem(KEY_COMPANY, info.company, true),
                PersonalItem(KEY_WEBSITE, info.website, true),
                PersonalItem(KEY_INTRODUCE, info.introduce, true)))
    }

    /**
     * Sends the row's new value; once the server keeps it, the row, the database and the shown
     * name follow.
     */
    fun updateUserInfo(pos: Int, value: String) {
        // Example: pos 2 is the address row, so the body carries only address = value. The phone
        // row, or a pos out of range, sends nothing.
        val item = items.getOrNull(pos) ?: return
        val uid = dbHelper.userId
        val body = when (item.key) {
            KEY_NAME -> UserInfoBody(uid, name = value)
            KEY_ADDRESS -> UserInfoBody(uid, address = value)
            KEY_SCHOOL -> UserInfoBody(uid, school = value)
            KEY_COMPANY -> UserInfoBody(uid, company = value)
            KEY_WEBSITE -> UserInfoBody(uid, website = value)
            KEY_INTRODUCE -> UserInfoBody(uid, introduce = value)
            else -> return
        }
        val nav = navigator!!
        compositeDisposable.add(apiService.updateUserInfo(body)
                .onTerminateDetach()
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe(LoadingOnSubscribe(nav, LoadingStyle.PD_STYLE))
                .subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    result?.run {
                        when (code) {
                            200 -> {
                                // The change is stored only after the server accepts it. Then the
                                // row is replaced with a copy that holds the new value, and only
                                // that row is redrawn.
                                keepUserInfo(body)
                                items[pos] = item.copy(value = value)
                                nav.notifyListItemChanged(pos)
                            }
                            521 -> nav.go2LoginView(true)
                            else -> nav.showMsg(msg)
                        }
                    }
                }, {
                    handleThrowable(nav, it)
                    nav.showLoading(LoadingStyle.PD_STYLE, false)
                }, HideLoading(nav, LoadingStyle.PD_STYLE)))
    }

    private fun keepUserInfo(body: UserInfoBody) {
        // With no stored UserInfo, a new one holding only the user id is filled in and saved.
        val info = dbHelper.userInfo ?: UserInfo(body.userId)
        // A name change also renames the stored user and updates the shown name. The other fields
        // only touch the UserInfo.
        body.name?.let { newName ->
            info.name = newName
            name.set(newName)
            dbHelper.user?.let { user ->
                user.name = newName
                dbHelper.updateOrInsertUser(user)
            }
        }
        body.address?.let { info.address = it }
        body.school?.let { info.school = it }
        body.company?.let { info.company = it }
        body.website?.let { info.website = it }
        body.introduce?.let { info.introduce = it }
        dbHelper.updateOrInsertUserInfo(info)
    }

    /**
     * Uploads the picked picture as the user's new one.
     */
    fun updateAvatar(pic: MultipartBody.Part) {
        val nav = navigator!!
        compositeDisposable.add(apiService.updateAvatar(dbHelper.userId, pic)
                .onTerminateDetach()
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe(LoadingOnSubscribe(nav, LoadingStyle.PD_STYLE))
                .subscribeOn(schedulerProvider.ui())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    result?.run {
                        // A 200 reply without data or without pic falls through to the message
                        // branch, so nothing is stored.
                        val url = data?.pic
                        when {
                            code == 200 && url != null -> {
                                // The new picture is saved on the stored user, when there is one,
                                // before the avatar view is updated.
                                dbHelper.user?.let { user ->
                                    user.pic = url
                                    dbHelper.updateOrInsertUser(user)
                                }
                                nav.updateAvatar(url)
                            }
                            code == 521 -> nav.go2LoginView(true)
                            else -> nav.showMsg(msg)
                        }
                    }
                }, {
                    handleThrowable(nav, it)
                    nav.showLoading(LoadingStyle.PD_STYLE, false)
                }, HideLoading(nav, LoadingStyle.PD_STYLE)))
    }

    /**
     * The action text logs out: the stored user goes, and the screen returns to login.
     */
    fun onClick() {
        // The user record is deleted first; then the navigator clears preferences and opens login.
        dbHelper.deleteUser()
        navigator!!.logout()
    }
}
