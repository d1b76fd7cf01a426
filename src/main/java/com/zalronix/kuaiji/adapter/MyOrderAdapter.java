/*
 * Fills sub-order rows with the resource name, order number, service deadline and course type,
 * plus a badge and a detail link chosen from order fields. The badge follows getOrderType and the
 * detail link follows getProcess. A single OnOrderClickListener, registered through
 * getItemClickListener, receives the bound item when the detail link is tapped.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.MyOrderNewBean;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class MyOrderAdapter extends CommonAdapter<MyOrderNewBean.ResultDataBean.SubOrderListBean> {
    public MyOrderAdapter(@NotNull Context context, @NotNull ArrayList<MyOrderNewBean.ResultDataBean.SubOrderListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    private OnOrderClickListener listener;

    /**
     * Callback for the detail link; it receives the whole sub-order bean of the tapped row.
     */
    public interface OnOrderClickListener {
        void onOrderClick(MyOrderNewBean.ResultDataBean.SubOrderListBean order);
    }


    @Override
    protected void bindData(@NotNull ViewHolder holder, final MyOrderNewBean.ResultDataBean.SubOrderListBean item, int position) {
        holder.setText(R.id.tvOrderTitle, item.getResourceName());
        holder.setText(R.id.tvOrderNumTitle, "订单号：" + item.getOrderRelationId());
        holder.setText(R.id.tvOrderTime, "服务截止时间：" + item.getLongServiceLimitDate());
        View tvLookDetail = holder.getView(R.id.tvLookDetail);
        holder.setText(R.id.tvCourseType, item.getCourseTypeName());
        TextView tvOrderType=(TextView)holder.getView(R.id.tvOrderType);
        TextView tvFirstOrderNumTitle=(TextView)holder.getView(R.id.tvFirstOrderNumTitle);

        //订单类型：2 退费单，3、4 改课单
        if ("2".equals(item.getOrderType())){
            tvOrderType.setVisibility(View.VISIBLE);
            tvOrderType.setText("退费单");
        }else if ("4".equals(item.getOrderType())||"3".equals(item.getOrderType())){
            tvOrderType.setVisibility(View.VISIBLE);
            tvOrderType.setText("改课单");
        }else{
            // Any other order type, null included, hides the badge; equals called on the literal
            // returns false for null rather than throwing.
            tvOrderType.setVisibility(View.GONE);
        }
        // Only a getProcess value exactly equal to "1" shows the detail link. Null, empty and all
        // other values hide it, so the isEmpty check only shortcuts what the inner comparison
        // would decide anyway.
        if (TextUtils.isEmpty(item.getProcess())) {
            tvLookDetail.setVisibility(View.GONE);
        } else {
            if ("1".equals(item.getProcess())) {
                tvLookDetail.setVisibility(View.VISIBLE);
            } else {
                tvLookDetail.setVisibility(View.GONE);
            }
        }
        // The handler is attached even when the link is hidden. It captures the final item and
        // checks for a registered listener at click time.
        tvLookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOrderClick(item);
                }
            }
        });
    }
    public void getItemClickListener(OnOrderClickListener orderClickListener) {
        listener = orderClickListener;
    }
}
