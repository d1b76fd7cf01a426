/*
 * Binds the two views of PlayRelatedDataFragment's layout into its fields and clears them again.
 * The constructor fills rvSubject and multipleStatusView from the given root view, and unbind
 * nulls them once.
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

public class PlayRelatedDataFragment_ViewBinding implements Unbinder {
    private PlayRelatedDataFragment target;

    @UiThread
    public PlayRelatedDataFragment_ViewBinding(PlayRelatedDataFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, so the
        // layout must contain both ids.
        target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PlayRelatedDataFragment target = this.target;
        // A second unbind throws here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSubject = null;
        target.multipleStatusView = null;
    }
}
