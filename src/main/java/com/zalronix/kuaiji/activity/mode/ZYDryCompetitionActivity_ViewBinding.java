/*
 * Binds ZYDryCompetitionActivity's pager field and routes clicks from the back, tips and end views
 * to its single onViewClicked handler, which switches on the view id; unbind reverses both. The
 * one-argument constructor searches the window's decor view. Every view is looked up as required,
 * so a missing id throws during binding.
 */
package com.zalronix.kuaiji.activity.mode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;

public class ZYDryCompetitionActivity_ViewBinding implements Unbinder {
  private ZYDryCompetitionActivity target;

  private View topTitleBackView;

  private View tvModeTipsView;

  private View tvModeEndView;

  @UiThread
  public ZYDryCompetitionActivity_ViewBinding(ZYDryCompetitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYDryCompetitionActivity_ViewBinding(final ZYDryCompetitionActivity target, View source) {
    this.target = target;

    View view;
    target.modeVP = Utils.findRequiredViewAsType(source, R.id.modeVP, "field 'modeVP'", ViewPager.class);
    // Each click view is kept in its own field because unbind needs it to remove the listener,
    // while the shared local view is overwritten by each lookup.
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onViewClicked'");
    topTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvModeTips, "method 'onViewClicked'");
    tvModeTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvModeEnd, "method 'onViewClicked'");
    tvModeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYDryCompetitionActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modeVP = null;

    topTitleBackView.setOnClickListener(null);
    topTitleBackView = null;
    tvModeTipsView.setOnClickListener(null);
    tvModeTipsView = null;
    tvModeEndView.setOnClickListener(null);
    tvModeEndView = null;
  }
}
