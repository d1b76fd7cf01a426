/*
 * Connects the two views of ModeAlreadyJoinFragment: the constructor looks up each required view
 * by id and casts it into the fragment's field, and unbind clears them again.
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

public class ModeAlreadyJoinFragment_ViewBinding implements Unbinder {
  private ModeAlreadyJoinFragment target;

  @UiThread
  public ModeAlreadyJoinFragment_ViewBinding(ModeAlreadyJoinFragment target, View source) {
    this.target = target;

    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvModeTest, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModeAlreadyJoinFragment target = this.target;
    // A second unbind throws, because target was cleared to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.recyclerView = null;
  }
}
