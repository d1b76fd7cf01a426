/*
 * Drives the login screen under Robolectric against the local server that LocalServerRule starts:
 * SMS-code login that registers a new number, a wrong code, an empty phone, password login, guest
 * access, the two-tap exit, the agreement pages and sharing. Each test gets a fresh
 * ZYLoginActivity and works it with the AccountTesting type and click helpers. waitUntil then
 * polls until the server's recorded state, a toast or the stored auth key shows that the
 * asynchronous request has finished. Started activities are only recorded, so a test that follows
 * the app onto another screen builds that screen itself.
 */
package com.zalronix.kuaiji.account;

import static com.zalronix.kuaiji.account.AccountTesting.click;
import static com.zalronix.kuaiji.account.AccountTesting.dialog;
import static com.zalronix.kuaiji.account.AccountTesting.toast;
import static com.zalronix.kuaiji.account.AccountTesting.type;
import static com.zalronix.kuaiji.testing.LocalServerRule.waitUntil;
import static com.zalronix.kuaiji.testing.Ui.next;
import static com.zalronix.kuaiji.testing.Ui.nextClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.FirstInfoAlterActivity;
import com.zalronix.kuaiji.activity.ZYLoginActivity;
import com.zalronix.kuaiji.activity.ZYWebViewActivity;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.presenter.LoginPresenter;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

/** The login screen: SMS login (registering on the fly), password login, guest, exit, agreements. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The rule's server field gives the tests the local server's issued SMS codes, its log of call
     * names, its account store and its base URL.
     */
    @Rule
    public LocalServerRule server = new LocalServerRule();

    /**
     * Built in a field initializer, so JUnit's new instance per test gives every test its own
     * login screen, already set up through create, start and resume.
     */
    private final ZYLoginActivity login = Robolectric.buildActivity(ZYLoginActivity.class).setup().get();

    /**
     * Sends the code request for a phone, then blocks until the server has issued a code for that
     * number and the success toast is showing, so callers can read the code straight from the
     * server.
     */
    private void requestCode(String phone) {
        type(login, R.id.edit_user, phone);
        click(login, R.id.tv_sms);
        waitUntil(() -> server.server.smsCode(phone) != null && "验证码已发送".equals(toast()));
    }

    @Test
    public void smsLoginRegistersNewUserThenFirstInfo() {
        String phone = "13700000001";
        requestCode(phone);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_sleter).getVisibility()); // "0": a new user
        click(login, R.id.check_box);
        click(login, R.id.rb_zhongji);
        // Types the code the server really issued, so the login succeeds and the new number is
        // registered.
        type(login, R.id.edit_password, server.server.smsCode(phone));
        click(login, R.id.tv_next);
        // A non-empty auth key in AppPreferences shows that the server accepted the code; only
        // after that is the confirmation dialog looked up.
        waitUntil(() -> !AppPreferences.getUserAuthKey().isEmpty());
        View registered = dialog();
        assertFalse(login.isFinishing()); // the dialog stays until it is answered
        click(registered, R.id.tv_verification_sure);
        // Confirming the dialog is the step that starts FirstInfoAlterActivity and finishes the
        // login screen.
        assertEquals(FirstInfoAlterActivity.class.getName(), nextClass(login));
        assertTrue(login.isFinishing());
        // After the rb_zhongji choice above, the server stores 1512 as the new account's
        // LikeClass.
        assertEquals(1512, server.server.store().account(phone).get("LikeClass").getAsInt());

        // The intent is only recorded, so the next screen is built by hand; saving the nickname
        // there must reach the server and then hand off to MainActivity.
        FirstInfoAlterActivity first = Robolectric.buildActivity(FirstInfoAlterActivity.class).setup().get();
        type(first, R.id.etNickName, "新同学");
        click(first, R.id.top_title_right_save);
        waitUntil(first::isFinishing);
        assertEquals("com.zalronix.kuaiji.activity.MainActivity", nextClass(first));
        assertEquals("新同学", server.server.store().account(phone).get("NickName").getAsString());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        // A real code is issued to the demo number but 000000 is typed instead; the test expects
        // the error toast, an open screen and no stored auth key.
        requestCode(LocalServerRule.DEMO_PHONE);
        click(login, R.id.check_box);
        type(login, R.id.edit_password, "000000");
        click(login, R.id.tv_next);
        waitUntil(() -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertTrue(AppPreferences.getUserAuthKey().isEmpty());
    }

    @Test
    public void emptyPhoneAsksForIt() {
        // With no phone the check runs locally: the toast is read at once without waiting, and the
        // server's log must not hold the SMS send call.
        click(login, R.id.tv_sms);
        assertEquals("请输入手机号", toast());
        assertFalse(server.server.calls().contains("Android.Users.SendSMS"));
    }

    @Test
    public void passwordLogin() {
        // Calls LoginPresenter.login directly with the demo phone and password instead of typing
        // into the form, passing the login activity for both of the first two arguments.
        new LoginPresenter(login, login).login(1, LocalServerRule.DEMO_PHONE, LocalServerRule.DEMO_PASSWORD, "", "", 0, 0);
        waitUntil(login::isFinishing);
        // Once the login completes, the demo account's group id 10001 is stored in AppPreferences.
        assertEquals("10001", AppPreferences.getUserGroupId());
        assertEquals("com.zalronix.kuaiji.activity.MainActivity", nextClass(login));
    }

    @Test
    public void guestBrowses() {
        // Guest mode opens MainActivity but leaves the login screen running, whereas a successful
        // login finishes it.
        click(login, R.id.tv_tourist);
        assertEquals("com.zalronix.kuaiji.activity.MainActivity", nextClass(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void exitNeedsTwoTaps() {
        // The first tap only shows the hint toast asking for a second press.
        click(login, R.id.exit_loginpage_button);
        assertEquals("再按一次返回键退出会计题库通", toast());
        // The current manager is kept so it can be restored; the replacement turns System.exit
        // into a SecurityException that carries the status.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every permission check, so installing this manager and the rest of the click
            // go on as usual.
            @Override
            public void checkPermission(Permission perm) {
            }

            // Throws instead of exiting, so the test keeps running and can assert the status
            // passed to System.exit.
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The second tap must call System.exit(0); reaching fail means it did not.
            click(login, R.id.exit_loginpage_button);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
            Ui.idle(); // lets the debounced clicks work again
        }
        // The second tap also started an intent in the home category.
        assertTrue(next(login).hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void agreementPages() {
        // Each link opens ZYWebViewActivity with a title extra and a url made of the server's base
        // URL plus a page path.
        click(login, R.id.tv_protocol);
        Intent agreement = next(login);
        assertEquals(ZYWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals(server.server.baseUrl() + "page/agreement", agreement.getStringExtra("url"));
        click(login, R.id.tv_privacy);
        Intent privacy = next(login);
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertEquals(server.server.baseUrl() + "page/privacy", privacy.getStringExtra("url"));
    }

    @Test
    public void shareWebPage() {
        click(login, R.id.tv_protocol);
        Intent page = next(login);
        // Built from the recorded agreement intent, so the web screen gets the same url extra.
        ZYWebViewActivity web = Robolectric.buildActivity(ZYWebViewActivity.class, page).setup().get();
        click(web, R.id.top_share_view);
        // Choosing WeChat in the share dialog ends in a chooser intent that wraps the actual share
        // intent.
        click(dialog(), R.id.share_dialog_wechat);
        Intent chooser = next(web);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the end of the shared text is checked against the page url; any text before the
        // link is not asserted.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(page.getStringExtra("url")));
    }
}
