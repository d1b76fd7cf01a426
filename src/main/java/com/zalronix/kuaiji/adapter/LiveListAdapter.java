/*
 * Fills LiveListBean rows whose status button depends on time and booking state. ListUtils checks
 * whether the start time has passed and whether the end time has passed, which gives three phases:
 * before start, live and ended. The click handler reads back the button text set during binding to
 * decide what to report. The OnCheckChangeListener receives true for a booking-label tap before
 * start and false for any other label.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.LiveListBean;
import com.zalronix.kuaiji.listener.OnCheckChangeListener;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.listener2.NoDoubleClickListener;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.MySpanTextView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class LiveListAdapter extends CommonAdapter<LiveListBean> {

    /**
     * Set through setOnCheckChangeListener; it receives the item, a flag and the row position.
     */
    private OnCheckChangeListener listener;

    public LiveListAdapter(@NotNull Context context, @NotNull ArrayList<LiveListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindData(@NotNull ViewHolder holder, LiveListBean item, int position) {
        MySpanTextView liveName = (MySpanTextView) holder.getView(R.id.zhibo_name);
        holder.setText(R.id.zhibo_live_type_view, item.getExamName());
        holder.setText(R.id.zhibo_start_time, ListUtils.formatStartTime(item.getStartTime()));
        TextView liveStatusView = (TextView) holder.getView(R.id.live_status_view);

        // Before start, getYuYueState picks the button look: "1" and "2" each get their own text
        // and styling. Any other value leaves the button's text, colour and background as the view
        // already held them.
        if (!ListUtils.isStarted(item.getStartTime())) {//开课时间之前
            if (TextUtils.equals("1", item.getYuYueState())){//未预约
                liveStatusView.setText("预约");
                liveStatusView.setBackgroundResource(R.drawable.radius5_blue_white);
                liveStatusView.setTextColor(Color.BLUE);
            } else if (TextUtils.equals("2", item.getYuYueState())){
                liveStatusView.setText("取消预约");
                liveStatusView.setBackgroundResource(R.drawable.radius5_gray_white);
                liveStatusView.setTextColor(Color.parseColor("#FF9D9DA8"));
            }
            liveName.setIconAndText(R.drawable.live_not_start_ic, item.getLiveClassName());
        } else if (!ListUtils.isEnded(item.getEndTime())) { //正在直播
            liveStatusView.setText(R.string.str_living);
            liveStatusView.setTextColor(Color.WHITE);
            liveStatusView.setBackgroundResource(R.drawable.radius5_blue);
            liveName.setIconAndText(R.drawable.live_start_ic, item.getLiveClassName());
        } else {
            liveStatusView.setText("已结束");
            liveStatusView.setBackgroundResource(R.drawable.radius5_gray_white);
            liveStatusView.setTextColor(Color.parseColor("#FF9D9DA8"));
            // In the ended phase the name is written through holder.setText instead of
            // setIconAndText, so no phase icon is passed.
            holder.setText(R.id.zhibo_name, item.getLiveClassName());
        }

        // NoDoubleClickListener routes taps to onNoDoubleClick. The handler compares the button's
        // current text with the two booking labels set above.
        liveStatusView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Example: a not-yet-started row with state "1" passes the label check and the
                // start-time recheck, so the listener gets true. Because of the recheck, a row
                // bound before start but tapped after start reports nothing.
                if (liveStatusView.getText().toString().equals("预约")
                        || liveStatusView.getText().toString().equals("取消预约")){
                    if (!ListUtils.isStarted(item.getStartTime())) {//开课时间之前
                        if (null != listener) {
                            listener.onCheckChanged(item, true, position);
                        }
                    }

                } else {
                    // Any other label, such as the live or ended text, reports false.
                    listener.onCheckChanged(item, false, position);
                }

            }
        });

    }
}
