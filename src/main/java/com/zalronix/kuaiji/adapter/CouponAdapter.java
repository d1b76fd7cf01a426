/*
 * Binds coupon beans into rows of a CommonAdapter and styles every row by one coupon state fixed
 * when the adapter is built: 0 keeps the layout's colours with the unused background, 1 greys the
 * texts and marks the coupon as used, and 2 uses lighter greys, white status text and the expired
 * backgrounds. The minimum-spend line, discount amount and expiry date are written only when their
 * bean fields are non-empty; otherwise the view keeps whatever text it already had.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.httpbean.YouHuiQBean;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

import java.util.ArrayList;

/**
 * 优惠券
 */

public class CouponAdapter extends CommonAdapter<YouHuiQBean.DataBean.YouHuiQData> {
    /**
     * Applies to every row; values other than 0, 1 and 2 leave the layout's styling untouched.
     */
    private int couponState;

    public CouponAdapter(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull ArrayList<YouHuiQBean.DataBean.YouHuiQData> mList,
                         int layoutId, int couponState) {
        super(context, mList, layoutId);
        this.couponState = couponState;
    }

    @Override
    protected void bindData(@org.jetbrains.annotations.NotNull ViewHolder holder, YouHuiQBean.DataBean.YouHuiQData object, int position) {
        RelativeLayout rl_unuse = holder.getView(R.id.rl);
        TextView tvMoney = holder.getView(R.id.tvMoney);
        LinearLayout llRoundBg = holder.getView(R.id.ll);
        TextView tvFullMoney = holder.getView(R.id.tvFullMoney);
        TextView tvState = holder.getView(R.id.tvState);
        TextView tvDate = holder.getView(R.id.tvDate);
        TextView tvDateTitle = holder.getView(R.id.tvDateTitle);

        if (ListUtils.isNotEmpty(object.getManKeYong())) {
            // The minimum spend fills the placeholder in the fullMoney string resource.
            tvFullMoney.setText(String.format(getContext().getString(R.string.fullMoney),
                    object.getManKeYong()));
        }
        if (ListUtils.isNotEmpty(object.getJian())) {
            tvMoney.setText(object.getJian());
        }
        if (ListUtils.isNotEmpty(object.getYouXiaoQi())) {
            try {
                // Shows only the text before the first space, so "X Y" displays "X". A value made
                // only of spaces splits into an empty array, so [0] throws and the empty catch
                // leaves the date text unchanged.
                tvDate.setText(object.getYouXiaoQi().split(" ")[0]);
            } catch (Exception e) {
            }
        }
        switch (couponState) {
            case 0:
                // State 0 sets only the background; since the state is the same for every row of
                // this adapter, a recycled holder never carries colours from states 1 or 2 that
                // would need undoing.
                rl_unuse.setBackgroundResource(R.drawable.bg_yhq_unuse);
                break;
            case 1:
                //初始化控件状态
                tvMoney.setTextColor(Color.parseColor("#CCCCCC"));
                llRoundBg.setBackgroundResource(R.drawable.bg_yhq_use_round);
                tvFullMoney.setTextColor(Color.parseColor("#898989"));
                tvDate.setTextColor(Color.parseColor("#898989"));
                rl_unuse.setBackgroundResource(R.drawable.bg_yhq_use);
                tvState.setTextColor(Color.parseColor("#F68B56"));
                tvState.setText("已使用");
                tvDateTitle.setTextColor(Color.parseColor("#898989"));
                break;

            case 2:

                tvState.setText("已过期");
                //初始化控件状态
                tvMoney.setTextColor(Color.parseColor("#CCCCCC"));
                llRoundBg.setBackgroundResource(R.drawable.bg_yhq_overdue_round);

                tvFullMoney.setTextColor(Color.parseColor("#BEBDBD"));
                tvDate.setTextColor(Color.parseColor("#BEBDBD"));
                tvDateTitle.setTextColor(Color.parseColor("#BEBDBD"));
                tvState.setTextColor(Color.parseColor("#FFFFFF"));
                rl_unuse.setBackgroundResource(R.drawable.bg_yhq_overdue);
                break;
        }
    }
}
