package com.zalronix.kuaiji.mode;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.dialog.TipDialog;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;

/**
 * Test support for the mock contests: the seeded contests (times relative to the server's start)
 * and finding rows, buttons and tip dialogs on screen.
 */
final class Contests {
    static final String DEMO = "10001";
    /** Seed: 3001 ended 3 days ago (2 other takers), 3002 running (late limit 0), 3003 in 2 days. */
    static final int ENDED = 3001, RUNNING = 3002, UPCOMING = 3003;

    interface Edit {
        void apply(JsonObject seed);
    }

    /** Restarts the rule's server from seed.json changed by edit, and logs the demo user in. */
    static void reseed(LocalServerRule rule, Edit edit) throws Exception {
        rule.reseed(edit::apply);
    }

    static JsonObject contest(JsonObject seed, int paperId) {
        for (com.google.gson.JsonElement e : seed.getAsJsonArray("contests")) {
            if (e.getAsJsonObject().get("PaperId").getAsInt() == paperId) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no contest " + paperId);
    }

    /** A contest starting offsetMinutes from now (negative: already started). */
    static void startAt(JsonObject seed, int paperId, int offsetMinutes, int lateLimit) {
        contest(seed, paperId).addProperty("StartOffsetMinutes", offsetMinutes);
        contest(seed, paperId).addProperty("LateLimit", lateLimit);
    }

    /** A finished paper of the demo user with the given score. */
    static void taken(JsonObject seed, int paperId, int score) {
        JsonObject r = new JsonObject();
        r.addProperty("UserGroupId", DEMO);
        r.addProperty("PaperId", paperId);
        r.addProperty("MyScore", score);
        r.addProperty("RightCount", score / 2);
        r.addProperty("QuestionCount", 5);
        r.addProperty("Answered", 5);
        r.addProperty("TakeTime", 1800);
        JsonArray records = seed.getAsJsonArray("records");
        records.add(r);
    }

    /** The visible view showing exactly text inside root (laid out first), or null. */
    static TextView text(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return Ui.findText(root, text);
    }

    /** The row (direct child of the list) that shows title. */
    static View row(ViewGroup list, String title) {
        text(list, title);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Ui.findText(list.getChildAt(i), title) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The tip dialog shown in fm (its views created), or null. */
    static TipDialog tip(FragmentManager fm) {
        TipDialog tip = (TipDialog) fm.findFragmentByTag("TipDialog");
        return tip == null || tip.getView() == null || !tip.isAdded() ? null : tip;
    }

    static String tipText(TipDialog tip) {
        return ((TextView) tip.getView().findViewById(R.id.tip_dialog_content)).getText().toString();
    }

    static void tipClick(TipDialog tip, boolean left) {
        Ui.click(tip.getView().findViewById(left ? R.id.tip_dialog_left : R.id.tip_dialog_right));
    }

    static Intent startedOrFail(Activity activity, Class<?> cls) {
        Intent intent = Ui.next(activity);
        assertNotNull("nothing started", intent);
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return intent;
    }

    private Contests() {
    }
}
