/*
 * Connects a ZYCollectSubjectActivity to its title text, refresh layout, RecyclerView and status
 * view by id. Debounced clicks on the back button are sent to the activity's onClick together with
 * the clicked view. The back view is kept so that unbind can detach its listener. unbind clears
 * the four activity fields and the listener, and it may run only once.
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

public class ZYCollectSubjectActivity_ViewBinding implements Unbinder {
  private ZYCollectSubjectActivity target;

  private View viewTopTitleBack;

  @UiThread
  public ZYCollectSubjectActivity_ViewBinding(ZYCollectSubjectActivity target) {
    // Searching from the decor view reaches every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYCollectSubjectActivity_ViewBinding(final ZYCollectSubjectActivity target, View source) {
    this.target = target;

    View view;
    // These are required lookups, so a missing id or a wrong view type fails here at bind time
    // rather than later in initData.
    target.title = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'title'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCollect, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    viewTopTitleBack = view;
    // The clicked view is passed on, so the activity's switch on v.getId() decides the action.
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
    ZYCollectSubjectActivity target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refresh = null;
    target.recyclerView = null;
    target.multipleStatusView = null;

    // The listener is removed before the reference is dropped, so the view stops pointing at the
    // activity.
    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
  }
}
