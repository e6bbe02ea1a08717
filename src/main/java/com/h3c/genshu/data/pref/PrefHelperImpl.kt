/*
 * Persists user info and a first-run flag in two separately injected SharedPreferences stores,
 * committing each write synchronously and returning whether it succeeded.
 */
package com.h3c.genshu.data.pref

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class PrefHelperImpl @Inject constructor(@Named("deleted") private val deletedSp: SharedPreferences,
                                         @Named("not deleted") private val unDeletedSp: SharedPreferences
                                         ) : PrefHelper {

    companion object {
        const val DELETED_FILE = "DELETED_FILE"
        const val UN_DELETED_FILE = "UN_DELETED_FILE"
        private const val KEY_USER_INFO = "KEY_USER_INFO"
        private const val KEY_LOGIN_NAME = "KEY_LOGIN_NAME"
        private const val KEY_LOGIN_PWD = "KEY_LOGIN_PWD"
        private const val KEY_OF_PUSH = "KEY_OF_PUSH"
        private const val KEY_IS_FIRST = "KEY_IS_FIRST"
    }

    override fun saveUserInfo(userInfo: String): Boolean {
        return deletedSp.edit().putString(KEY_USER_INFO, userInfo).commit()
    }

    /**
     * Returns null if nothing has been saved yet or after clearSp.
     */
    override fun getUserInfo(): String? {
        return deletedSp.getString(KEY_USER_INFO, null)
    }

    /**
     * Clears only the deleted store, so the first-run flag kept in the other store survives.
     */
    override fun clearSp(): Boolean {
        return deletedSp.edit().clear().commit()
    }

    override fun isFirst(): Boolean {
        // Defaults to true when the key was never written, so a fresh install reports first run.
        return unDeletedSp.getBoolean(KEY_IS_FIRST, true)
    }

    override fun setFirst(isFirst: Boolean): Boolean {
        return unDeletedSp.edit().putBoolean(KEY_IS_FIRST, isFirst).commit()
    }
}
