/*
 * Exercises the course package page and the order screens it leads to, against the server of
 * LocalServerRule, with the demo user logged in before each test. Each next screen is built
 * directly by Robolectric from the intent the previous screen started. openPackage waits until the
 * price is shown, so no click runs on an unloaded page. order() reads the server's stored orders
 * to check state the UI does not show. The order of server calls is checked through
 * server.server.calls(). Payment is completed only by calling payOrder on the test server, after
 * which the reopened screen re-reads the state.
 */
package com.zalronix.kuaiji.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYCourseDetailsActivity;
import com.zalronix.kuaiji.activity.ZYMyCurriculumActivity;
import com.zalronix.kuaiji.activity.ZYMyOrderActivity;
import com.zalronix.kuaiji.activity.ZYOrderDetailsActivity;
import com.zalronix.kuaiji.contract.InfoSubmitContract;
import com.zalronix.kuaiji.presenter.OrderRefundPresenter;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Rec;
import com.zalronix.kuaiji.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A course package's page and what it leads to: studying a bought package, enrolling free by
 * sharing, buying (the order is created, then the pay call; it stays unpaid until the server is
 * told it is paid), my orders and an order's details.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageOrderTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Before
    public void login() {
        server.loginDemo();
    }

    /**
     * The price is the readiness signal and must match the displayed text exactly: package 4001 is
     * ready once "¥598.00" appears, and the free package 4003 once "¥0" does.
     */
    private ZYCourseDetailsActivity openPackage(int packageId, String price) {
        Intent intent = new Intent().putExtra("packageId", packageId).putExtra("TableId", "");
        ZYCourseDetailsActivity page = Robolectric.buildActivity(ZYCourseDetailsActivity.class, intent).setup().get();
        LocalServerRule.waitUntil(() -> Views.texts(page.getWindow().getDecorView()).contains("¥" + price));
        return page;
    }

    /**
     * Finds the first shown view whose text is exactly the given one, laying the window out first,
     * and clicks it through Ui.
     */
    private static void click(Activity activity, String text) {
        Ui.click(Views.withText(activity.getWindow().getDecorView(), text));
    }

    /**
     * Scans the server's store by PackageId and returns the first matching order, or null while
     * none exists yet; the refund test relies on that null as a wait condition.
     */
    private JsonObject order(int packageId) {
        for (JsonObject o : server.server.store().orders()) {
            if (o.get("PackageId").getAsInt() == packageId) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void boughtPackageGoesToStudy() {
        ZYCourseDetailsActivity page = openPackage(4001, "598.00");
        String shown = Views.texts(page.getWindow().getDecorView());
        // The message argument prints the whole screen text if the title and sale-time label are
        // not adjacent.
        assertTrue(shown, shown.contains("初级会计职称·精讲班|售卖时间 :"));
        assertTrue(shown.contains("课程介绍"));
        // The introduction tab shows the package's image.
        ImageView intro = page.findViewById(R.id.ivCourse);
        // The image loads asynchronously, so the test waits for the drawable to be set instead of
        // checking it at once.
        LocalServerRule.waitUntil(() -> intro.getDrawable() != null);
        click(page, "去学习");
        assertEquals(ZYMyCurriculumActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Going to study both starts the curriculum screen and finishes the package page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void freePackageIsJoinedBySharing() {
        ZYCourseDetailsActivity page = openPackage(4003, "0");
        click(page, "立即报名");
        // The join fragment is taken as the last fragment in the manager after the click, that is,
        // the most recently added one.
        Fragment join = page.getSupportFragmentManager().getFragments().get(page.getSupportFragmentManager().getFragments().size() - 1);
        join.getView().findViewById(R.id.tvJump).performClick();
        // getLatestDialog returns the last dialog shown, here the share dialog that tvJump opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_wechat).performClick();
        // Enrolment is confirmed by the reloaded page offering "去学习"; the call name is then
        // checked in the server's log.
        LocalServerRule.waitUntil(() -> Views.withText(page.getWindow().getDecorView(), "去学习") != null);
        assertTrue(server.server.calls().contains("JianZaoApi.JZSCourseV4.InsertLingYuanTaoCan"));
    }

    @Test
    public void buyingCreatesAnOrderThatStaysUnpaid() {
        // 4002 was bought but has expired: it can't be studied, only bought again.
        ZYCourseDetailsActivity page = openPackage(4002, "298.00");
        click(page, "立即购买");
        // peekNextStartedActivity polls without consuming, so the following getNextStartedActivity
        // still returns the same intent.
        LocalServerRule.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        // A new order is marked by orderType "orderNo" plus the package id; the same intent then
        // builds the order screen.
        assertEquals("orderNo", next.getStringExtra("orderType"));
        assertEquals(4002, next.getIntExtra("packageId", 0));

        ZYOrderDetailsActivity pay = Robolectric.buildActivity(ZYOrderDetailsActivity.class, next).setup().get();
        String shown = Views.texts(pay.getWindow().getDecorView());
        assertTrue(shown, shown.contains("待支付|初级会计职称·冲刺班|￥298.00"));
        click(pay, "立即支付");
        LocalServerRule.waitUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        int created = server.server.calls().indexOf("JianZaoApi.JZSCourseV4.CreateOrderInfo");
        // indexOf returns -1 for a missing call. The check therefore needs CreateOrderInfo to be
        // recorded, and recorded before GetAliPayKeyString; if the pay call is missing, created <
        // -1 fails.
        assertTrue(created >= 0 && created < server.server.calls().indexOf("JianZaoApi.JZSUserInfoV4.GetAliPayKeyString"));
        // The stored order's State stays "0" after the pay attempt, and the screen neither starts
        // anything nor closes.
        assertEquals("0", order(4002).get("State").getAsString());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void pendingOrderIsPaidThenListed() {
        ZYCourseDetailsActivity page = openPackage(4004, "1280.00");
        click(page, "立即购买");
        LocalServerRule.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        ZYOrderDetailsActivity first = Robolectric.buildActivity(ZYOrderDetailsActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // Selects the rbWxPay option before paying; the test then waits for GetOrderState to be
        // called.
        first.findViewById(R.id.rbWxPay).performClick();
        click(first, "立即支付");
        LocalServerRule.waitUntil(() -> server.server.calls().contains("JianZaoApi.JZSUserInfoV4.GetOrderState"));
        // The order id is read from the store once the first attempt has created the order; it is
        // later matched against the reopened order.
        String orderId = order(4004).get("OrderId").getAsString();

        // Buying again: the unpaid order is offered instead of a new one.
        click(page, "立即购买");
        // A second buy on a package with an unpaid order shows a tip dialog; its right button
        // opens that order.
        LocalServerRule.waitUntil(() -> page.getSupportFragmentManager().findFragmentByTag("TipDialog") != null);
        page.getSupportFragmentManager().findFragmentByTag("TipDialog").getView().findViewById(R.id.tip_dialog_right).performClick();
        Intent existing = shadowOf(page).getNextStartedActivity();
        assertEquals(orderId, existing.getStringExtra("OrderId"));
        // The controller is kept, not just the activity, so that the screen can be paused and
        // resumed after the server-side payment.
        ActivityController<ZYOrderDetailsActivity> again = Robolectric.buildActivity(ZYOrderDetailsActivity.class, existing).setup();
        LocalServerRule.waitUntil(() -> Views.texts(again.get().getWindow().getDecorView()).contains("实付：￥1280.00"));
        click(again.get(), "立即支付");
        LocalServerRule.waitUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        // Paid elsewhere; back on the screen the server's state decides.
        assertTrue(server.server.payOrder(orderId));
        // Pausing and resuming makes the screen check the state again; once the order is paid it
        // finishes and starts the orders list.
        again.pause().resume();
        LocalServerRule.waitUntil(() -> again.get().isFinishing());
        Intent orders = shadowOf(again.get()).getNextStartedActivity();
        assertEquals(ZYMyOrderActivity.class.getName(), orders.getComponent().getClassName());

        // My orders lists it; its row opens the paid order with its package.
        AppCompatActivity mine = Robolectric.buildActivity(ZYMyOrderActivity.class, orders).setup().get();
        LocalServerRule.waitUntil(() -> Views.texts(mine.getWindow().getDecorView()).contains("订单号：" + orderId));
        Views.clickRow(mine.getWindow().getDecorView(), "中级会计职称·全科班");
        Intent details = shadowOf(mine).getNextStartedActivity();
        // A paid order's row passes State as the String "True".
        assertEquals("True", details.getStringExtra("State"));
        ZYOrderDetailsActivity paid = Robolectric.buildActivity(ZYOrderDetailsActivity.class, details).setup().get();
        LocalServerRule.waitUntil(() -> Views.texts(paid.getWindow().getDecorView()).contains("已支付|中级会计职称·全科班|￥1280.00"));
        // A paid order offers no pay button.
        assertTrue(paid.findViewById(R.id.tvPay).getVisibility() != View.VISIBLE);
    }

    @Test
    public void refundSlipIsShownAndConfirmed() {
        // Builds the order screen directly with the extras that a package page passes, for package
        // 4005.
        Intent intent = new Intent().putExtra("orderType", "orderNo").putExtra("packageTypeName", "中级会计·直播特训营")
                .putExtra("Price", "398.00").putExtra("packageId", 4005).putExtra("TableId", "");
        ZYOrderDetailsActivity pay = Robolectric.buildActivity(ZYOrderDetailsActivity.class, intent).setup().get();
        click(pay, "立即支付");
        // Waits for both the stored order and the state query, so payOrder has an order to mark.
        LocalServerRule.waitUntil(() -> order(4005) != null && server.server.calls().contains("JianZaoApi.JZSUserInfoV4.GetOrderState"));
        String orderId = order(4005).get("OrderId").getAsString();
        assertTrue(server.server.payOrder(orderId));

        // The refund request (no screen of the app holds its form).
        Rec form = new Rec();
        // Rec records the calls made on a proxy view; the presenter is driven directly with bank
        // details.
        new OrderRefundPresenter(form.view(InfoSubmitContract.View2.class))
                .submitInfo(orderId, "中关村支行", "招商银行", "北京市", "308100005019", "6225880000000000");
        // The refund is known to be submitted once the presenter has called showData on the
        // recorded view.
        LocalServerRule.waitUntil(() -> form.calls.contains("showData"));

        // My orders marks the refund slip; its detail link shows it and confirms it.
        AppCompatActivity mine = Robolectric.buildActivity(ZYMyOrderActivity.class).setup().get();
        LocalServerRule.waitUntil(() -> Views.texts(mine.getWindow().getDecorView()).contains("退费单"));
        click(mine, "查看详情");
        // On the orders screen the tip dialog lives in the child manager of its first fragment,
        // not in the activity's manager.
        LocalServerRule.waitUntil(() -> mine.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("TipDialog") != null);
        View slip = mine.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("TipDialog").getView();
        assertTrue(Views.texts(slip).contains("退款金额：￥398.00"));
        slip.findViewById(R.id.tip_dialog_right).performClick();
        // The stored refund's state turning "2" is the sign that the confirmation reached the
        // server.
        LocalServerRule.waitUntil(() -> "2".equals(order(4005).getAsJsonObject("Refund").get("state").getAsString()));
    }
}
