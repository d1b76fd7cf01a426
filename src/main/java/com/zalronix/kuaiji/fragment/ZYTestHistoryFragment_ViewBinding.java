/*
 * Binds ZYTestHistoryFragment's refresh layout and RecyclerView from the inflated view and sets
 * both to null on unbind, which may run only once. The fragment's hideProgress checks for that
 * null.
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

public class ZYTestHistoryFragment_ViewBinding implements Unbinder {
    private ZYTestHistoryFragment target;

    @UiThread
    public ZYTestHistoryFragment_ViewBinding(ZYTestHistoryFragment target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has another type; the quoted text
        // names the field.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.test_history_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYTestHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind fail the check above.
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
