/*
 * Drives presenters directly against a local server that LocalServerRule starts for each test,
 * with the demo account logged in first. Each presenter gets a Rec proxy as its view. The test
 * fires a request, idles the main looper with Rec.await until the named view callback is recorded,
 * then checks the last bean of a type handed to the view, or the server's recorded calls and
 * store. Rec keeps every call and bean for the whole test, so later awaits and bean lookups also
 * see what earlier steps recorded. Some tests chain steps, feeding an id from one reply into the
 * next request.
 */
package com.zalronix.kuaiji.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalronix.kuaiji.contract.ConsultationHistoryContract;
import com.zalronix.kuaiji.contract.CreateOrderContract;
import com.zalronix.kuaiji.contract.CurriculumContract;
import com.zalronix.kuaiji.contract.FreeClassContract;
import com.zalronix.kuaiji.contract.HomePageContract;
import com.zalronix.kuaiji.contract.InformationDetailsContract;
import com.zalronix.kuaiji.contract.LiveClassContract;
import com.zalronix.kuaiji.contract.MessageListContract;
import com.zalronix.kuaiji.contract.OrderPayContract;
import com.zalronix.kuaiji.contract.RecommendationContract;
import com.zalronix.kuaiji.contract.RecordingContract;
import com.zalronix.kuaiji.httpbean.ADBean;
import com.zalronix.kuaiji.httpbean.AlertGuangGaoBean;
import com.zalronix.kuaiji.httpbean.CreateOrderId;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.OrderPayInfoNew;
import com.zalronix.kuaiji.httpbean.ZYCurriculumBean;
import com.zalronix.kuaiji.httpbean.ZYFreeClassBean;
import com.zalronix.kuaiji.httpbean.ZYOrderPayWxInfo;
import com.zalronix.kuaiji.httpbean.ZYRecordingBean;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.status.EmptyStatus;
import com.zalronix.kuaiji.status.StatusTarget;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Rec;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Order, ad, news, course and live calls that no screen holds (U12, U38, U40-U44), made as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class CourseNewsCallsTest {

    /**
     * Before each test the rule starts a fresh LocalServer and sets AppPreferences' base URL to
     * it; after the test it stops the server.
     */
    @Rule
    public LocalServerRule server = new LocalServerRule();

    /**
     * JUnit 4 builds a new test instance per test method, so each test starts with empty call and
     * bean lists.
     */
    private final Rec rec = new Rec();
    private final Context context = RuntimeEnvironment.getApplication();

    /** The caller's empty state: records what it is asked to show. */
    private final EmptyStatus empty = new EmptyStatus((StatusTarget) null) {
        @Override
        public void showEmpty(String info) {
            // The "showEmpty:" prefix makes rec.saw("showEmpty") match this call whatever info
            // text it carries, the same way it matches proxy calls with a String argument.
            rec.calls.add("showEmpty:" + info);
        }
    };

    @Before
    public void login() {
        // The login stores the demo user's group id and auth key in AppPreferences, which the
        // presenters' requests then carry.
        server.loginDemo();
    }

    @Test
    public void wechatPayInfoLeavesTheOrderUnpaid() { // U12 (OrderWxPayPresenter)
        // The order is created first only to obtain a server order id for the pay presenter.
        new OrderPresenter(rec.view(CreateOrderContract.View2.class), "4002").requestOrderCreate("4002", "0", 2);
        rec.await("showCreateOrder");
        // rec.bean scans the handed list from the end, so this is the newest CreateOrderId handed
        // to any view.
        String orderId = rec.bean(CreateOrderId.class).getOrderId();
        OrderWxPayPresenter p = new OrderWxPayPresenter(rec.view(OrderPayContract.View2.class), orderId);
        p.startPay();
        rec.await("showWxPayInfo");
        // Rec.result calls getResult reflectively and turns it into a String, so a Boolean true
        // compares equal to "true".
        assertEquals("true", Rec.result(rec.bean(ZYOrderPayWxInfo.class)));
        p.payOrder(orderId, 1);
        // The number argument of the callback is recorded after a colon, so this waits for the
        // call made with 1.
        rec.await("showOrderPayInfo:1");
        assertEquals("true", Rec.result(rec.bean(OrderPayInfoNew.class)));
        // Even after payOrder, the first order in the server's store still has State "0".
        assertEquals("0", server.server.store().orders().get(0).get("State").getAsString());
    }

    @Test
    public void defaultAdsAndPackageAlert() { // U38
        new HomePagePresenter(context, rec.view(HomePageContract.View2.class)).requestHomePage();
        rec.await("showHomePage");
        assertFalse(rec.bean(List.class).isEmpty());
        AdPresenter ads = new AdPresenter(rec.view(BaseView.class));
        ads.loadAd();
        // The newest handed object is tested because loadAd reports through a generic BaseView
        // method. The home page step has already handed a List, so the list is not empty and
        // get(size - 1) cannot throw.
        LocalServerRule.waitUntil(() -> rec.handed.get(rec.handed.size() - 1) instanceof ADBean);
        ads.loadAlert();
        LocalServerRule.waitUntil(() -> rec.handed.get(rec.handed.size() - 1) instanceof AlertGuangGaoBean);
        assertEquals("true", Rec.result(rec.bean(AlertGuangGaoBean.class)));
    }

    @Test
    public void hotRecommendationsAndTheirArticles() { // U40 (WeiZhi fixed; PageIndex, PageSize per call)
        FragmentConsultationPresenter p = new FragmentConsultationPresenter(context, rec.view(RecommendationContract.View2.class), "3");
        p.requestRecommendation(empty);
        rec.await("showRecommendation");
        assertFalse(rec.bean(List.class).isEmpty());
        p.requestRecommendationDetail("1", "10", empty);
        rec.await("showFragmentConsultation");
        assertFalse(rec.bean(List.class).isEmpty());
        // saw matches by prefix, so this fails if either request showed the empty state with any
        // text.
        assertFalse(rec.saw("showEmpty"));
    }

    @Test
    public void readingHistory() { // U41
        new InformationDetailsPresenter(rec.view(InformationDetailsContract.View2.class), "7001", "9").requestInformationDetails();
        rec.await("showInformationDetails");
        new ConsultationPresenter(rec.view(ConsultationHistoryContract.View2.class), empty).requestConsultationHistory();
        rec.await("showConsultationHistory");
        // Exactly one history entry is expected after the single article was opened.
        assertEquals(1, rec.bean(List.class).size());
    }

    @Test
    public void courseCatalogue() { // U42 (ExamID, PackageIndex, PackageSite)
        new CurriculumPresenter(rec.view(CurriculumContract.View2.class), empty).requestCurriculum("1193", "1", "10");
        rec.await("showCurriculum");
        assertEquals("true", Rec.result(rec.bean(ZYCurriculumBean.class)));
        // contains needs an exact match, so hideProgress must have been called with no String or
        // number argument.
        assertTrue(rec.calls.contains("hideProgress"));
    }

    @Test
    public void systemMessageListIsLoaded() { // U43 (the result is not handed on)
        new MessageListPresenter(rec.view(MessageListContract.View2.class)).clearMessages();
        rec.await("onActionFinished");
        // onActionSuccess must be the first call recorded, that is, before onActionFinished.
        assertEquals("onActionSuccess", rec.calls.get(0));
        assertTrue(server.server.calls().contains("JianZaoApi.JZSUserInfoV4.GetXiaoXiList"));
    }

    @Test
    public void liveDataReplaysTrialHomeAndBooking() { // U44 (the PlayLuBoPresenter part is the playback screen's)
        new LiveClassPresenter(rec.view(LiveClassContract.View2.class)).requestLiveClass();
        // hideLoading is the only view signal awaited here, so the request is then checked on the
        // server's call log.
        rec.await("hideLoading");
        assertTrue(server.server.calls().contains("JianZaoApi.JZSUserInfoV4.LiveClassData"));
        new RecordingPresenter(rec.view(RecordingContract.View2.class)).requestRecording("1193");
        rec.await("showRecording");
        assertFalse(rec.bean(ZYRecordingBean.class).getData().isEmpty());
        // One presenter instance both loads the free classes and submits the booking.
        CoursePresenterImpl p = new CoursePresenterImpl(rec.view(FreeClassContract.View2.class));
        p.requestFreeClass("1193");
        rec.await("showFreeClass");
        assertEquals("true", Rec.result(rec.bean(ZYFreeClassBean.class)));
        p.requestSubmitFreeClass("6001", 2); // TypeId 2 books, 1 cancels
        rec.await("showSubmitResult");
        assertEquals("预约成功", rec.bean(EmptyBean.class).getMessage());
    }
}
