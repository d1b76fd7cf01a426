/*
 * Copies three views of CourseItemFragment out of a root view into the fragment's fields and
 * clears them again on unbind. The constructor runs once the fragment's view exists. unbind may
 * run only once, because it nulls its own target reference first and a second call throws.
 */
package com.zalronix.kuaiji.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.utils.ZYMyRecyclerView;

public class CourseItemFragment_ViewBinding implements Unbinder {
    private CourseItemFragment target;

    @UiThread
    public CourseItemFragment_ViewBinding(CourseItemFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view found there
        // has another type.
        target.mShiTingList = Utils.findRequiredViewAsType(source, R.id.shiting_list, "field 'mShiTingList'", ZYMyRecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.freshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_swipe, "field 'freshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShiTingList = null;
        target.multipleStatusView = null;
        target.freshLayout = null;
    }
}
