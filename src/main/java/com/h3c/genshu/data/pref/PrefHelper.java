/*
 * Declares the SharedPreferences reads and writes; the user info travels as one string, and each
 * write returns a boolean.
 */
package com.h3c.genshu.data.pref;

/**
 * Small settings kept in SharedPreferences: the saved user info and the first-run flag.
 */
public interface PrefHelper {
    boolean saveUserInfo(String userInfo);

    String getUserInfo();

    /**
     * Clears the user's settings; the first-run flag is kept.
     */
    boolean clearSp();

    /**
     * True until setFirst(false) has been saved.
     */
    boolean isFirst();

    boolean setFirst(boolean isFirst);
}
