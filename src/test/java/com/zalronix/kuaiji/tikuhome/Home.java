package com.zalronix.kuaiji.tikuhome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.listener2.ClickUtils;
import com.zalronix.kuaiji.testing.LocalServerRule;

import java.lang.reflect.Field;
import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Small steps of the question-bank home tests. */
final class Home {
    private Home() {
    }

    /** A call to the local server in the logged-in user's session, as the app makes it. */
    static JsonObject call(LocalServerRule server, String method, String fields) {
        try {
            String req = "{\"UserGroupId\":\"" + AppPreferences.getUserGroupId() + "\",\"UserAuthKey\":\""
                    + AppPreferences.getUserAuthKey() + "\"," + fields + "}";
            String url = server.server.baseUrl() + "APIService.aspx/?method=" + method + "&v=1&req=" + URLEncoder.encode(req, "UTF-8");
            String body = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Answers paper 2001's first question wrongly, handed in (save false) or saved for later. */
    static void answer(LocalServerRule server, boolean save) {
        call(server, "KuaiJiApi.TiKuV2.NewUpLoadExamAnswer", "\"PaperId\":2001,\"IsSave\":\"" + (save ? 1 : 0)
                + "\",\"LastQuestionIndex\":\"1\",\"AnswerList\":[{\"SbjId\":1001,\"Answer\":\"A\"}]");
    }

    /** The first fragment of a class under a fragment manager, nested ones included. */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Lays a view out at phone size (Robolectric draws nothing). */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Opens the first group of an expandable list and taps its first child. */
    static void tapFirstChild(ExpandableListView list) {
        list.expandGroup(0);
        layout(list);
        list.getChildAt(1).performClick();
    }

    /** Clicks a view and lets the main looper run (ButterKnife re-enables its clicks there). */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Shows the banner's first image (page 1 of its looping pager) and taps it. */
    static void tapFirstBanner(ViewGroup banner) {
        final ViewPager pager = (ViewPager) banner.getChildAt(0);
        layout(pager);
        LocalServerRule.waitUntil(() -> pager.getChildCount() > 0);
        pager.setCurrentItem(1, false);
        layout(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
            }
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextClass(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Clears the app-wide double-click guard between screens. */
    static void resetClickGuard() {
        try {
            Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
