/*
 * LinearLayoutManager whose vertical scrolling can be switched off and whose
 * smoothScrollToPosition moves at a fixed, slower pace.
 */
package com.zalronix.kuaiji.tiku.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ZYScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * While false, canScrollVertically reports false, so the RecyclerView ignores vertical drags.
     */
    private boolean isScrollEnabled = true;

    public ZYScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public ZYScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ZYScrollLinearLayoutManager(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    /**
     * Smooth scroller that aligns the target item's top with the list's top, asking this manager
     * which direction the target lies in.
     */
    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
           return ZYScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            // Override this method if you want to adjust the vertical scroll speed
            @Override
            protected float calculateSpeedPerPixel (DisplayMetrics displayMetrics) {
                // The value is milliseconds per pixel: at 480 dpi it is 150 / 480 = 0.3125 ms, so
                // scrolling 1000 px takes about 313 ms.
                return 150f / (float) displayMetrics.densityDpi;
            }};

        // A new scroller is made for each call, and startSmoothScroll stops any smooth scroll
        // already running.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
    /**
     * 滑动
     *
     * @param enabled false禁止滑动 true允许滑动
     */
    public void setScrollEnabled(boolean enabled) {
        this.isScrollEnabled = enabled;
    }

    //重写canScrollVertically()方法
    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling needs both this flag and a vertical orientation.
        return isScrollEnabled && super.canScrollVertically();
    }

}
