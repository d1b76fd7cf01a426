/*
 * Binds the five views of a ZYLiveFragment as a ButterKnife Unbinder and routes clicks on
 * live_tioimage and Course to its onClick. The two clickable views are kept in fields of their
 * own, so unbind can detach their listeners after nulling the fragment's fields.
 */
package com.zalronix.kuaiji.fragment;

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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZYLiveFragment_ViewBinding implements Unbinder {

    private ZYLiveFragment target;

    /**
     * Kept only so unbind can remove the click listener; null after unbind.
     */
    private View liveTioimageView;
    private View courseView;

    @UiThread
    public ZYLiveFragment_ViewBinding(final ZYLiveFragment target, View source) {
        this.target = target;

        View view;
        // The lookup is split into findRequiredView and castView because the same view also gets a
        // listener. Either step throws if the id is missing or the class differs.
        view = Utils.findRequiredView(source, R.id.live_tioimage, "field 'liveTioimage' and method 'onClick'");
        target.liveTioimage = Utils.castView(view, R.id.live_tioimage, "field 'liveTioimage'", ImageView.class);
        liveTioimageView = view;
        // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession,
        // so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.liveListview = Utils.findRequiredViewAsType(source, R.id.live_listview, "field 'liveListview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.Course, "field 'Course' and method 'onClick'");
        target.Course = Utils.castView(view, R.id.Course, "field 'Course'", TextView.class);
        courseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.liveCourse = Utils.findRequiredViewAsType(source, R.id.live_Course, "field 'liveCourse'", LinearLayout.class);
        target.livePullfresh = Utils.findRequiredViewAsType(source, R.id.live_pullfresh, "field 'livePullfresh'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing target first makes a second unbind throw before any listener is
        // touched.
        ZYLiveFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.liveTioimage = null;
        target.liveListview = null;
        target.Course = null;
        target.liveCourse = null;
        target.livePullfresh = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so these
        // views no longer reach it.
        liveTioimageView.setOnClickListener(null);
        liveTioimageView = null;
        courseView.setOnClickListener(null);
        courseView = null;
    }
}
