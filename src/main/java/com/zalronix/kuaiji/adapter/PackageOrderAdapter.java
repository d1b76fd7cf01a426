package com.zalronix.kuaiji.adapter;

import android.content.Context;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.ZYOrderDetails;
import com.zalronix.kuaiji.listener.recycler.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;

import org.b.a.d_2;

import java.util.ArrayList;

/**
 * Each row shows one package name and its paid amount.
 */
public class PackageOrderAdapter extends CommonAdapter<ZYOrderDetails.DataBean> {
    public PackageOrderAdapter(@d_2 Context context, @d_2 ArrayList<ZYOrderDetails.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(@d_2 ViewHolder holder, ZYOrderDetails.DataBean dataBean, int position) {
        holder.setText(R.id.tvTitle, dataBean.getPackageName());
        // The amount follows U+FFE5, the fullwidth yuan sign, with no space, e.g. 99 gives "￥99".
        holder.setText(R.id.tvMoney, "\uffe5" + dataBean.getPayCash());
    }
}
