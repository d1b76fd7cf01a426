/*
 * Binds ZYRecordingFragment's four view fields by looking up each ID in the inflated source view,
 * and sets them back to null on unbind. The constructor needs the layout to be inflated already.
 * unbind may run only once, because a second call throws.
 */
package com.zalronix.kuaiji.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZYRecordingFragment_ViewBinding implements Unbinder {
    private ZYRecordingFragment target;

    @UiThread
    public ZYRecordingFragment_ViewBinding(ZYRecordingFragment target, View source) {
        this.target = target;

        // Each lookup throws if the ID is absent or the view has another type; the quoted text
        // names the field in that error.
        target.recordingExpand = Utils.findRequiredViewAsType(source, R.id.recording_expand, "field 'recordingExpand'", ExpandableListView.class);
        target.recordingPullfresh = Utils.findRequiredViewAsType(source, R.id.recording_pullfresh, "field 'recordingPullfresh'", PtrClassicFrameLayout.class);
        target.login_text = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'login_text'", TextView.class);
        target.myRecordingXuanke = Utils.findRequiredViewAsType(source, R.id.my_recording_xuanke, "field 'myRecordingXuanke'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYRecordingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing the fields makes any later unbind fail the check
        // above.
        this.target = null;

        target.recordingExpand = null;
        target.recordingPullfresh = null;
        target.login_text = null;
        target.myRecordingXuanke = null;
    }
}
