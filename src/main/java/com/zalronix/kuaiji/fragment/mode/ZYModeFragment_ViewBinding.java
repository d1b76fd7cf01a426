/*
 * Butter Knife binding that fills ZYModeFragment's RecyclerView, status view and refresh layout,
 * then sets them back to null on unbind.
 */
package com.zalronix.kuaiji.fragment.mode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.MultipleStatusView;

public class ZYModeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null during unbind, so a second call can be detected.
     */
    private ZYModeFragment target;

    @UiThread
    public ZYModeFragment_ViewBinding(ZYModeFragment target, View source) {
        this.target = target;

        target.modeRv = Utils.findRequiredViewAsType(source, R.id.modeRv, "field 'modeRv'", RecyclerView.class);
        // The layout id is multiply, but the field it fills is multipleStatusView; this throws if
        // the view is missing or has another type.
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'multipleStatusView'", MultipleStatusView.class);
        target.modeRefresh = Utils.findRequiredViewAsType(source, R.id.modeRefresh, "field 'modeRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYModeFragment target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modeRv = null;
        target.multipleStatusView = null;
        target.modeRefresh = null;
    }
}
