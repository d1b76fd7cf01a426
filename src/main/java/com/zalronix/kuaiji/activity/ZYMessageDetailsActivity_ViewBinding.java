/*
 * Wires ZYMessageDetailsActivity's four text fields and its back button using ButterKnife. The
 * back view is kept in its own field, not on the activity, so unbind can detach its click listener
 * after nulling the activity's fields. A second unbind throws IllegalStateException because target
 * has already been cleared.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;

public class ZYMessageDetailsActivity_ViewBinding implements Unbinder {
  private ZYMessageDetailsActivity target;

  private View viewTopTitleBack;

  @UiThread
  public ZYMessageDetailsActivity_ViewBinding(ZYMessageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYMessageDetailsActivity_ViewBinding(final ZYMessageDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTopTitleTv'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.message_detail_title, "field 'mTitleView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.message_detail_time, "field 'mTimeView'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.message_detail_content, "field 'mContentView'", TextView.class);
    // Found only for its click; the activity has no field for this view. The text "method
    // 'onClick'" names it in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    viewTopTitleBack = view;
    // DebouncingOnClickListener filters repeated clicks in quick succession, so a burst of taps
    // calls onClick, and therefore finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMessageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitleTv = null;
    target.mTitleView = null;
    target.mTimeView = null;
    target.mContentView = null;

    // Removes the listener so the view no longer holds a path back to the activity.
    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
  }
}
