/*
 * Connects a HomeErJianFragment to its inflated layout. The constructor looks up four views by id
 * and stores them in the fragment's fields. It then finds six clickable views and sends each click
 * to the fragment's single onClick method through a debouncing listener. Those six views are also
 * kept in this object's own fields so that unbind can detach their listeners later. unbind may run
 * once after construction; a second call throws because target has already been cleared.
 */
package com.zalronix.kuaiji.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.NestedExpandaleListView;

public class HomeErJianFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as released.
   */
  private HomeErJianFragment target;

  /**
   * This and the five View fields below are kept only so unbind can remove their click listeners.
   */
  private View viewError;

  private View viewCollect;

  private View viewRecord;

  private View viewLinian;

  private View viewMode;

  private View viewZhiNeng;

  @UiThread
  public HomeErJianFragment_ViewBinding(final HomeErJianFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if source has no view with this id or the view is of another class;
    // the quoted text names the field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tvHomeHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeHistoryTitle, "field 'tvHomeHistoryTitle'", TextView.class);
    target.expandaleListView = Utils.findRequiredViewAsType(source, R.id.expandale_list, "field 'expandaleListView'", NestedExpandaleListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_error, "method 'onClick'");
    viewError = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. All six views share one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record, "method 'onClick'");
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_linian, "method 'onClick'");
    viewLinian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.igHomeMode, "method 'onClick'");
    viewMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.igHomeZhiNeng, "method 'onClick'");
    viewZhiNeng = view;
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
    HomeErJianFragment target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.tvHomeHistoryTitle = null;
    target.expandaleListView = null;
    target.mRefreshLayout = null;

    // Each listener holds the fragment, so it is removed before the reference is dropped;
    // otherwise the view would keep the fragment reachable.
    viewError.setOnClickListener(null);
    viewError = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewLinian.setOnClickListener(null);
    viewLinian = null;
    viewMode.setOnClickListener(null);
    viewMode = null;
    viewZhiNeng.setOnClickListener(null);
    viewZhiNeng = null;
  }
}
