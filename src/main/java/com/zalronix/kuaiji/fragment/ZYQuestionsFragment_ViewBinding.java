/*
 * Binds the SlidingTabLayout, ViewPager and top View of a ZYQuestionsFragment from the layout
 * root, and unbind releases them.
 */
package com.zalronix.kuaiji.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.flycotablayout.SlidingTabLayout;

public class ZYQuestionsFragment_ViewBinding implements Unbinder {

  private ZYQuestionsFragment target;

  @UiThread
  public ZYQuestionsFragment_ViewBinding(ZYQuestionsFragment target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils
        .findRequiredViewAsType(source, R.id.slTab, "field 'slidingTabLayout'",
            SlidingTabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vpHome, "field 'vpHome'",
        ViewPager.class);
    // viewTop is fetched with findRequiredView and no type check because the field is a plain
    // View; it still throws if the id is missing.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws IllegalStateException.
    ZYQuestionsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.slidingTabLayout = null;
    target.vpHome = null;
    target.viewTop = null;
  }
}
