/*
 * Lists sub-orders in a RecyclerView for the order state passed as key. showMyOrders flattens the
 * server's orders into two parallel lists, orders and states, which the row click reads by
 * position; onResume and showData call presenter.cancelOrder with the key. A refund link asks
 * OrderDetailPresenter.refuseOrder, showRefusalResult shows the slip in a TipDialog, and its
 * confirm goes through OrderRefundPresenter.
 */
package com.zalronix.kuaiji.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYOrderDetailsActivity;
import com.zalronix.kuaiji.adapter.MyOrderAdapter;
import com.zalronix.kuaiji.adapter2.OnItemClickListener;
import com.zalronix.kuaiji.contract.InfoSubmitContract;
import com.zalronix.kuaiji.contract.MyOrderContract;
import com.zalronix.kuaiji.contract.OrderDetailsContract;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.customview.dialog.TipDialog;
import com.zalronix.kuaiji.httpbean.MyOrderNewBean;
import com.zalronix.kuaiji.httpbean.OrderRefusedBean;
import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;
import com.zalronix.kuaiji.httpbean.ZYOrderDetails;
import com.zalronix.kuaiji.presenter.OrderDetailPresenter;
import com.zalronix.kuaiji.presenter.OrderListPresenter;
import com.zalronix.kuaiji.presenter.OrderRefundPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of my orders: the sub-orders of the orders the server lists for the key (an order
 * state; "0" lists all). A row opens its order; the detail link of a refund slip shows the slip
 * and, while it waits for the user, lets the user confirm it.
 */
public class MyOrderFragment extends BaseFragment implements MyOrderContract.View2, OrderDetailsContract.View2,
        InfoSubmitContract.View2 {

    private MultipleStatusView statusView;
    /**
     * orders and states always have equal length: showMyOrders is the only place that fills them,
     * and it adds to both together.
     */
    private final ArrayList<MyOrderNewBean.ResultDataBean.SubOrderListBean> orders = new ArrayList<>();
    /**
     * The state of each row's order, by position.
     */
    private final ArrayList<String> states = new ArrayList<>();
    private OrderListPresenter presenter;

    /**
     * The key travels in the arguments so it survives re-creation; onResume and showData read it
     * back.
     */
    public static MyOrderFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void initView() {
        // getView is non-null here because BaseFragment calls initView from onViewCreated.
        View view = getView();
        statusView = view.findViewById(R.id.multipleStatusView);
        RecyclerView rvOrder = view.findViewById(R.id.rvOrder);
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        MyOrderAdapter adapter = new MyOrderAdapter(mContext, orders, R.layout.item_my_order);
        rvOrder.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                Intent intent = new Intent(mContext, ZYOrderDetailsActivity.class);
                intent.putExtra("OrderId", orders.get(position).getOrderRelationId());
                intent.putExtra("orderType", "orderYes");
                // Example: a row whose order state is "1" opens with State "True"; any other
                // state, null included, gives "False".
                intent.putExtra("State", "1".equals(states.get(position)) ? "True" : "False");
                startActivity(intent);
            }
        });
        adapter.getItemClickListener(new MyOrderAdapter.OnOrderClickListener() {
            @Override
            public void onOrderClick(MyOrderNewBean.ResultDataBean.SubOrderListBean order) {
                // A new OrderDetailPresenter is made per tap, with this fragment as its view.
                new OrderDetailPresenter(MyOrderFragment.this, order.getOrderRelationId(), "")
                        .refuseOrder(order.getOrderRelationId(), order.getOrderRelationId());
            }
        });
        // Created last, after the adapter, so the first onResume finds it ready.
        presenter = new OrderListPresenter(this, statusView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each return, e.g. after paying an order.
        if (presenter != null) {
            presenter.cancelOrder(getArguments().getString("key"));
        }
    }

    @Override
    public void showMyOrders(List<MyOrderNewBean.ResultDataBean> items) {
        orders.clear();
        states.clear();
        if (items != null) {
            for (MyOrderNewBean.ResultDataBean item : items) {
                // Each sub-order gets its parent's state: two orders with 3 and 1 sub-orders give
                // 4 rows, the first three sharing one state.
                for (MyOrderNewBean.ResultDataBean.SubOrderListBean sub : item.getSubOrderList()) {
                    orders.add(sub);
                    states.add(item.getState());
                }
            }
        }
        RecyclerView rvOrder = getView().findViewById(R.id.rvOrder);
        // A full refresh redraws every row after the lists are rebuilt.
        rvOrder.getAdapter().notifyDataSetChanged();
        // A null or empty reply shows the empty state instead of the list.
        if (orders.isEmpty()) {
            statusView.showEmpty("暂无订单");
        } else {
            statusView.showContent();
        }
    }

    @Override
    public void showOrderDetails(ZYOrderDetails bean) {
    }

    @Override
    public void showRefusalResult(OrderRefusedBean bean) {
        final OrderRefusedBean.ResultDataBean refund = bean.getResultData();
        // Amount, bank and account go on three lines of the dialog text.
        String content = "退款金额：￥" + refund.getAmount() + "\n退款银行：" + refund.getBankName()
                + "\n退款账号：" + refund.getRefundAccount();
        // State "1" gives a cancel and a confirm button; any other state gives one button, an
        // empty cancel label, and a line saying the refund is confirmed.
        if ("1".equals(refund.getState())) {
            TipDialog.newInstance("退款详情", content, "取消", "确认退款")
                    .setConfirmListener(new TipDialog.DialogClickListener() {
                        @Override
                        public void click() {
                            // Confirming sends the refund's order id and table id to a new
                            // OrderRefundPresenter.
                            new OrderRefundPresenter(MyOrderFragment.this).loadInfo(refund.getOrderId(), refund.getTableId());
                        }
                    }).show(getChildFragmentManager());
        } else {
            TipDialog.newInstance("退款详情", content + "\n退款已确认", "", "知道了").show(getChildFragmentManager());
        }
    }

    /**
     * The refund confirmation (tag 0 of OrderRefundPresenter.loadInfo).
     */
    @Override
    public void showData(Object tag, Object data) {
        // The tag is not checked; data must be a ZYBaseHttpBean, whose message is shown before the
        // list reloads with the same key.
        showInfo(((ZYBaseHttpBean) data).getMessage());
        presenter.cancelOrder(getArguments().getString("key"));
    }
}
