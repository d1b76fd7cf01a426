/*
 * Connects ZYMessageCenterActivity's three @BindView fields to their views using ButterKnife. The
 * one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any given root. unbind nulls the fields and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.MultipleStatusView;

public class ZYMessageCenterActivity_ViewBinding implements Unbinder {
  private ZYMessageCenterActivity target;

  @UiThread
  public ZYMessageCenterActivity_ViewBinding(ZYMessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYMessageCenterActivity_ViewBinding(ZYMessageCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStatusLayout'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMessageCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrameLayout = null;
    target.mStatusLayout = null;
    target.mRecyclerView = null;
  }
}
