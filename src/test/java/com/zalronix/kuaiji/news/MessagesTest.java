/*
 * Exercises the message center, the message details and the two unread-count presenters against
 * the local server, logging in the demo user before each test. openCenter builds
 * ZYMessageCenterActivity and waits for the stock seed's three notices. The paging tests call
 * seedNotices first, which writes an enlarged seed file, starts a new server on it and points the
 * app's base URL there. The list pages through a SmartRefreshLayout, and settled advances the main
 * looper until that layout is at rest. The unread counts are read by running the presenters with a
 * Rec-recorded view and taking the bean they hand over.
 */
package com.zalronix.kuaiji.news;

import static com.zalronix.kuaiji.testing.LocalServerRule.waitUntil;
import static com.zalronix.kuaiji.testing.Ui.count;
import static com.zalronix.kuaiji.testing.Ui.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYConsultationDetailsActivity;
import com.zalronix.kuaiji.activity.ZYMessageCenterActivity;
import com.zalronix.kuaiji.activity.ZYMessageDetailsActivity;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.contract.MineContract;
import com.zalronix.kuaiji.httpbean.MsgCountBean;
import com.zalronix.kuaiji.httpbean.ZYMessAgeCountBean;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.presenter.MessagePresenter2;
import com.zalronix.kuaiji.presenter.UserCenterPresenter;
import com.zalronix.kuaiji.server.LocalServer;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Rec;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.time.Duration;

/** Notifications: the list and its pages, opening one (marked read), an exam notice, the unread counts. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Before
    public void login() {
        server.loginDemo();
    }

    /**
     * The activity is passed back through out[0] because the method returns the list; a count of 3
     * matches the three notices in the stock seed.
     */
    private RecyclerView openCenter(ZYMessageCenterActivity[] out) {
        out[0] = Robolectric.buildActivity(ZYMessageCenterActivity.class).setup().get();
        final RecyclerView list = out[0].findViewById(R.id.recyclerview);
        waitUntil(() -> count(list) == 3);
        return list;
    }

    @Test
    public void openingANoticeShowsItsPageAndMarksItRead() {
        ZYMessageCenterActivity[] center = new ZYMessageCenterActivity[1];
        final RecyclerView list = openCenter(center);
        assertEquals("欢迎使用", ((TextView) row(list, 0).findViewById(R.id.news_title_view)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ivMsgNotice).getVisibility());

        // Opening a notice starts the web detail page and reports the read to the server; the
        // unread dot clears once that GetInsertMessAge call is answered.
        row(list, 0).performClick();
        Intent page = shadowOf(center[0]).getNextStartedActivity();
        assertEquals(ZYConsultationDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("消息详情", page.getStringExtra("Title"));
        assertTrue(page.getStringExtra("Url").endsWith("/page/message/8001"));
        waitUntil(() -> row(list, 0).findViewById(R.id.ivMsgNotice).getVisibility() == View.INVISIBLE);
        assertTrue(server.server.calls().contains("Android.WangXiaoV2.GetInsertMessAge"));

        // Read on the server too: a new list shows it read.
        final RecyclerView again = openCenter(center);
        assertEquals(View.INVISIBLE, row(again, 0).findViewById(R.id.ivMsgNotice).getVisibility());
        // Only the opened notice changed, so the second notice keeps its unread dot.
        assertEquals(View.VISIBLE, row(again, 1).findViewById(R.id.ivMsgNotice).getVisibility());
    }

    @Test
    public void anExamNoticeOpensItsRunningContest() {
        ZYMessageCenterActivity[] center = new ZYMessageCenterActivity[1];
        RecyclerView list = openCenter(center);
        // The third notice is an exam notice, so it opens the pre-exam screen for paper 3002
        // instead of a web page.
        row(list, 2).performClick();
        Intent start = shadowOf(center[0]).getNextStartedActivity();
        assertEquals("com.zalronix.kuaiji.activity.mode.TheTopicTimeActivity", start.getComponent().getClassName());
        assertEquals("3002", start.getStringExtra("paperId"));
        // Ended means now is past the end, whenever the notice was created.
        assertTrue(center[0].isExamEnded("2099/01/0100:00:00", "2020/01/0100:00:00"));
        assertFalse(center[0].isExamEnded("2020/01/0100:00:00", "2099/01/0100:00:00"));
    }

    @Test
    public void everyPageLoadsAndRefreshWorksAfterwards() throws Exception {
        // seedNotices(25) keeps the stock three and adds 22 copies, so load-more must fetch a page
        // of 10 and then a last page of 5.
        seedNotices(25); // pages of 10, 10 and 5
        ZYMessageCenterActivity center = Robolectric.buildActivity(ZYMessageCenterActivity.class).setup().get();
        final RecyclerView list = center.findViewById(R.id.recyclerview);
        final SmartRefreshLayout layout = center.findViewById(R.id.ptr_framelayout);
        waitUntil(() -> count(list) == 10);
        // Each load-more must finish and settle before the next one starts; the assert requires
        // the layout to actually begin loading.
        for (final int shown : new int[]{20, 25}) {
            assertTrue(layout.autoLoadMore());
            waitUntil(() -> settled(layout) && count(list) == shown);
        }
        // A refresh drops the loaded pages and shows only the first 10 again.
        assertTrue(layout.autoRefresh());
        waitUntil(() -> settled(layout) && count(list) == 10);
    }

    @Test
    public void comingBackAfterTwoPagesListsNoNoticeTwice() throws Exception {
        seedNotices(25);
        ActivityController<ZYMessageCenterActivity> controller = Robolectric.buildActivity(ZYMessageCenterActivity.class).setup();
        final RecyclerView list = controller.get().findViewById(R.id.recyclerview);
        final SmartRefreshLayout layout = controller.get().findViewById(R.id.ptr_framelayout);
        waitUntil(() -> count(list) == 10);
        assertTrue(layout.autoLoadMore());
        waitUntil(() -> settled(layout) && count(list) == 20);
        // If resume appended to the list instead of restarting it, the count would stay at 20 or
        // grow to 30, and this wait would never see 10.
        controller.pause().resume(); // back from a notice's page: the list starts again at page 1
        waitUntil(() -> settled(layout) && count(list) == 10);
    }

    /** Restarts the server with n notices (the seed's first one copied) and logs in again. */
    private void seedNotices(int n) throws Exception {
        JsonObject seed;
        // The path is relative to the working directory, so the stock seed is read from the
        // project's stubs folder.
        try (Reader in = new FileReader("stubs/server/seed.json")) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        // Starting at 4 continues the numbering after the stock notices: for n = 25 this appends
        // copies with TableId 8004 through 8025, 22 in all. deepCopy keeps each copy's TableId
        // separate, because adding one shared object would give every copy the last id.
        for (int i = 4; i <= n; i++) {
            JsonObject m = seed.getAsJsonArray("messages").get(0).getAsJsonObject().deepCopy();
            m.addProperty("TableId", 8000 + i);
            seed.getAsJsonArray("messages").add(m);
        }
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        try (Writer out = new FileWriter(file)) {
            out.write(seed.toString());
        }
        // The old server stops before a new one starts on the temporary seed; the app's base URL
        // is then pointed at it, and the demo user logs in again, since the earlier login was made
        // against the stopped server.
        server.server.stop();
        server.server = LocalServer.start(0, file);
        AppPreferences.setBaseApiUrl(server.server.baseUrl());
        server.loginDemo();
    }

    /** Lets the refresh layout's animations run; true once it is back at rest. */
    private static boolean settled(SmartRefreshLayout layout) {
        // Each poll advances the main looper by 500 ms so the layout's animations and posted
        // callbacks run; RefreshState.None means it is neither refreshing nor loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return layout.getState() == RefreshState.None;
    }

    @Test
    public void readingADetailLowersTheUnreadCounts() {
        // Stock seed: three unread notices in total, two of them of message type 1.
        assertEquals(3, meCount());
        assertEquals(2, homeCount(1));

        // The details screen is given the notice's fields directly, and TableId 8002 is the notice
        // it marks as read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYMessageDetailsActivity.class)
                .putExtra("TableId", "8002").putExtra("Title", "题库更新").putExtra("Time", "2025-02-01")
                .putExtra("Content", "2024年初级会计真题已上线。");
        final ZYMessageDetailsActivity details = Robolectric.buildActivity(ZYMessageDetailsActivity.class, intent).setup().get();
        assertEquals("题库更新", ((TextView) details.findViewById(R.id.message_detail_title)).getText().toString());
        // Result code 1008 is set once the read is reported, so the counts below are read only
        // after the server has recorded it.
        waitUntil(() -> shadowOf(details).getResultCode() == 1008);

        // Both counts drop by one, from 3 to 2 overall and from 2 to 1 for type 1, so notice 8002
        // counts under type 1.
        assertEquals(2, meCount());
        assertEquals(1, homeCount(1));
    }

    /** The Me tab's badge number (UserCenterPresenter). */
    private int meCount() {
        Rec rec = new Rec();
        new UserCenterPresenter(rec.view(MineContract.View2.class)).requestMessageCount();
        return rec.await("showMessageCount").bean(ZYMessAgeCountBean.class).getResultData();
    }

    /** The home tab's unread number of one message type (MessagePresenter2). */
    private int homeCount(int type) {
        Rec rec = new Rec();
        new MessagePresenter2(rec.view(BaseView.class)).loadMsgCount();
        // Picks the row whose XiaoXiTypeId equals type; a type absent from the answer counts as 0.
        for (MsgCountBean.ResultDataBean row : rec.await("showData").bean(MsgCountBean.class).getResultDataX()) {
            if (row.getXiaoXiTypeId() == type) {
                return row.getMessageNum();
            }
        }
        return 0;
    }
}
