/*
 * Wires ZYTestDaTiKaActivity's views to its fields and sends two buttons' clicks to its onClick,
 * then undoes that wiring. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches the given root. Each lookup is by id and throws if the view is missing
 * or of the wrong type. The commit and back views are kept here and given debouncing listeners
 * that pass the clicked view to target.onClick. unbind may run only once: it nulls the target's
 * fields and detaches both listeners, and a second call throws.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;

public class ZYTestDaTiKaActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value is what marks the bindings as already cleared.
     */
    private ZYTestDaTiKaActivity target;
    private View commitView;
    private View backView;

    @UiThread
    public ZYTestDaTiKaActivity_ViewBinding(ZYTestDaTiKaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYTestDaTiKaActivity_ViewBinding(final ZYTestDaTiKaActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTitleView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.datika_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // Found as a plain View first so the same reference can take the listener and be kept for
        // unbind; castView then checks that it is a TextView.
        View commitView = Utils.findRequiredView(source, R.id.datika_commit_answer_btn, "field 'mCommitView' and method 'onClick'");
        target.mCommitView = Utils.castView(commitView, R.id.datika_commit_answer_btn, "field 'mCommitView'", TextView.class);
        this.commitView = commitView;
        // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap
        // reaches onClick once.
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View backView = Utils.findRequiredView(source, R.id.top_title_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(backView, R.id.top_title_back, "field 'ivBack'", ImageView.class);
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYTestDaTiKaActivity target = this.target;
        // The check and the nulling come before any clearing, so a repeated call fails before it
        // touches anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mRecyclerView = null;
        target.mCommitView = null;
        target.ivBack = null;
        target.llAll = null;

        // Listeners are removed through the views stored here, because the target's matching
        // fields were already nulled above.
        commitView.setOnClickListener(null);
        this.commitView = null;
        backView.setOnClickListener(null);
        this.backView = null;
    }
}
