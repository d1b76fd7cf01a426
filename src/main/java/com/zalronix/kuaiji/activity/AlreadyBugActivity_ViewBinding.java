/*
 * Wires AlreadyBugActivity's annotated fields to views found under a root view, and routes taps on
 * the tvCache view to the activity's onClick through a debouncing listener. unbind reverses this.
 * It nulls the fields and removes the click listener, and it may run only once.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.MultipleStatusView;

public class AlreadyBugActivity_ViewBinding implements Unbinder {
  private AlreadyBugActivity target;

  private View tvCacheView;

  @UiThread
  public AlreadyBugActivity_ViewBinding(AlreadyBugActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlreadyBugActivity_ViewBinding(final AlreadyBugActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing or the view has another type, binding fails with the
    // quoted field name in the error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.exlListView, "field 'listView'", ExpandableListView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCache, "method 'onClick'");
    // The view is kept only so unbind can remove its click listener.
    tvCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyBugActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.multipleStatusView = null;
    target.ivBack = null;
    target.tvTitle = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    tvCacheView.setOnClickListener(null);
    tvCacheView = null;
  }
}
