/*
 * Fills exam-record rows with the subject and paper names, elapsed time, a correctness percentage,
 * a score, and a circular progress ring for score over full marks. Two separate listeners back the
 * two action views: getItemClickListener sets the one for tvBeforeModeSee, and setAgainListener
 * sets the one for tvBeforeModeAgain. Both are read only at click time, so each must be set before
 * its view is tapped.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.HoloCircularProgressBar;
import com.zalronix.kuaiji.httpbean.BeforeModeBean;
import com.zalronix.kuaiji.listener.OnTreeItemClickListener;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.utils.ViewUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class BeforeModeProgressAdapter extends CommonAdapter<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> {
    public BeforeModeProgressAdapter(@NotNull Context context, @NotNull ArrayList<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    /**
     * Each click passes the bound bean and its position to the listener for the tapped view.
     */
    private OnTreeItemClickListener seeListener;
    private OnTreeItemClickListener againListener;

    @Override
    protected void bindData(@NotNull ViewHolder holder, BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean dataBean, final int position) {
        ImageView ivBuKao = (ImageView) holder.getView(R.id.ivBuKao);
        TextView tvCurrent = (TextView) holder.getView(R.id.tvCurrent);
        TextView tvTime = (TextView) holder.getView(R.id.tvTime);
        TextView tvProgress = (TextView) holder.getView(R.id.tvProgress);
        HoloCircularProgressBar progress = (HoloCircularProgressBar) holder.getView(R.id.progress);
        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
        TextView tvBeforeModeSee = (TextView) holder.getView(R.id.tvBeforeModeSee);
        TextView tvBeforeModeAgain = (TextView) holder.getView(R.id.tvBeforeModeAgain);

        holder.setText(R.id.tvSubjectTitle,dataBean.getDirectoryName());
        tvTitle.setText(dataBean.getPaperName());
        tvTime.setText(ViewUtils.formatDuration(dataBean.getKaoShiYongShi()));
        tvCurrent.setText(dataBean.getZhengQueLv()+"%");

        // The ratio is getDeFen parsed as a double, divided by getManFen. For example, "45" over
        // "60" gives 0.75, and the score text reads 45.0 plus the suffix, because a parsed double
        // prints with a decimal part. If parsing throws, the catch writes a zero score and does
        // not call setProgress.
        try {
            double ratio = Double.parseDouble(dataBean.getDeFen()) / Double.valueOf(dataBean.getManFen());
            tvProgress.setText(Double.parseDouble(dataBean.getDeFen())+"分");
            progress.setProgress((float) ratio);
        } catch (Exception e) {
            tvProgress.setText("0分");
        }

        // Only a getIsBuKao value of exactly 0 hides ivBuKao. Setting both visibility states makes
        // the result independent of the view's earlier state.
        if (dataBean.getIsBuKao()==0){
            ivBuKao.setVisibility(View.GONE);
        }else {
            ivBuKao.setVisibility(View.VISIBLE);
        }

        tvBeforeModeSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seeListener.onItemClick(dataBean,position);
            }
        });
        tvBeforeModeAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                againListener.onItemClick(dataBean,position);
            }
        });

    }

    public void getItemClickListener(OnTreeItemClickListener itemClickListener) {
        seeListener = itemClickListener;
    }

    public void setAgainListener(OnTreeItemClickListener listener) {
        againListener = listener;
    }
}
