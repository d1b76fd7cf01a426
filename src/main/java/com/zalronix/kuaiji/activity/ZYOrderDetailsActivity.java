/*
 * Takes one order from display to payment. initData picks a mode. For "orderNo" it shows one local
 * row with the passed price and leaves orderId null; otherwise it loads the order by OrderId. The
 * pay button creates the order first when orderId is null, and showCreateOrder then stores the new
 * id and calls startPay; with an id already set, it pays at once. Both pay callbacks, and onResume
 * once payStarted is set, ask OrderStatePresenterImpl for the state. showOrderState then opens the
 * order list and closes this screen.
 */
package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.PackageOrderAdapter;
import com.zalronix.kuaiji.contract.AliPayContract;
import com.zalronix.kuaiji.contract.CreateOrderContract;
import com.zalronix.kuaiji.contract.OrderDetailsContract;
import com.zalronix.kuaiji.contract.OrderStateContract;
import com.zalronix.kuaiji.contract.WeixinPayContract;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.CreateOrderId;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.OrderRefusedBean;
import com.zalronix.kuaiji.httpbean.ZYGetOrderState;
import com.zalronix.kuaiji.httpbean.ZYOrderDetails;
import com.zalronix.kuaiji.httpbean.ZYOrderPayAliInfo;
import com.zalronix.kuaiji.httpbean.ZYWeiXinPayParms;
import com.zalronix.kuaiji.presenter.OrderAliPayPresenter;
import com.zalronix.kuaiji.presenter.OrderDetailPresenter;
import com.zalronix.kuaiji.presenter.OrderPresenter;
import com.zalronix.kuaiji.presenter.OrderStatePresenterImpl;
import com.zalronix.kuaiji.presenter.WeiXinPayPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * An order and its payment. A new order (orderType "orderNo" with packageTypeName, Price,
 * packageId and TableId) is created on the server when the user pays, with the coupon chosen on
 * ZYYouHuiQuanActivity; an existing one ("orderYes" with OrderId and State) is loaded with its
 * packages. Paying fetches the pay parameters of the chosen way; no payment SDK is called, so the
 * order state on the server decides, checked after that call and whenever the screen returns.
 */
public class ZYOrderDetailsActivity extends BaseActivity implements CreateOrderContract.View2,
        OrderDetailsContract.View2, AliPayContract.View2, WeixinPayContract.View2, OrderStateContract.View2 {

    /**
     * Request code for the coupon picker; onActivityResult ignores results under any other code.
     */
    private static final int REQUEST_COUPON = 1;

    private TextView tvOrderState;
    private TextView tvCoupon;
    private TextView tvTotal;
    private TextView tvPay;
    private RadioGroup rgPay;
    /**
     * Rows shown by PackageOrderAdapter: one row built locally for a new order, or the server's
     * rows for an existing one.
     */
    private final ArrayList<ZYOrderDetails.DataBean> packages = new ArrayList<>();
    private PackageOrderAdapter adapter;
    private OrderPresenter orderPresenter;

    /**
     * Null until the order exists on the server; the pay button uses this to choose between
     * creating the order and paying for it.
     */
    private String orderId;
    private int packageId;
    private String tableId;
    private String price;
    /**
     * 0 until a coupon is picked; it is sent both when creating the order and when checking its
     * state.
     */
    private int couponId;
    /**
     * Coupon amount as a decimal string. It starts at "0", so the Alipay request and the total
     * need no special case when no coupon is chosen.
     */
    private String couponMoney = "0";
    /**
     * Set by startPay and never cleared, so every later onResume checks the state again.
     */
    private boolean payStarted;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView() {
        tvOrderState = findViewById(R.id.tvOrderState);
        tvCoupon = findViewById(R.id.tvCoupon);
        tvTotal = findViewById(R.id.tvTotal);
        tvPay = findViewById(R.id.tvPay);
        rgPay = findViewById(R.id.rgPay);
        RecyclerView rvPackage = findViewById(R.id.rvPackage);
        rvPackage.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PackageOrderAdapter(this, packages, R.layout.item_package_order);
        rvPackage.setAdapter(adapter);
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ZYYouHuiQuanActivity.class);
                intent.putExtra("isConfirm", 1);
                // The picker receives the full price as the string taken from the intent.
                intent.putExtra("fullMoney", price);
                startActivityForResult(intent, REQUEST_COUPON);
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderId == null) {
                    // Ids are sent as strings, and the chosen pay type goes with the create
                    // request.
                    orderPresenter.requestOrderCreate(Integer.toString(packageId), Integer.toString(couponId), payType());
                } else {
                    startPay();
                }
            }
        });
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        Intent intent = getIntent();
        packageId = intent.getIntExtra("packageId", 0);
        tableId = intent.getStringExtra("TableId");
        // Built in both modes, though only the new-order path creates or updates an order through
        // it.
        orderPresenter = new OrderPresenter(this, Integer.toString(packageId));
        if ("orderNo".equals(intent.getStringExtra("orderType"))) {
            // Not on the server yet: the package and its price until the user pays.
            price = intent.getStringExtra("Price");
            ZYOrderDetails.DataBean row = new ZYOrderDetails.DataBean();
            row.setPackageName(intent.getStringExtra("packageTypeName"));
            row.setPayCash(price);
            packages.add(row);
            adapter.notifyDataSetChanged();
            // Before any coupon is chosen, the amount due is the full price.
            showUnpaid(price);
        } else {
            orderId = intent.getStringExtra("OrderId");
            // The coupon of an existing order was fixed when it was created.
            tvCoupon.setVisibility(View.GONE);
            // Loads the order and its rows into showOrderDetails; the State extra is passed along
            // with the id.
            new OrderDetailPresenter(this, orderId, "").confirmOrder(orderId, intent.getStringExtra("State"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from paying: the server says whether the order is paid.
        if (payStarted) {
            checkState();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 222 with data carries a coupon; any other return keeps the previous
        // choice.
        if (requestCode == REQUEST_COUPON && resultCode == 222 && data != null) {
            couponId = data.getIntExtra("yhqID", 0);
            couponMoney = data.getStringExtra("yhqMoney");
            tvCoupon.setText("优惠券：-￥" + couponMoney);
            // The amount due is price minus coupon, floored at zero. Price "100" with coupon "30"
            // shows 70, and with coupon "120" it shows 0. toPlainString keeps the figure out of
            // exponent form.
            showUnpaid(new BigDecimal(price).subtract(new BigDecimal(couponMoney)).max(BigDecimal.ZERO).toPlainString());
        }
    }

    private void showUnpaid(String amount) {
        tvOrderState.setText("待支付");
        tvTotal.setText("实付：￥" + amount);
    }

    /**
     * 1 Alipay, 2 WeChat.
     */
    private int payType() {
        // Any checked button other than rbWxPay, or none at all, means Alipay.
        return rgPay.getCheckedRadioButtonId() == R.id.rbWxPay ? 2 : 1;
    }

    private void startPay() {
        // Set before the request, so that returning to the screen triggers checkState.
        payStarted = true;
        if (payType() == 2) {
            new WeiXinPayPresenter(this).payByWeixin(orderId);
        } else {
            // The Alipay request also carries couponMoney, while the WeChat one sends only the
            // order id.
            new OrderAliPayPresenter(this, orderId).payByAli(couponMoney);
        }
    }

    private void checkState() {
        // The coupon id goes with the state check as a string, or "0" when no coupon was chosen.
        new OrderStatePresenterImpl(this, orderId).requestOrderState(Integer.toString(couponId));
    }

    @Override
    public void showCreateOrder(CreateOrderId bean) {
        // A null bean or a result of "false" shows the error and leaves orderId null, so the next
        // tap tries to create the order again.
        if (bean == null || "false".equals(bean.getResult())) {
            showInfo(bean == null ? getString(R.string.strNoData) : bean.getErrMsg());
            return;
        }
        orderId = bean.getOrderId();
        // Once the order exists its coupon is fixed, so the picker is hidden.
        tvCoupon.setVisibility(View.GONE);
        // An order started from an ad is reported with the ad's table id.
        if (!TextUtils.isEmpty(tableId)) {
            // The update's answer goes to showUpdateResult, which ignores it; payment does not
            // wait for it.
            orderPresenter.requestOrderUpdate(tableId, orderId);
        }
        startPay();
    }

    @Override
    public void showUpdateResult(EmptyBean emptyBean) {
    }

    @Override
    public void showOrderDetails(ZYOrderDetails bean) {
        // An empty answer leaves the screen as it was.
        if (bean.getData() == null || bean.getData().isEmpty()) {
            return;
        }
        packages.clear();
        packages.addAll(bean.getData());
        adapter.notifyDataSetChanged();
        // The first row decides the whole order's state and amount; "True" with a capital T marks
        // it paid.
        ZYOrderDetails.DataBean order = bean.getData().get(0);
        if ("True".equals(order.getState())) {
            tvOrderState.setText("已支付");
            tvTotal.setText("实付：￥" + order.getCash());
            rgPay.setVisibility(View.GONE);
            // A paid order hides both the pay options and the pay button.
            tvPay.setVisibility(View.GONE);
        } else {
            showUnpaid(order.getCash());
        }
    }

    @Override
    public void showRefusalResult(OrderRefusedBean bean) {
    }

    @Override
    public void showAliPayInfo(ZYOrderPayAliInfo bean) {
        // The returned pay parameters are not used; only the server-side order state is checked.
        checkState();
    }

    @Override
    public void showWeixinPayParams(ZYWeiXinPayParms bean) {
        checkState();
    }

    @Override
    public void showPayError(String msg) {
        showInfo(msg);
    }

    /**
     * Reached only for a paid order (an unpaid one comes back as an error message).
     */
    @Override
    public void showOrderState(ZYGetOrderState bean) {
        // Opens the order list with isOrder 1 and finishes, so back does not return to this order.
        showInfo("支付成功");
        Intent intent = new Intent(this, ZYMyOrderActivity.class);
        intent.putExtra("isOrder", 1);
        startActivity(intent);
        finish();
    }
}
