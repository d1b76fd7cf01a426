package com.zalronix.kuaiji.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalronix.kuaiji.R;

/**
 * Wraps the content views of a layout and switches between them and an empty-state view.
 */
public class MultipleStatusView extends FrameLayout {

    private View emptyView;
    private String emptyText;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyText = context.getString(R.string.multiple_status_view_empty);
    }

    /**
     * Text shown by later calls of showEmpty().
     */
    public void setEmptyText(String text) {
        emptyText = text;
    }

    public void showEmpty() {
        showEmpty(emptyText);
    }

    public void showEmpty(String text) {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.multiple_status_view_empty, this, false);
            addView(emptyView);
        }
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText(text);
        showOnly(emptyView);
    }

    public void showContent() {
        showOnly(null);
    }

    /**
     * Shows the given status view alone, or with null every content child.
     */
    private void showOnly(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = statusView == null ? child != emptyView : child == statusView;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
