/*
 * Fills each row with an exam item's directory name, paper name, a score and a formatted duration,
 * and wires the tvGoBuKao view to a single OnTreeItemClickListener. The listener is stored by
 * getItemClickListener and read only when tvGoBuKao is tapped, so it has to be registered before
 * the first tap. Each bind attaches a new click handler that captures that bind's item and
 * position.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.BeforeModeBean;
import com.zalronix.kuaiji.listener.OnTreeItemClickListener;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.utils.ViewUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class BeforeModeAdapter extends CommonAdapter<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> {
    public BeforeModeAdapter(@NotNull Context context, @NotNull ArrayList<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Shared by every bound row; it receives the row's bean and the position passed to bindData.
     */
    private OnTreeItemClickListener listener;

    @Override
    protected void bindData(@NotNull ViewHolder holder, BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean dataBean, final int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
        TextView tvCurrent = (TextView) holder.getView(R.id.tvCurrent);
        TextView tvTime = (TextView) holder.getView(R.id.tvTime);
        TextView tvGoBuKao = (TextView) holder.getView(R.id.tvGoBuKao);
        // String concatenation turns the getQunZhanPingJunFen value into text and appends a fixed
        // suffix.
        tvCurrent.setText(dataBean.getQunZhanPingJunFen() + "分");

        holder.setText(R.id.tvTitle2, dataBean.getPaperName());
        tvTitle.setText(dataBean.getDirectoryName());

        tvGoBuKao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(dataBean,position);
            }
        });

        // ViewUtils.formatDuration turns the raw getKaoShiYongShi value into the displayed
        // duration text.
        tvTime.setText(ViewUtils.formatDuration(dataBean.getKaoShiYongShi()));

    }

    public void getItemClickListener(OnTreeItemClickListener itemClickListener) {
        listener = itemClickListener;
    }
}
