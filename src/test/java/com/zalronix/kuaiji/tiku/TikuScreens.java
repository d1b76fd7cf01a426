package com.zalronix.kuaiji.tiku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.provider.ChooseTikuData;
import com.zalronix.kuaiji.service.ExamDataHelper;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiAvtivity;
import com.zalronix.kuaiji.tiku.adapter.ZYKaoShiViewPageAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the exam-screen tests share: starting the screens, finding the page shown. */
final class TikuScreens {
    /** 2024年初级会计实务真题（一）: single, multiple, judgement, indefinite, fill-in, short answer, composite (3). */
    static final int PAPER = 2001;

    private TikuScreens() {
    }

    /** The database helper is process-wide: each test starts from empty answer tables. */
    static void clearAnswers() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        context.getContentResolver().delete(com.zalronix.kuaiji.provider.ChooseTikuContract.CONTENT_URI, null, null);
        context.getContentResolver().delete(com.zalronix.kuaiji.provider.ChooseTikuTypeContract.CONTENT_URI, null, null);
    }

    static Intent examIntent(int paperId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYTiKuKaoShiAvtivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperName", "真题");
        intent.putExtra("paperTypeName", "历年真题");
        intent.putExtra("allNum", 9);
        intent.putExtra("score", "22");
        intent.putExtra("pass", "13");
        intent.putExtra("time", "120");
        intent.putExtra("parsingType", 1);
        intent.putExtra("ExamId", 1193);
        return intent;
    }

    /** Starts an activity (created, started, resumed). */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static ZYTiKuKaoShiAvtivity openExam(Intent intent) {
        ZYTiKuKaoShiAvtivity activity = start(ZYTiKuKaoShiAvtivity.class, intent);
        final ViewPager pager = activity.findViewById(R.id.kaoshi_viewpage);
        LocalServerRule.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        layout(activity);
        return activity;
    }

    static ViewPager pager(Activity activity) {
        return activity.findViewById(R.id.kaoshi_viewpage);
    }

    /** The page shown by the exam pager. */
    static View page(Activity activity) {
        layout(activity);
        return ((ZYKaoShiViewPageAdapter) pager(activity).getAdapter()).getPrimaryItem();
    }

    static void layout(Activity activity) {
        Ui.layout(activity.getWindow().getDecorView(), 1920);
        Ui.idle();
    }

    /** Taps option index (0 = A) of the choice question shown. */
    static void tapOption(Activity activity, int index) {
        RecyclerView options = page(activity).findViewById(R.id.kaoshi_xuanze_option_list);
        Ui.click(options.getChildAt(index));
    }

    static ChooseTikuData row(int sbjId) {
        return ExamDataHelper.getQuestionDetail(RuntimeEnvironment.getApplication(), sbjId);
    }

    /** Finds the first view of the given type under root, or null. */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the button with this text in the dialog shown last. */
    static void clickDialogButton(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Ui.click(Ui.findText(dialog.getWindow().getDecorView(), text));
    }

    /** Hands the paper in from the answer sheet, as the user does; returns the report's intent. */
    static Intent handIn(Activity exam) {
        exam.findViewById(R.id.img_datika).performClick();
        Intent sheetIntent = shadowOf(exam).getNextStartedActivityForResult().intent;
        Activity sheet = start(com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiDaTiKaAvtivity.class, sheetIntent);
        layout(sheet);
        sheet.findViewById(R.id.btn_submit).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            clickDialogButton("提交");
        }
        return shadowOf(sheet).getNextStartedActivity();
    }
}
