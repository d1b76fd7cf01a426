/*
 * Binds YearTopicFragment's list, status view and refresh layout from its inflated layout and
 * clears them on unbind. Each lookup throws if the id is missing or the view has another type, so
 * the layout must provide rvFound, multipleStatusView and mRefreshLayout.
 */
package com.zalronix.kuaiji.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.MultipleStatusView;

public class YearTopicFragment_ViewBinding implements Unbinder {
    private YearTopicFragment target;

    @UiThread
    public YearTopicFragment_ViewBinding(YearTopicFragment target, View source) {
        this.target = target;

        target.rvFound = Utils.findRequiredViewAsType(source, R.id.rvFound, "field 'rvFound'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        // The field name differs from the id: mRefreshLayout fills smartRefreshLayout.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        YearTopicFragment target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFound = null;
        target.multipleStatusView = null;
        target.smartRefreshLayout = null;
    }
}
