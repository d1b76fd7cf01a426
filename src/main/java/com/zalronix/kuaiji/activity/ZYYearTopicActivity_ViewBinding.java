/*
 * Connects ZYYearTopicActivity's four view fields to views found by id in the decor view or a
 * given root, and sends clicks on the back image to onClick with that view. The back image gets no
 * field; only the reference kept here holds it, so unbind can remove its listener. unbind nulls
 * the four fields and clears that listener, and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.flycotablayout.SlidingTabLayout;

public class ZYYearTopicActivity_ViewBinding implements Unbinder {
    private ZYYearTopicActivity target;
    /**
     * Sole reference to the back image, used only to detach its listener in unbind.
     */
    private View backView;

    @UiThread
    public ZYYearTopicActivity_ViewBinding(ZYYearTopicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYYearTopicActivity_ViewBinding(final ZYYearTopicActivity target, View source) {
        this.target = target;

        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slTab, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.questions_title = Utils.findRequiredViewAsType(source, R.id.questions_title, "field 'questions_title'", TextView.class);
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vpHome, "field 'vpHome'", ViewPager.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusViewStudy, "field 'multipleStatusView'", MultipleStatusView.class);
        // The lookup message names only the method because this view is bound to onClick and not
        // to any field.
        View backView = Utils.findRequiredView(source, R.id.lnzt_jt_image, "method 'onClick'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYYearTopicActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind fails here
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.questions_title = null;
        target.vpHome = null;
        target.multipleStatusView = null;

        // Removing the listener releases the anonymous class that holds the activity as target.
        backView.setOnClickListener(null);
        this.backView = null;
    }
}
