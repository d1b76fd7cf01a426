/*
 * Wires ZYMyCurriculumActivity's back icon, tab layout and pager using ButterKnife. The back icon
 * is looked up once and used both as the topTitleBack field and as the target of a debounced click
 * that calls onClick. unbind nulls the three fields, detaches the click listener and clears
 * target, so calling it twice throws IllegalStateException.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.flycotablayout.SlidingTabLayout;

public class ZYMyCurriculumActivity_ViewBinding implements Unbinder {
  private ZYMyCurriculumActivity target;

  private View viewTopTitleBack;

  @UiThread
  public ZYMyCurriculumActivity_ViewBinding(ZYMyCurriculumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYMyCurriculumActivity_ViewBinding(final ZYMyCurriculumActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then checks that the view
    // really is an ImageView.
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onClick'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    viewTopTitleBack = view;
    // The debouncing listener lets only the first of several rapid taps reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.slTab = Utils.findRequiredViewAsType(source, R.id.slTab, "field 'slTab'", SlidingTabLayout.class);
    target.myClassViewpager = Utils.findRequiredViewAsType(source, R.id.my_class_viewpager, "field 'myClassViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyCurriculumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleBack = null;
    target.slTab = null;
    target.myClassViewpager = null;

    // The view reference is kept separately so the listener can still be removed after
    // topTitleBack has been set to null above.
    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
  }
}
