/*
 * Calls presenters directly, with no screen, against the local server while logged in as the demo
 * account. Rec supplies a recording view for each contract. Each test starts a call and waits with
 * rec.await for a named view callback, some with their argument after a colon. It then checks the
 * bean the view received and the account as changed in the server store. Two tests point the base
 * url at a closed local port to drive the failure paths, and the last feeds an HTTP 403 straight
 * into RequestObserver to check its message.
 */
package com.zalronix.kuaiji.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.contract.AddressDeleteContract2;
import com.zalronix.kuaiji.contract.AddressFetchContract;
import com.zalronix.kuaiji.contract.FeedbackSubmitContract;
import com.zalronix.kuaiji.contract.InterestContract;
import com.zalronix.kuaiji.contract.PhoneCodeContract;
import com.zalronix.kuaiji.contract.RegisterContract;
import com.zalronix.kuaiji.contract.SmsContract;
import com.zalronix.kuaiji.contract.StudyReportContract;
import com.zalronix.kuaiji.contract.UserInfoSaveContract;
import com.zalronix.kuaiji.httpbean.AgreementBean;
import com.zalronix.kuaiji.httpbean.StudyReportUrlBean;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.httpbean.ZYPhoneCodeBean;
import com.zalronix.kuaiji.httpbean.ZYRegisterBean;
import com.zalronix.kuaiji.httpbean.ZYSaveImageBean;
import com.zalronix.kuaiji.httpbean.ZYSaveUserInfo;
import com.zalronix.kuaiji.httpbean.ZYStudyTime;
import com.zalronix.kuaiji.httpbean.ZYintersetBean;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Rec;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** Account and profile calls that no screen holds (U3, U6, U15-U22, U25), each made as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class AccountCallsTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    /**
     * Records view calls in order in calls and keeps the beans passed; one Rec serves a whole
     * test, so calls is cleared between steps that await the same name.
     */
    private final Rec rec = new Rec();
    /**
     * The demo account's phone, which keys its entry in the server store.
     */
    private static final String ME = LocalServerRule.DEMO_PHONE;

    @Before
    public void login() {
        server.loginDemo();
    }

    /**
     * Reads the account straight from the server store, so it shows what the calls have written.
     */
    private JsonObject me(String phone) {
        return server.server.store().account(phone);
    }

    @Test
    public void deleteAddressThroughTheSecondContract() { // U3 (AddressDeleteContract2)
        // Afterwards the account must have no addresses, so 301 was its only entry.
        new AddressDeletePresenterImpl(rec.view(AddressDeleteContract2.View2.class), "301", "").requestDeleteAddress();
        rec.await("showDeleteResult");
        assertEquals("true", Rec.result(rec.bean(ZYAddressDelete.class)));
        // The loading state must be closed on success as well.
        assertTrue(rec.calls.contains("hideLoading"));
        assertEquals(0, me(ME).getAsJsonArray("addresses").size());
    }

    @Test
    public void confirmPasswordRightAndWrong() { // U6
        // The right password yields the address list; a wrong one yields showInfo with 密码错误.
        new AddressQueryPresenter(rec.view(AddressFetchContract.View2.class), "123456").loadAddresses();
        rec.await("showAddressList");
        new AddressQueryPresenter(rec.view(AddressFetchContract.View2.class), "000000").loadAddresses();
        rec.await("showInfo:密码错误");
    }

    @Test
    public void registerWithACodeThenFindPassword() { // U15 (values in the order the model sends them)
        String phone = "13700000007";
        // The code sent with type 1 stays on the server, where smsCode reads it back for the
        // register call.
        new PhoneCodePresenter(null, rec.view(PhoneCodeContract.View2.class)).sendPhoneCode(phone, "1");
        rec.await("showPhoneCodeResult");
        RegisterPresenter p = new RegisterPresenter(rec.view(RegisterContract.View2.class));
        // Arguments follow the model's order: 1512 ends up as LikeClass, then the phone, the code
        // and the password abcdef.
        p.register("1512", phone, server.server.smsCode(phone), "abcdef", "2", "", "", "", "");
        rec.await("showRegisterResult");
        assertEquals("true", Rec.result(rec.bean(ZYRegisterBean.class)));
        assertEquals(1512, me(phone).get("LikeClass").getAsInt());

        // Cleared so the next await waits for a new showPhoneCodeResult, not the one already
        // recorded.
        rec.calls.clear();
        new PhoneCodePresenter(null, rec.view(PhoneCodeContract.View2.class)).sendPhoneCode(phone, "2");
        rec.await("showPhoneCodeResult");
        // Resets the password to fedcba with the fresh code; the result comes back through
        // showRegisterResult too.
        p.sendRegisterCode(phone, server.server.smsCode(phone), "fedcba");
        rec.await("showRegisterResult");
        assertEquals("fedcba", me(phone).get("Password").getAsString());
    }

    @Test
    public void smsAuthCode() { // U16
        // The server must then hold a code for the demo phone.
        new SmsPresenter(rec.view(SmsContract.View2.class)).sendSmsCode(ME, 1);
        rec.await("showSmsResult");
        assertTrue(rec.calls.contains("hideProgress"));
        assertNotNull(server.server.smsCode(ME));
    }

    @Test
    public void bindPhoneSendsTheCodeToThatPhone() { // U17 (mended: mobile went out as the user id)
        String phone = "13700000008";
        // The new phone must receive the code and 10001 must not; the two asserts below check
        // both.
        new PhoneCodePresenter(rec.view(PhoneCodeContract.BindView2.class), null).bindPhone(phone, "", "10001", "3");
        rec.await("showBindResult");
        assertEquals("true", Rec.result(rec.bean(ZYPhoneCodeBean.class)));
        assertNotNull(server.server.smsCode(phone));
        assertNull(server.server.smsCode("10001"));
    }

    @Test
    public void changePassword() { // U18 (SaveUserInfoPresenter: old, new, confirm)
        // Arguments are old, new and confirm; 123456 is the demo password, as the password test
        // shows.
        new SaveUserInfoPresenter(rec.view(UserInfoSaveContract.View2.class), "123456", "654321", "654321").saveUserInfo();
        rec.await("showSaveResult");
        // onSaveSuccess must come before any other view call.
        assertEquals("onSaveSuccess", rec.calls.get(0));
        assertEquals("true", Rec.result(rec.bean(ZYSaveUserInfo.class)));
        assertEquals("654321", me(ME).get("Password").getAsString());
    }

    @Test
    public void changeMobile() { // U19 (FeedBackSubmitPresenter: code, new mobile)
        String phone = "13700000009";
        new PhoneCodePresenter(null, rec.view(PhoneCodeContract.View2.class)).sendPhoneCode(phone, "2");
        rec.await("showPhoneCodeResult");
        // The code comes first, then the new phone; afterwards the account is found under the new
        // phone.
        new FeedBackSubmitPresenter(rec.view(FeedbackSubmitContract.View2.class), server.server.smsCode(phone), phone)
                .submitFeedbackWithContact();
        rec.await("showFeedbackSubmitResult");
        assertEquals("10001", me(phone).get("UserGroupId").getAsString());
    }

    @Test
    public void uploadAvatar() { // U20 (ContentPresenter; the same upload as UserInfoPresenter.loadProfile)
        // The argument is the image payload sent as text; the server answers with a stored path
        // under /img/upload/.
        new ContentPresenter(rec.view(BaseView.class)).loadContent("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        rec.await("showData");
        assertEquals("true", Rec.result(rec.bean(ZYSaveImageBean.class)));
        assertTrue(me(ME).get("HeadImageUrl").getAsString().startsWith("/img/upload/"));
    }

    @Test
    public void setInterestCourse() { // U21
        new InterestPresenter(rec.view(InterestContract.View2.class)).requestInterest("1512");
        // InterestPresenter reports through hideProgress, so that is the callback awaited.
        rec.await("hideProgress");
        assertEquals("true", Rec.result(rec.bean(ZYintersetBean.class)));
        assertEquals(1512, me(ME).get("LikeClass").getAsInt());
    }

    @Test
    public void agreementStatusAndAcceptance() { // U22
        CommonPresenter p = new CommonPresenter(rec.view(BaseView.class));
        p.loadData();
        rec.await("showData");
        // The second call must reach showData with 0.
        p.loadDefaultData();
        rec.await("showData:0");
        assertEquals("true", Rec.result(rec.bean(AgreementBean.class)));
    }

    @Test
    public void studyTimeAndReportUrl() { // U25
        StudyTimePresenter p = new StudyTimePresenter(rec.view(StudyReportContract.View2.class));
        // Both calls run on one presenter, each awaited before the next starts.
        p.loadStudyTime();
        rec.await("showStudyTime");
        p.loadStudyReport(1193);
        rec.await("showStudyReport");
        assertEquals("true", Rec.result(rec.bean(ZYStudyTime.class)));
        assertEquals("true", Rec.result(rec.bean(StudyReportUrlBean.class)));
    }

    @Test
    public void unreachableServerReachesTheView() { // a failed request
        // With nothing listening at this base url the connection fails, and the view must get
        // 网络断开.
        AppPreferences.setBaseApiUrl("http://127.0.0.1:1/");
        new InterestPresenter(rec.view(InterestContract.View2.class)).requestInterest("1512");
        rec.await("showInfo:网络断开");
        // hideProgress must still run when the request fails.
        assertTrue(rec.calls.contains("hideProgress"));
    }

    @Test
    public void failedRegistrationAndCodeRequestsReachTheView() {
        AppPreferences.setBaseApiUrl("http://127.0.0.1:1/");
        RegisterPresenter p = new RegisterPresenter(rec.view(RegisterContract.View2.class));
        p.register("1512", "13700000010", "0000", "abcdef", "2", "", "", "", "");
        // Both calls end in onRegisterEnded on failure; calls is cleared so the second await needs
        // a new one.
        rec.await("onRegisterEnded");
        rec.calls.clear();
        p.sendRegisterCode("13700000010", "0000", "fedcba");
        rec.await("onRegisterEnded");
    }

    @Test
    public void otherHttpErrorReachesTheView() { // e.g. 403, neither 404 nor 500 (the local server answers no such code)
        final List<String> failed = new ArrayList<>();
        // A bare callback that keeps only failure messages.
        new RequestObserver<Object>(new ResultCallback<Object>() {
            @Override public void onSuccessful(Object o) { }
            @Override public void onFailed(String msg) { failed.add(msg); }
            @Override public Object getTag() { return null; }
        }).onError(new HttpException(Response.error(403, ResponseBody.create(null, ""))));
        // The 403 must produce exactly one failure, with the server-lost message.
        assertEquals(Arrays.asList("与服务器失去联系，正在加紧修复！"), failed);
    }
}
