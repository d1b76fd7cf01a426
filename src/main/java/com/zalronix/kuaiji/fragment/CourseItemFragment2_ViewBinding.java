/*
 * Connects the three views of CourseItemFragment2 to its fields and later releases them. The
 * constructor looks up each id in the source view and assigns the typed view to the fragment.
 * unbind nulls those fields and the stored target, and it can succeed only once per binding.
 */
package com.zalronix.kuaiji.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.utils.ZYMyRecyclerView;

public class CourseItemFragment2_ViewBinding implements Unbinder {
  private CourseItemFragment2 target;

  @UiThread
  public CourseItemFragment2_ViewBinding(CourseItemFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has the wrong type, so the layout must
    // contain shiting_list, multipleStatusView and refresh_swipe.
    target.mShiTingList = Utils.findRequiredViewAsType(source, R.id.shiting_list, "field 'mShiTingList'", ZYMyRecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_swipe, "field 'freshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseItemFragment2 target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShiTingList = null;
    target.multipleStatusView = null;
    target.freshLayout = null;
  }
}
