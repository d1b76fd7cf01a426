/*
 * Gives static read access to the login session, with every getter reading straight from
 * AppPreferences and logout handing the clearing back to that store.
 */
package com.zalronix.kuaiji.api;

import android.text.TextUtils;

/**
 * The login session, read from the AppPreferences store.
 */
public class UserSession {

    private UserSession() {
    }

    public static String getUserAuthKey() {
        return AppPreferences.getUserAuthKey();
    }

    public static String getUserGroupId() {
        return AppPreferences.getUserGroupId();
    }

    public static String getUserTableId() {
        return AppPreferences.getUserTableId();
    }

    public static String getUserId() {
        // Returns the same stored value as getUserTableId.
        return AppPreferences.getUserTableId();
    }

    /**
     * The current exam, as chosen on the question-bank tabs.
     */
    public static int getExamId() {
        return AppPreferences.getUserKemu();
    }

    public static String getSubjectName() {
        return AppPreferences.getSubjectName();
    }

    public static boolean isLoggedIn() {
        // TextUtils.isEmpty treats null and "" alike, so a missing auth key counts as logged out.
        return !TextUtils.isEmpty(getUserAuthKey());
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static void logout() {
        AppPreferences.clearSession();
    }
}
