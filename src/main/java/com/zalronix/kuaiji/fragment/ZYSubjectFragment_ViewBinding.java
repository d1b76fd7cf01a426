/*
 * Binds ZYSubjectFragment's RecyclerView and refresh layout from the inflated view and sets both
 * to null on unbind, which may run only once. The fragment's null check in hideProgress relies on
 * that clearing.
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

public class ZYSubjectFragment_ViewBinding implements Unbinder {
    private ZYSubjectFragment target;

    @UiThread
    public ZYSubjectFragment_ViewBinding(ZYSubjectFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the ID is missing or the view has another type, naming
        // the field from the quoted text.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.subject_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYSubjectFragment target = this.target;
        // A second unbind throws here, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
