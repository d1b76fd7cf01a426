/*
 * Butter Knife binding that fills ModeJoinFragment's three view fields from the inflated layout
 * and sets them back to null on unbind.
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

public class ModeJoinFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the fragment's fields; set to null to mark the bindings as
     * released.
     */
    private ModeJoinFragment target;

    @UiThread
    public ModeJoinFragment_ViewBinding(ModeJoinFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.multiModeBefore = Utils.findRequiredViewAsType(source, R.id.multiModeBefore, "field 'multiModeBefore'", MultipleStatusView.class);
        target.refreshModeBefore = Utils.findRequiredViewAsType(source, R.id.refreshModeBefore, "field 'refreshModeBefore'", SmartRefreshLayout.class);
        target.rvModeBefore = Utils.findRequiredViewAsType(source, R.id.rvModeBefore, "field 'rvModeBefore'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModeJoinFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiModeBefore = null;
        target.refreshModeBefore = null;
        target.rvModeBefore = null;
    }
}
