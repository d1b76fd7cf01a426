/*
 * Copies five views of FoundFragment out of a root view into its fields and nulls them on unbind.
 * The lookups throw if an id is missing or has another view type. unbind clears its own target
 * reference first, so a second call throws. FoundFragment.hideProgress guards against the null
 * layout this leaves behind.
 */
package com.zalronix.kuaiji.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.MultipleStatusView;

public class FoundFragment_ViewBinding implements Unbinder {
    private FoundFragment target;

    @UiThread
    public FoundFragment_ViewBinding(FoundFragment target, View source) {
        this.target = target;

        target.rvFound = Utils.findRequiredViewAsType(source, R.id.rvFound, "field 'rvFound'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        // The mRefreshLayout id fills the smartRefreshLayout field and the toolbar id fills
        // viewTop; field and id names differ here.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'viewTop'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoundFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFound = null;
        target.multipleStatusView = null;
        target.smartRefreshLayout = null;
        target.rlTop = null;
        target.viewTop = null;
    }
}
