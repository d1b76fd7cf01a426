package com.zalronix.kuaiji.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalronix.kuaiji.AppConfig;
import com.zalronix.kuaiji.activity.ZYLoginActivity;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ZYPackage;
import com.zalronix.kuaiji.network.ApiClient;

/**
 * The app's stored settings and session, in the SharedPreferences file "app_preferences".
 * UserSession reads the same store. Where callers use several names for one value, each name
 * reads and writes the same key.
 */
public class AppPreferences {

    public static final String PREFS_NAME = "app_preferences";
    /**
     * The API base URL setting; unset, the URLs written in the code are used.
     */
    public static final String KEY_BASE_API_URL = "BaseApiUrl";

    private static final String KEY_AUTH_KEY = "UserAuthKey";
    private static final String KEY_GROUP_ID = "UserGroupId";
    private static final String KEY_USER_ID = "UserId";
    private static final String KEY_USER_NAME = "UserName";

    private AppPreferences() {
    }

    private static SharedPreferences prefs() {
        return ZYApplicationLike.getInstance().getApplication()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    private static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    private static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    private static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    private static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    // ---- server addresses

    /**
     * Base URL of ApiClient.createGsonRetrofit/createRetrofit: the setting, else AppConfig's.
     */
    public static String getBaseApiUrl() {
        return getBaseApiUrl(AppConfig.API_BASE_URL);
    }

    /**
     * The setting when set, else the given URL.
     */
    public static String getBaseApiUrl(String defaultUrl) {
        String url = getString(KEY_BASE_API_URL, null);
        return TextUtils.isEmpty(url) ? defaultUrl : url;
    }

    /**
     * Points every Retrofit the app builds at url (a trailing "/" is added when missing); null or
     * "" clears the setting.
     */
    public static void setBaseApiUrl(String url) {
        if (!TextUtils.isEmpty(url) && !url.endsWith("/")) {
            url = url + "/";
        }
        prefs().edit().putString(KEY_BASE_API_URL, url).commit();
        ApiClient.clearCachedServices();
    }

    /**
     * Prefix of the relative image and audio paths the server returns.
     */
    public static String getBaseUrl() {
        return AppConfig.WEBSITE_URL;
    }

    // ---- session

    public static String getUserAuthKey() {
        return getString(KEY_AUTH_KEY, "");
    }

    public static String getUserKey() {
        return getUserAuthKey();
    }

    public static void setAuthKey(String authKey) {
        putString(KEY_AUTH_KEY, authKey);
    }

    public static String getUserGroupId() {
        return getString(KEY_GROUP_ID, "");
    }

    /**
     * The user column of the local answer tables, matched against getUserGroupId.
     */
    public static String getUser() {
        return getUserGroupId();
    }

    public static void setUserGroupId(String userGroupId) {
        putString(KEY_GROUP_ID, userGroupId);
    }

    public static void setUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    /**
     * The id stored by setUserId.
     */
    public static String getUserTableId() {
        return getString(KEY_USER_ID, "");
    }

    public static String getUserName() {
        return getString(KEY_USER_NAME, "");
    }

    public static void setUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    public static void setCourseId(int courseId) {
        putInt("CourseId", courseId);
    }

    public static void setNikeNameValue(String nickName) {
        putString("NickName", nickName);
    }

    public static void setMineNameValue(String mineName) {
        putString("MineName", mineName);
    }

    /**
     * Ends the session.
     */
    static void clearSession() {
        prefs().edit().remove(KEY_AUTH_KEY).remove(KEY_GROUP_ID).remove(KEY_USER_ID).apply();
    }

    /**
     * The session has expired: it is ended, msg is shown and the login screen opens. type is the
     * caller's code; the login screen reads no extra, so it is not passed on.
     */
    public static void exitLogin(Context context, String msg, int type) {
        clearSession();
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        Intent intent = new Intent(context, ZYLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startLoginWithToast(Context context, String msg, int type) {
        exitLogin(context, msg, type);
    }

    // ---- current exam ("kemu") and subject

    /**
     * 0 until a subject tab is chosen.
     */
    public static Integer getUserKemu() {
        return getInt("UserKemu", 0);
    }

    public static void setUserKemu(int kemu) {
        putInt("UserKemu", kemu);
    }

    public static Integer getUserSubject() {
        return getInt("UserSubject", 0);
    }

    public static void setUserSubject(Integer subjectId) {
        putInt("UserSubject", subjectId == null ? 0 : subjectId);
    }

    /**
     * getUserSubject as text.
     */
    public static String getSubjectId() {
        return String.valueOf(getUserSubject());
    }

    public static String getSubjectName() {
        return getString("SubjectName", "");
    }

    // ---- play and download site (from the package settings)

    public static String getSiteTypeValue() {
        return getString("SiteType", null);
    }

    public static void setSiteTypeValue(String value) {
        putString("SiteType", value);
    }

    public static void setSiteDownTypeValue(String value) {
        putString("SiteDownType", value);
    }

    public static String getSiteBoFangProtocolValue() {
        return getString("SiteBoFangProtocol", null);
    }

    public static void setSiteBoFangProtocolValue(String value) {
        putString("SiteBoFangProtocol", value);
    }

    public static void setSiteDownProtocolValue(String value) {
        putString("SiteDownProtocol", value);
    }

    /** Keeps the play site and protocol of the package settings; an empty value keeps the last one. */
    public static void setPlaySite(ZYPackage settings) {
        if (!TextUtils.isEmpty(settings.getSiteBoFangValue())) {
            setSiteTypeValue(settings.getSiteBoFangValue());
        }
        if (!TextUtils.isEmpty(settings.getSiteBoFangProtocol())) {
            setSiteBoFangProtocolValue(settings.getSiteBoFangProtocol());
        }
    }

    /** The play site the media paths are relative to: "protocol://site/". */
    public static String getPlaySite() {
        return getSiteBoFangProtocolValue() + "://" + getSiteTypeValue() + "/";
    }

    public static void setCloseDownValue(String value) {
        putString("CloseDown", value);
    }

    public static void setSiteBoFangPcdnValue(String value) {
        putString("SiteBoFangPcdn", value);
    }

    public static void setSiteDownPcdnValue(String value) {
        putString("SiteDownPcdn", value);
    }

    public static void setInnerStorageValue(String value) {
        putString("InnerStorage", value);
    }

    // ---- question bank

    /**
     * The analysis switch of the exam screen.
     */
    public static boolean isShowAnalysis() {
        return getBoolean("ShowAnalysis", false);
    }

    public static void setShowAnalysis(boolean show) {
        putBoolean("ShowAnalysis", show);
    }

    /**
     * The adapters' name for isShowAnalysis.
     */
    public static boolean isViewParsingOn() {
        return isShowAnalysis();
    }

    /**
     * The page a paper was left at.
     */
    public static int getCurrentIndex(int paperId) {
        return getInt("CurrentIndex_" + paperId, 0);
    }

    public static void setCurrentIndex(int paperId, int index) {
        putInt("CurrentIndex_" + paperId, index);
    }

    public static void setIndexValue(int paperId, int index) {
        setCurrentIndex(paperId, index);
    }

    public static void savePaperPosition(int paperId, int index) {
        setCurrentIndex(paperId, index);
    }

    /**
     * The time already spent on a paper.
     */
    public static int getSpendTime(int paperId) {
        return getInt("SpendTime_" + paperId, 0);
    }

    public static void setSpendTime(int paperId, int time) {
        putInt("SpendTime_" + paperId, time);
    }

    public static void setTimeValue(int paperId, int time) {
        setSpendTime(paperId, time);
    }

    public static void savePaperTime(int paperId, int time) {
        setSpendTime(paperId, time);
    }

    public static String getStartTimeValue() {
        return getString("StartTime", "");
    }

    public static void setStartTime(String startTime) {
        putString("StartTime", startTime);
    }

    public static String getReportTimeValue(int paperId) {
        return getString("ReportTime_" + paperId, "");
    }

    public static void setReportTimeValue(int paperId, String time) {
        putString("ReportTime_" + paperId, time);
    }

    public static void setModeExamPaper(int paperId, int examId, String paperName) {
        prefs().edit().putInt("ModeExamPaperId", paperId).putInt("ModeExamId", examId)
                .putString("ModeExamPaperName", paperName).apply();
    }

    public static void setModeExamIndex(int index) {
        putInt("ModeExamIndex", index);
    }

    public static void clearModeExamPaper() {
        prefs().edit().remove("ModeExamPaperId").remove("ModeExamId")
                .remove("ModeExamPaperName").remove("ModeExamIndex").apply();
    }

    public static void setModeEndTime(String endTime) {
        putString("ModeEndTime", endTime);
    }

    public static boolean isFirstEnterTiKu() {
        return getBoolean("FirstEnterTiKu", true);
    }

    public static void setFirstEnterTiKu(boolean first) {
        putBoolean("FirstEnterTiKu", first);
    }

    public static boolean isShowRemoveErrorGuide() {
        return getBoolean("ShowRemoveErrorGuide", true);
    }

    public static void setShowRemoveErrorGuide(boolean show) {
        putBoolean("ShowRemoveErrorGuide", show);
    }
}
