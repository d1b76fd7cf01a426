/*
 * Calls question-bank and contest presenters directly against the per-test local server, as the
 * demo user, through Rec proxy views. Some presenters report through a generic BaseView. Their
 * replies are told apart by a number argument in the callback name, such as showData:1001, or by
 * the type of the newest handed bean. Favourite changes are checked in the server's own account
 * record, read through me().
 */
package com.zalronix.kuaiji.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalronix.kuaiji.api2.mode.ModeExamListPresenter;
import com.zalronix.kuaiji.contract.DeletePaperContract;
import com.zalronix.kuaiji.contract.KaoDianPaperQueryContract;
import com.zalronix.kuaiji.contract.ShouYeListContract;
import com.zalronix.kuaiji.contract.SingleSubmitContract;
import com.zalronix.kuaiji.contract.mode.ModeContract;
import com.zalronix.kuaiji.httpbean.DownTimeBean;
import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;
import com.zalronix.kuaiji.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.kuaiji.httpbean.ZYKaoDianPaperBean;
import com.zalronix.kuaiji.httpbean.ZYModeBean;
import com.zalronix.kuaiji.httpbean.ZYShiTiShouCangBean;
import com.zalronix.kuaiji.httpbean.ZYShouYeListBean;
import com.zalronix.kuaiji.httpbean.ZYSingleSubmit;
import com.zalronix.kuaiji.httpbean.ZYZhangJieExamListBean;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Rec;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Question-bank and contest calls that no screen holds (U27-U30, U32, U33, U36, ModeExamListPresenter). */
@RunWith(RobolectricTestRunner.class)
public class TikuCallsTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    /**
     * A new instance per test method means calls and handed beans start empty, which
     * unfinishedPapers relies on when it reads handed.get(0).
     */
    private final Rec rec = new Rec();

    @Before
    public void login() {
        server.loginDemo();
    }

    /**
     * Reads the demo account's JSON straight from the server store, so each call reflects changes
     * made by earlier requests.
     */
    private JsonObject me() {
        return server.server.store().account(LocalServerRule.DEMO_PHONE);
    }

    @Test
    public void favouriteAndUnfavouriteAQuestion() { // U27 (values in the order the model sends them)
        FavoritePresenter p = new FavoritePresenter(rec.view(BaseView.class));
        p.addFavorite(2001, 1001, 1, 1195); // PaperId, RelationId (the question), FenLei, LanMuId
        // Adding a favourite reports showData with the question id 1001.
        rec.await("showData:1001");
        assertEquals("true", Rec.result(rec.bean(ZYShiTiShouCangBean.class)));
        // The first stored favourite supplies the ShouCangId that the remove call needs.
        JsonElement saved = me().getAsJsonArray("favorites").get(0);
        p.removeFavorite(saved.getAsJsonObject().get("ShouCangId").getAsInt(), 2001);
        // Removing reports showData with the paper id 2001 instead.
        rec.await("showData:2001");
        assertEquals(0, me().getAsJsonArray("favorites").size());
    }

    @Test
    public void submitOneAnswer() { // U28
        new SingleSubmitPresenter(rec.view(SingleSubmitContract.View2.class)).submitSingle("B", "1", "0", "1001");
        rec.await("showSubmitResult");
        assertEquals("回答正确", ((ZYBaseHttpBean) rec.bean(ZYSingleSubmit.class)).getMessage());
    }

    @Test
    public void knowledgePointListsAndCountdown() { // U29
        ChapterExamPresenter p = new ChapterExamPresenter(rec.view(BaseView.class));
        p.loadChapterExams(1193, 1195);
        // await matches by prefix, so "showData" is met by any showData call, with or without
        // arguments. The next await needs the 1195 argument.
        rec.await("showData");
        p.loadChapterExamsByTag(1193, 1195);
        rec.await("showData:1195");
        assertEquals("true", Rec.result(rec.bean(ZYZhangJieExamListBean.class)));
        p.loadDownTime(1193);
        // The countdown bean is recognised only by its type as the newest handed object. Earlier
        // steps have already handed beans, so the list is not empty.
        LocalServerRule.waitUntil(() -> rec.handed.get(rec.handed.size() - 1) instanceof DownTimeBean);
        assertTrue(rec.bean(DownTimeBean.class).getData().get(0).getDays() > 0);
    }

    @Test
    public void unfinishedPapers() { // U30
        new DetailPresenter(rec.view(BaseView.class)).loadDetail(1193);
        rec.await("showData");
        // handed.get(0) is the first bean handed in this test, which here can only come from
        // loadDetail.
        assertEquals("true", Rec.result(rec.handed.get(0)));
    }

    @Test
    public void composeAKnowledgePointPaperThenDeleteIt() { // U32, U36
        new PaperPresenter(rec.view(KaoDianPaperQueryContract.View2.class)).requestKaoDianPaperQuery(1193, "1195", "11951", "");
        rec.await("showKaoDianPaperQuery");
        // The composed paper's id comes back as a String and is parsed for the delete call, which
        // takes an int.
        String paperId = rec.bean(ZYKaoDianPaperBean.class).getData().getPaperId();
        new DeleteAppPaperPresenterImpl(rec.view(DeletePaperContract.View2.class)).requestDeletePaper(Integer.parseInt(paperId));
        rec.await("showDeleteResult");
        assertEquals("true", Rec.result(rec.bean(ZYDeleteAppPaperBean.class)));
        // Calls are cleared so that the next await waits for a new showDeleteResult rather than
        // matching the first one. handed is kept, but bean() returns the newest
        // ZYDeleteAppPaperBean, which is the second reply.
        rec.calls.clear();
        new DeleteAppPaperPresenterImpl(rec.view(DeletePaperContract.View2.class)).requestDeletePaper(Integer.parseInt(paperId));
        rec.await("showDeleteResult");
        assertEquals("false", Rec.result(rec.bean(ZYDeleteAppPaperBean.class))); // gone
    }

    @Test
    public void homeKnowledgePointList() { // U33 (shows CustomProgressDialog meanwhile)
        // HomeListPresenter is given a real, set-up activity instead of a bare context.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new HomeListPresenter(activity, rec.view(ShouYeListContract.View2.class)).requestShouYeList(1193);
        rec.await("showShouYeList");
        assertEquals("true", Rec.result(rec.bean(ZYShouYeListBean.class)));
    }

    @Test
    public void contestListOfASubject() { // ModeExamListPresenter (api2/mode); the view is a LifecycleOwner
        new ModeExamListPresenter(rec.view(ModeContract.View2.class)).requestModeToggle("1195", true);
        rec.await("showMode");
        // showProgress must be the very first call, before any reply reaches the view.
        assertEquals("showProgress", rec.calls.get(0));
        assertFalse(rec.bean(ZYModeBean.ResultDataBean.class).getPaperList().isEmpty());
    }
}
