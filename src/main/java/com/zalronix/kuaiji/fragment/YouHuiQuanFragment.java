/*
 * Shows one tab of a user's coupons, chosen by the key argument, from a coupon bean passed in
 * rather than loaded. initData copies the unused, used or expired list into dataList, or shows a
 * tab-specific empty text. When opened for order confirmation, a tap on an unused coupon checks
 * the order total against the coupon's threshold. If the total is high enough, the coupon goes
 * back to the calling activity.
 */
package com.zalronix.kuaiji.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.CouponAdapter;
import com.zalronix.kuaiji.adapter2.OnItemClickListener;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.httpbean.YouHuiQBean;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

import java.util.ArrayList;

public class YouHuiQuanFragment extends BaseFragment  {


    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rvYouHui)
    RecyclerView recyclerView;

    private ArrayList<YouHuiQBean.DataBean.YouHuiQData> dataList;
    private CouponAdapter adapter;
    TextView emptyTextView;
    /**
     * key is parsed with Integer.valueOf, so a non-numeric string throws NumberFormatException;
     * isConfirm is stored as "type" and fullMoney stays a string until a tap.
     */
    public static YouHuiQuanFragment newInstance(String key, YouHuiQBean.DataBean bean, int isConfirm, String fullMoney) {
        Bundle args = new Bundle();
        YouHuiQuanFragment fragment = new YouHuiQuanFragment();
        args.putInt("key", Integer.valueOf(key));
        args.putSerializable("bean", bean);
        args.putInt("type", isConfirm);
        args.putString("fullMoney", fullMoney);
        fragment.setArguments(args);
        return fragment;
    }

    private int getKeyArgument() {
        assert getArguments() != null;
        return getArguments().getInt("key");
    }

    private YouHuiQBean.DataBean getBeanArgument() {
        assert getArguments() != null;
        return (YouHuiQBean.DataBean) getArguments().getSerializable("bean");
    }

    private String getFullMoneyArgument() {
        assert getArguments() != null;
        return getArguments().getString("fullMoney");
    }

    /**
     * A value of 1 means the screen was opened to confirm an order; only then do taps return a
     * coupon.
     */
    private int getTypeArgument() {
        assert getArguments() != null;
        return getArguments().getInt("type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_you_hui_quan;
    }

    @Override
    public void initData() {
        dataList = new ArrayList<>();
        dataList.clear();

        // Without a bean no adapter is created, so only the empty view shows.
        if(getBeanArgument()==null){
            showEmptyView();
            return;
        }
        // Key 0 reads unused coupons, 1 used ones and any other value expired ones.
        if (getKeyArgument() == 0) {
            if (ListUtils.isNotEmpty(getBeanArgument().getWeiShiYong())) {
                dataList.addAll(getBeanArgument().getWeiShiYong());
            }else{
                showEmptyView();
            }
        } else if (getKeyArgument() == 1) {
            if (ListUtils.isNotEmpty(getBeanArgument().getYiShiYong())) {
                dataList.addAll(getBeanArgument().getYiShiYong());
            }else{
                showEmptyView();
            }
        } else {
           if(ListUtils.isNotEmpty(getBeanArgument().getYiGuoQi())){
                dataList.addAll(getBeanArgument().getYiGuoQi());
            }else{
                showEmptyView();
            }
        }

        // The adapter is built even when showEmptyView ran, with an empty dataList.
        adapter = new CouponAdapter(activity, dataList, R.layout.item_you_hui_quan, getKeyArgument());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {

                //确认订单
                if (getTypeArgument() == 1 && getKeyArgument() == 0) {
                    //满足使用优惠券条件
                    if (Double.parseDouble(getFullMoneyArgument()) >= Double.parseDouble(dataList.get(position).getManKeYong())) {
                        // Example: fullMoney "300" and a coupon's manKeYong "200" give 300.0 >=
                        // 200.0, so its id and jian amount go back with result code 222 and the
                        // screen closes; with fullMoney "150" the "not usable" message shows
                        // instead.
                        Intent intent = new Intent();
                        intent.putExtra("yhqID", dataList.get(position).getYouHuiJuanId());
                        intent.putExtra("yhqMoney", dataList.get(position).getJian());
                        activity.setResult(222, intent);
                        activity.finish();
                    } else {
                        showInfo("该优惠券不可用");
                    }

                }
            }
        });
    }

    /**
     * Keys 0, 1 and 2 get their own empty text; other keys keep the layout's default text.
     */
    private void showEmptyView() {
        multipleStatusView.showEmpty();
        emptyTextView = multipleStatusView.findViewById(R.id.empty_view_tv);
        switch (getKeyArgument()) {
            case 0:
                emptyTextView.setText("暂无优惠券哦～");
                break;
            case 1:
                emptyTextView.setText("暂无已使用优惠券哦～");
                break;
            case 2:
                emptyTextView.setText("啊呦，优惠券都没有过期哟");
                break;
            default:
                break;
        }
    }


    @Override
    public void reload() {
        super.reload();

    }

    @Override
    public void showData(Object o) {
    }

    @Override
    public void showData(Object o, Object o2) {
    }

}
