/*
 * Hosts MyFragment in a bare AppCompatActivity and checks the header and message badge, cache
 * clearing, the update check, customer service, the saved-articles and feedback rows, account
 * cancellation, logout, a rejected session and a password change by SMS code. Most tests log in
 * through the LocalServerRule first and then call me() to attach the fragment. They click rows and
 * follow the recorded intents with next, nextClass or open, building each target screen
 * themselves. Effects on the server are checked in its call log and account store, and local
 * effects through UserSession and AppPreferences.
 */
package com.zalronix.kuaiji.account;

import static com.zalronix.kuaiji.account.AccountTesting.click;
import static com.zalronix.kuaiji.account.AccountTesting.dialog;
import static com.zalronix.kuaiji.account.AccountTesting.inDialog;
import static com.zalronix.kuaiji.account.AccountTesting.toast;
import static com.zalronix.kuaiji.account.AccountTesting.type;
import static com.zalronix.kuaiji.testing.LocalServerRule.waitUntil;
import static com.zalronix.kuaiji.testing.Ui.idle;
import static com.zalronix.kuaiji.testing.Ui.next;
import static com.zalronix.kuaiji.testing.Ui.nextClass;
import static com.zalronix.kuaiji.testing.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYCancelAccountVerifycationActivity;
import com.zalronix.kuaiji.activity.ZYChangePhonePasswordActivity;
import com.zalronix.kuaiji.activity.ZYConsultationCollectionActivity;
import com.zalronix.kuaiji.activity.ZYFeedBackActivity;
import com.zalronix.kuaiji.activity.ZYFuntalkActivity;
import com.zalronix.kuaiji.activity.ZYLoginActivity;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.fragment.MyFragment;
import com.zalronix.kuaiji.testing.LocalServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The "My" tab (MyFragment) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    /**
     * Set by me(); the fragment's views are looked up through this activity.
     */
    private Activity host;

    /**
     * commitNow attaches the fragment at once and idle runs the queued main-looper work, so its
     * views exist when me() returns; results that come back from the network still need waitUntil.
     */
    private Activity me() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ((AppCompatActivity) host).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MyFragment()).commitNow();
        idle();
        return host;
    }

    /**
     * Checks that the intent targets the expected screen before building it, so a wrong
     * destination fails here rather than later as a cast error or a missing view.
     */
    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void headerAndMessageBadge() {
        server.loginDemo();
        AppPreferences.setUserKemu(1193);
        me();
        // Polls until the server's profile fills in the name and the badge is visible; the tv_data
        // counter is waited for separately afterwards.
        waitUntil(() -> "小会计".equals(text(host, R.id.tvNoLogin)) && host.findViewById(R.id.tvNotice).getVisibility() == View.VISIBLE);
        assertEquals("每天进步一点点", text(host, R.id.tvUserNickName));
        assertEquals("3", text(host, R.id.tvNotice)); // the seeded messages, none read
        waitUntil(() -> "120天".equals(text(host, R.id.tv_data)));
    }

    @Test
    public void clearCache() throws Exception {
        server.loginDemo();
        me();
        // Writes 2048 bytes into the cache directory, which the toast reports as 2048 / 1024 =
        // 2.00KB; clearing must delete the file and set the size label to 0B.
        File cached = new File(host.getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        click(host, R.id.activity_setting_caching_rl);
        assertEquals("已清除2.00KB缓存", toast());
        assertFalse(cached.exists());
        assertEquals("0B", text(host, R.id.activity_setting_app_cache));
    }

    @Test
    public void checkForUpdate() {
        server.loginDemo();
        me();
        assertEquals("1.0.1", text(host, R.id.activity_setting_version_tv)); // the manifest's version
        click(host, R.id.activity_setting_version_rl);
        // The server's 1.0.0 is older than the installed one: not offered.
        waitUntil(() -> "已是最新版本".equals(toast()));
        assertTrue(server.server.calls().contains("Common.app.AppUpdate"));
        // No update dialog is shown, checked by the absence of its content view.
        assertNull(inDialog(R.id.tip_dialog_content));
    }

    @Test
    public void customerService() {
        server.loginDemo();
        me();
        click(host, R.id.rlConsultation);
        // The consultation row opens the service screen, and its call button starts an intent
        // whose data is the tel: URI of the service number.
        ZYFuntalkActivity service = open(next(host), ZYFuntalkActivity.class);
        click(service, R.id.tv_service_call);
        assertEquals("tel:4000000000", next(service).getDataString());
    }

    @Test
    public void savedArticlesAndFeedbackRows() {
        server.loginDemo();
        me();
        click(host, R.id.rlCollection);
        // These rows only start their screens; neither screen is built or loaded here.
        assertEquals(ZYConsultationCollectionActivity.class.getName(), nextClass(host));
        click(host, R.id.rlFeedback);
        assertEquals(ZYFeedBackActivity.class.getName(), nextClass(host));
    }

    @Test
    public void cancellationRefusedWithPurchases() {
        server.loginDemo(); // owns bought packages
        me();
        click(host, R.id.activity_setting_logout);
        // Waits first for the server's user check and then for the refusal dialog, whose text must
        // mention purchase records; no screen is started.
        waitUntil(() -> server.server.calls().contains("Common.APP.CheckUserId"));
        waitUntil(() -> inDialog(R.id.tvAgreement) != null);
        assertTrue(((TextView) inDialog(R.id.tvAgreement)).getText().toString().contains("购买记录"));
        assertNull(next(host));
    }

    @Test
    public void cancelAccount() {
        String phone = "13900000001"; // bought nothing
        server.login(phone, LocalServerRule.DEMO_PASSWORD);
        me();
        click(host, R.id.activity_setting_logout);
        // For an account without purchases the check ends in a confirmation dialog, and its left
        // button opens the verification screen.
        waitUntil(() -> inDialog(R.id.tip_dialog_left) != null);
        click(dialog(), R.id.tip_dialog_left);
        ZYCancelAccountVerifycationActivity cancel = open(next(host), ZYCancelAccountVerifycationActivity.class);
        type(cancel, R.id.et_account_phone, phone);
        click(cancel, R.id.tv_account_sms);
        // Once the server has issued the code, it is read back and typed into the form under the
        // same phone.
        waitUntil(() -> server.server.smsCode(phone) != null);
        type(cancel, R.id.et_account_code, server.server.smsCode(phone));
        click(cancel, R.id.tv_cancel_account);
        waitUntil(cancel::isFinishing);
        // Success removes the account from the server store, clears the local session and sends
        // the user back to login.
        assertNull(server.server.store().account(phone));
        assertFalse(UserSession.isLogin());
        assertEquals(ZYLoginActivity.class.getName(), nextClass(cancel));
    }

    @Test
    public void logOut() {
        server.loginDemo();
        me();
        // Logging out only needs the dialog's left button; no server call is awaited before the
        // session is checked as cleared.
        click(host, R.id.activity_setting_exit);
        click(dialog(), R.id.tip_dialog_left);
        assertEquals(ZYLoginActivity.class.getName(), nextClass(host));
        assertFalse(UserSession.isLogin());
    }

    @Test
    public void rejectedSessionLeadsToLogin() {
        // Stores a group id and the auth key "expired" without logging in; the fragment's requests
        // made with them must end on the login screen with the session cleared.
        AppPreferences.setUserGroupId("10001");
        AppPreferences.setAuthKey("expired");
        me();
        waitUntil(() -> ZYLoginActivity.class.getName().equals(nextClass(host)));
        assertFalse(UserSession.isLogin());
    }

    @Test
    public void changePasswordBySmsCode() {
        String phone = LocalServerRule.DEMO_PHONE;
        server.loginDemo();
        me();
        click(host, R.id.activity_setting_password);
        ZYChangePhonePasswordActivity screen = open(next(host), ZYChangePhonePasswordActivity.class);
        type(screen, R.id.et_account_phone, phone);
        click(screen, R.id.tv_account_sms);
        waitUntil(() -> server.server.smsCode(phone) != null);
        type(screen, R.id.et_account_code, server.server.smsCode(phone));
        // The new password is typed after the code, and the server's stored Password must then
        // equal it exactly.
        type(screen, R.id.activity_change_phone_password, "654321");
        click(screen, R.id.activity_change_phone_password_bt);
        waitUntil(screen::isFinishing);
        assertEquals("654321", server.server.store().account(phone).get("Password").getAsString());
    }
}
