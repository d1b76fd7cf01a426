/*
 * Checks the coupon list in its three states, choosing a coupon for an order, and refusing one
 * whose minimum the amount doesn't reach, all against the local server's seeded coupons. coupons()
 * builds ZYYouHuiQuanActivity from a given intent and waits until it has three fragments and the
 * expired label is showing. page reads one fragment's texts, and tapFirstCoupon clicks the first
 * row of the first fragment's list.
 */
package com.zalronix.kuaiji.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYOrderDetailsActivity;
import com.zalronix.kuaiji.activity.ZYYouHuiQuanActivity;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * My coupons in three states, choosing one for an order, and one the order amount doesn't reach.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Before
    public void login() {
        server.loginDemo();
    }

    private ZYYouHuiQuanActivity coupons(Intent intent) {
        ZYYouHuiQuanActivity activity = Robolectric.buildActivity(ZYYouHuiQuanActivity.class, intent).setup().get();
        // Waiting for the 已过期 text as well makes sure the coupon data has loaded, not just that
        // the fragments are attached.
        LocalServerRule.waitUntil(() -> activity.getSupportFragmentManager().getFragments().size() == 3
                && Views.texts(activity.getWindow().getDecorView()).contains("已过期"));
        return activity;
    }

    private static String page(ZYYouHuiQuanActivity activity, int key) {
        // Fragments are looked up by their position in the manager's list, 0 to 2.
        return Views.texts(activity.getSupportFragmentManager().getFragments().get(key).getView());
    }

    private static void tapFirstCoupon(ZYYouHuiQuanActivity activity) {
        Fragment unused = activity.getSupportFragmentManager().getFragments().get(0);
        View row = ((androidx.recyclerview.widget.RecyclerView) unused.getView().findViewById(R.id.rvYouHui)).getChildAt(0);
        Ui.click(row);
    }

    @Test
    public void couponsInThreeStates() {
        ZYYouHuiQuanActivity activity = coupons(new Intent());
        assertTrue(page(activity, 0), page(activity, 0).contains("50|满300元可用"));
        assertTrue(page(activity, 1), page(activity, 1).contains("10|满50元可用|已使用"));
        assertTrue(page(activity, 2), page(activity, 2).contains("20|满100元可用|已过期"));
    }

    @Test
    public void couponChosenForAnOrder() {
        // The Price of 1280.00 is what the coupon picker receives as fullMoney.
        Intent intent = new Intent().putExtra("orderType", "orderNo").putExtra("packageTypeName", "中级会计职称·全科班")
                .putExtra("Price", "1280.00").putExtra("packageId", 4004).putExtra("TableId", "");
        ZYOrderDetailsActivity order = Robolectric.buildActivity(ZYOrderDetailsActivity.class, intent).setup().get();
        order.findViewById(R.id.tvCoupon).performClick();
        Intent pick = shadowOf(order).getNextStartedActivity();
        assertEquals("1280.00", pick.getStringExtra("fullMoney"));

        ZYYouHuiQuanActivity activity = coupons(pick);
        // Tapping finishes the picker with result code 222, and that result is then delivered to
        // the order screen as the framework would.
        tapFirstCoupon(activity);
        assertTrue(activity.isFinishing());
        assertEquals(222, shadowOf(activity).getResultCode());
        shadowOf(order).receiveResult(pick, 222, shadowOf(activity).getResultIntent());
        // The first coupon takes 50 off, so 1280.00 - 50 = 1230.00, which is also the Cash of the
        // order created below.
        assertTrue(Views.texts(order.getWindow().getDecorView()).contains("实付：￥1230.00"));

        Views.withText(order.getWindow().getDecorView(), "立即支付").performClick();
        LocalServerRule.waitUntil(() -> !server.server.store().orders().isEmpty());
        JsonObject created = server.server.store().orders().get(0);
        assertEquals("1230.00", created.get("Cash").getAsString());
        // The order screen opened the picker with isConfirm set to 1.
        assertEquals(pick.getIntExtra("isConfirm", 0), 1);
    }

    @Test
    public void couponAboveTheOrderAmountIsRefused() {
        // 298.00 is below the first coupon's minimum of 300, so the tap shows a refusal toast and
        // the list stays open.
        ZYYouHuiQuanActivity activity = coupons(new Intent().putExtra("isConfirm", 1).putExtra("fullMoney", "298.00"));
        tapFirstCoupon(activity);
        assertEquals("该优惠券不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
