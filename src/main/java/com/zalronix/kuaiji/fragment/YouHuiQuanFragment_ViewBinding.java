/*
 * Binds YouHuiQuanFragment's status view and coupon list from its layout and clears both on
 * unbind. The layout must contain multipleStatusView and rvYouHui with those types, or
 * construction throws.
 */
package com.zalronix.kuaiji.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.MultipleStatusView;

public class YouHuiQuanFragment_ViewBinding implements Unbinder {
    private YouHuiQuanFragment target;

    @UiThread
    public YouHuiQuanFragment_ViewBinding(YouHuiQuanFragment target, View source) {
        this.target = target;

        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        // The rvYouHui id fills the field named recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvYouHui, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        YouHuiQuanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw instead of clearing the fields twice.
        this.target = null;

        target.multipleStatusView = null;
        target.recyclerView = null;
    }
}
