/*
 * Binds the TabLayout and ViewPagerUtils pager of a ZYMyCurriculumFragment from the layout root;
 * each lookup throws if its id is missing or the view has another type.
 */
package com.zalronix.kuaiji.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.utils.ViewPagerUtils;

public class ZYMyCurriculumFragment_ViewBinding implements Unbinder {

  private ZYMyCurriculumFragment target;

  @UiThread
  public ZYMyCurriculumFragment_ViewBinding(ZYMyCurriculumFragment target, View source) {
    this.target = target;

    target.curriculumTablayout = Utils
        .findRequiredViewAsType(source, R.id.curriculum_tablayout, "field 'curriculumTablayout'",
            TabLayout.class);
    target.curriculumViewpage = Utils
        .findRequiredViewAsType(source, R.id.curriculum_viewpage, "field 'curriculumViewpage'",
            ViewPagerUtils.class);
  }

  /**
   * The target reference is cleared before both fields are nulled, so calling unbind a second time
   * throws IllegalStateException rather than clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZYMyCurriculumFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.curriculumTablayout = null;
    target.curriculumViewpage = null;
  }
}
