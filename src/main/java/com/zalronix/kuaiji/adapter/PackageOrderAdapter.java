/*
 * Fills ZYOrderDetails.DataBean rows with the package name and the paid amount.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.ZYOrderDetails;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class PackageOrderAdapter extends CommonAdapter<ZYOrderDetails.DataBean> {
    public PackageOrderAdapter(@NotNull Context context, @NotNull ArrayList<ZYOrderDetails.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(@NotNull ViewHolder holder, ZYOrderDetails.DataBean dataBean, int position) {
        holder.setText(R.id.tvTitle, dataBean.getPackageName());
        // The amount text is a fixed Unicode escape character followed by getPayCash concatenated
        // as is, with no decimal formatting applied here.
        holder.setText(R.id.tvMoney, "\uffe5" + dataBean.getPayCash());
    }
}
