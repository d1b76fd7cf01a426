package com.zalronix.kuaiji.utils;

import android.content.Context;
import android.content.Intent;

import com.zalronix.kuaiji.activity.ZYWebViewActivity;
import com.zalronix.kuaiji.activity.mode.TheTopicTimeActivity;
import com.zalronix.kuaiji.activity.mode.ZYModeRankActivity;
import com.zalronix.kuaiji.api.AppPreferences;

/**
 * Opens the agreement pages (served beside the API), web links and the mock-contest screens.
 */
public class AgreementUtils {

    public static void showUserAgreement(Context context) {
        openWebPage(context, "用户协议", AppPreferences.getBaseApiUrl() + "page/agreement", null);
    }

    public static void showPrivacyPolicy(Context context) {
        openWebPage(context, "隐私政策", AppPreferences.getBaseApiUrl() + "page/privacy", null);
    }

    /**
     * Shows url in the web screen under title. The web screen reads no activity type, so action
     * is not passed on.
     */
    public static void openWebPage(Context context, String title, String url, String action) {
        Intent intent = new Intent(context, ZYWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        start(context, intent);
    }

    /**
     * The start screen of a mock contest paper.
     */
    public static void startMockExam(Context context, int examId, String paperId) {
        Intent intent = new Intent(context, TheTopicTimeActivity.class);
        intent.putExtra("ExamId", examId);
        intent.putExtra("paperId", paperId);
        start(context, intent);
    }

    /**
     * The ranking of a mock contest paper. The ranking screen reads only the paper id.
     */
    public static void startRankList(Context context, String paperId, String title, String subtitle) {
        Intent intent = new Intent(context, ZYModeRankActivity.class);
        intent.putExtra("paperId", ViewUtils.parseInteger(paperId));
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
