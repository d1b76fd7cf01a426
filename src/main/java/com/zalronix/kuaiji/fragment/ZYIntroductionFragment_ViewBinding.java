/*
 * Binds the single ImageView ivCourse of a ZYIntroductionFragment from the layout root, throwing
 * if R.id.ivCourse is missing or is not an ImageView. unbind nulls that field and the target
 * reference, and it throws if called a second time.
 */
package com.zalronix.kuaiji.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;

public class ZYIntroductionFragment_ViewBinding implements Unbinder {

  private ZYIntroductionFragment target;

  @UiThread
  public ZYIntroductionFragment_ViewBinding(ZYIntroductionFragment target, View source) {
    this.target = target;

    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.ivCourse, "field 'ivCourse'",
        ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYIntroductionFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivCourse = null;
  }
}
