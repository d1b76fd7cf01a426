package com.zalronix.kuaiji.tikuhome;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.kuaiji.listener2.ClickUtils;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;

import org.robolectric.util.ReflectionHelpers;

/** Small steps of the question-bank home tests. */
final class Home {
    private Home() {
    }

    /** Answers paper 2001's first question wrongly, handed in (save false) or saved for later. */
    static void answer(LocalServerRule server, boolean save) {
        server.call("KuaiJiApi.TiKuV2.NewUpLoadExamAnswer", "\"PaperId\":2001,\"IsSave\":\"" + (save ? 1 : 0)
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

    /** Opens the first group of an expandable list and taps its first child. */
    static void tapFirstChild(ExpandableListView list) {
        list.expandGroup(0);
        Ui.layout(list, 4000);
        list.getChildAt(1).performClick();
    }

    /** Shows the banner's first image (page 1 of its looping pager) and taps it. */
    static void tapFirstBanner(ViewGroup banner) {
        final ViewPager pager = (ViewPager) banner.getChildAt(0);
        Ui.layout(pager, 4000);
        LocalServerRule.waitUntil(() -> pager.getChildCount() > 0);
        pager.setCurrentItem(1, false);
        Ui.layout(pager, 4000);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
            }
        }
    }

    /** Clears the app-wide double-click guard between screens. */
    static void resetClickGuard() {
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
    }
}
