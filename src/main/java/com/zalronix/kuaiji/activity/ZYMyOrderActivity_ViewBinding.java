/*
 * Wires ZYMyOrderActivity's tab layout, pager and back button using ButterKnife. The back button's
 * debounced click forwards the clicked view to onClick(View). unbind nulls the two fields,
 * detaches the click listener and clears target; a second call throws IllegalStateException.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.flycotablayout.SlidingTabLayout;
import com.zalronix.kuaiji.utils.ViewPagerUtils;

public class ZYMyOrderActivity_ViewBinding implements Unbinder {
  private ZYMyOrderActivity target;

  private View viewTopTitleBack;

  @UiThread
  public ZYMyOrderActivity_ViewBinding(ZYMyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYMyOrderActivity_ViewBinding(final ZYMyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.slide = Utils.findRequiredViewAsType(source, R.id.slide, "field 'slide'", SlidingTabLayout.class);
    // The pager is looked up by the project type ViewPagerUtils, so the layout must declare that
    // type at this id.
    target.flPager = Utils.findRequiredViewAsType(source, R.id.flPager, "field 'flPager'", ViewPagerUtils.class);
    // The back view is stored only here, so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    viewTopTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, handed on to the activity as its onClick argument.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slide = null;
    target.flPager = null;

    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
  }
}
