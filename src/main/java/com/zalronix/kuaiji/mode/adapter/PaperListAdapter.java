/*
 * Binds paper entries to rows and drives one action button from the paper's time window and
 * booking flag. ListUtils.getTimeState classifies the start and end times. State 2 gives the ended
 * style and state 1 the open style; any other state falls back to the booked or not-booked style,
 * chosen by getIsBaoMing. The listener receives the item, its position and the button's current
 * text, so the caller decides what to do from that label.
 */
package com.zalronix.kuaiji.mode.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.httpbean.ZYModeBean;
import com.zalronix.kuaiji.utils.ListUtils;

import java.util.ArrayList;

public class PaperListAdapter extends CommonAdapter<ZYModeBean.ResultDataBean.PaperListBean> {

    private PaperClickListener listener;

    public interface PaperClickListener {
        /**
         * The third argument is the trimmed button label, which is how the caller tells which
         * action was shown.
         */
        void setClick(ZYModeBean.ResultDataBean.PaperListBean paperListBean, int i, String YuYue);
    }

    public void setListener(PaperClickListener listener) {
        this.listener = listener;
    }

    public PaperListAdapter(Context context, ArrayList<ZYModeBean.ResultDataBean.PaperListBean> paperListBeans, int item_modelist_items) {
        super(context, paperListBeans, item_modelist_items);
    }

    @Override
    public void bindData(ViewHolder holder, final ZYModeBean.ResultDataBean.PaperListBean item, final int position) {
        //底部按钮
        final TextView button = (TextView) holder.getView(R.id.tvItemModeButton);
        holder.setText(R.id.tvModeTitle, item.getDirectoryName());
        holder.setText(R.id.tvModeContent, item.getPaperName());
        holder.setText(R.id.tvModeStartTime, item.getStratTime() + "-" + item.getEndTime());
        final TextView tvApplyNum = (TextView) holder.getView(R.id.tvApplyNum);
        int isAppointYuYue = item.getIsBaoMing();
        int year = ListUtils.getTimeState(item.getStratTime(), item.getEndTime(), "");
        // This count is replaced below when the state is 1 or 2, so the enlist number shows only
        // for other states.
        tvApplyNum.setText(item.getEnlistNumber() + "人已报名");
        if (2 == year) {
            //已结束
            tvApplyNum.setText(item.getPaperCiShu() + "人正在参与");
            button.setText("考试结束");
            button.setBackgroundResource(R.drawable.radius5_gray_white);
            button.setTextColor(Color.parseColor("#FF9D9DA8"));
        } else if (1 == year) {
            tvApplyNum.setText(item.getPaperCiShu() + "人正在参与");
            button.setBackgroundResource(R.drawable.radius5_blue);
            button.setText("立即挑战");
            button.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            // A flag of 0 selects the booking style; any other value selects the cancel style.
            if (0 == isAppointYuYue) {
                button.setText("预约");
                button.setBackgroundResource(R.drawable.radius5_blue_white);
                button.setTextColor(Color.parseColor("#FF2C88F8"));
            } else {
                button.setBackgroundResource(R.drawable.radius5_gray_white);
                button.setText("取消预约");
                button.setTextColor(Color.parseColor("#FF9D9DA8"));
            }
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time. The label is read from the view, so it
                // reflects the state chosen in this bind.
                listener.setClick(item, position, button.getText().toString().trim());
            }
        });
    }
}
