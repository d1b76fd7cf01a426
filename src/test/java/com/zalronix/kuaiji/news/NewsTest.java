/*
 * Covers the Found tab's article list, the article page ZYConsultationDetailsActivity and the
 * saved-articles list, all against the local server. Screens started by clicks are read from the
 * application's started-activity queue. The save test chains state through the server: saving on
 * one page shows in the saved list and in a second page opened with the same intent. That second
 * page's button then unsaves the article, after which a new saved list shows its empty text. The
 * last test checks that a save fails when the server has no such article.
 */
package com.zalronix.kuaiji.news;

import static com.zalronix.kuaiji.testing.LocalServerRule.waitUntil;
import static com.zalronix.kuaiji.testing.Ui.count;
import static com.zalronix.kuaiji.testing.Ui.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.MainActivity;
import com.zalronix.kuaiji.activity.ZYConsultationCollectionActivity;
import com.zalronix.kuaiji.activity.ZYConsultationDetailsActivity;
import com.zalronix.kuaiji.testing.LocalServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Found tab's hot articles, an article page (save, unsave, share) and the saved list. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Rows in both the Found list and the saved list carry their title in tvFoundTitle, so both
     * tests read titles through this.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvFoundTitle)).getText().toString();
    }

    @Test
    public void foundTabListsHotArticlesAndOpensOne() {
        // The third child of the bottom tab group selects the Found tab, whose list then loads the
        // three seeded articles.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tab_group)).getChildAt(2).performClick();
        final RecyclerView list = main.findViewById(R.id.rvFound);
        waitUntil(() -> count(list) == 3);
        assertEquals("2025年初级会计考试报名时间公布", title(list, 0)); // the most read first
        assertEquals("5230阅读", ((TextView) row(list, 0).findViewById(R.id.tvFoundCount)).getText().toString());

        row(list, 1).performClick();
        // The article page gets its title, its web URL and its TableId as extras, and the TableId
        // is what the save calls use.
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYConsultationDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("初级会计实务：会计要素高频考点汇总", article.getStringExtra("Title"));
        assertTrue(article.getStringExtra("Url").endsWith("/page/article/7002"));
        assertEquals("7002", article.getStringExtra("TableId"));
    }

    @Test
    public void articleIsSavedSharedListedAndUnsaved() {
        server.loginDemo();
        // The page URL is built from the live server's base URL, so the WebView and the share text
        // can be compared with it exactly.
        String url = server.server.baseUrl() + "page/article/7002";
        Intent open = new Intent(app, ZYConsultationDetailsActivity.class).putExtra("Title", "会计要素")
                .putExtra("Url", url).putExtra("FenXiang", url).putExtra("TableId", "7002");
        ZYConsultationDetailsActivity page = Robolectric.buildActivity(ZYConsultationDetailsActivity.class, open).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.consultation_details_web)).getLastLoadedUrl());
        final TextView save = page.findViewById(R.id.consultation_details_save);
        // The saved state is known only after ZiXunDetails answers, so the click waits for that
        // call to avoid racing with its reply.
        waitUntil(() -> server.server.calls().contains("JianZaoApi.JZSProductV4.ZiXunDetails"));
        save.performClick();
        waitUntil(() -> "已收藏".contentEquals(save.getText()));

        // Share opens a dialog, and its WeChat button here starts a system chooser whose wrapped
        // send intent ends with the article URL.
        page.findViewById(R.id.top_share_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_wechat).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));

        // The saved list is a new activity that fetches from the server, so it shows the article
        // saved above.
        ZYConsultationCollectionActivity saved = Robolectric.buildActivity(ZYConsultationCollectionActivity.class).setup().get();
        final RecyclerView list = saved.findViewById(R.id.activity_consultation_rv);
        waitUntil(() -> count(list) == 1);
        assertEquals("初级会计实务：会计要素高频考点汇总", title(list, 0));
        row(list, 0).performClick();
        assertEquals("7002", shadowOf(app).getNextStartedActivity().getStringExtra("TableId"));

        // A page opened again knows the article is saved; its button now unsaves it.
        ZYConsultationDetailsActivity again = Robolectric.buildActivity(ZYConsultationDetailsActivity.class, open).setup().get();
        final TextView unsave = again.findViewById(R.id.consultation_details_save);
        waitUntil(() -> "已收藏".contentEquals(unsave.getText()));
        unsave.performClick();
        waitUntil(() -> "收藏".contentEquals(unsave.getText()));

        // With nothing saved, the list shows a view with id TextView reading 暂无数据; that view may
        // not exist until the empty answer arrives, hence the null check.
        final ZYConsultationCollectionActivity empty = Robolectric.buildActivity(ZYConsultationCollectionActivity.class).setup().get();
        waitUntil(() -> {
            TextView info = empty.findViewById(R.id.TextView);
            return info != null && "暂无数据".contentEquals(info.getText());
        });
    }

    @Test
    public void savingAnArticleTheServerLacksLeavesItUnsaved() {
        server.loginDemo();
        // No Url extra is given, and 7999 is an id the server does not know.
        Intent open = new Intent(app, ZYConsultationDetailsActivity.class).putExtra("Title", "旧文章").putExtra("TableId", "7999");
        ZYConsultationDetailsActivity page = Robolectric.buildActivity(ZYConsultationDetailsActivity.class, open).setup().get();
        final TextView save = page.findViewById(R.id.consultation_details_save);
        save.performClick();
        // ZiXunDetails and AddShouCang both answer 1004 "资讯不存在"
        waitUntil(() -> ShadowToast.shownToastCount() >= 2);
        assertEquals("收藏", save.getText().toString());
    }
}
