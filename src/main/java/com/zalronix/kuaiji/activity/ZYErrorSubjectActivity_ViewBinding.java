/*
 * Binds the wrong-answer list activity's title, refresh layout, list and status view to views
 * under a root, and routes taps on the back button to the activity's onClick. Only the back button
 * is held here, because it is the only view with a listener that unbind must detach. The four
 * fields are simply set to null on the activity.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.MultipleStatusView;

public class ZYErrorSubjectActivity_ViewBinding implements Unbinder {
  private ZYErrorSubjectActivity target;

  private View backView;

  @UiThread
  public ZYErrorSubjectActivity_ViewBinding(ZYErrorSubjectActivity target) {
    // Uses the window's decor view as the root; each required lookup fails with the named field if
    // its id is not in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYErrorSubjectActivity_ViewBinding(final ZYErrorSubjectActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'title'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCollect, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    // The back button has no field on the activity; it is looked up only to attach the debounced
    // click handler.
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYErrorSubjectActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refresh = null;
    target.recyclerView = null;
    target.multipleStatusView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
