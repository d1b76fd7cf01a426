/*
 * Wires HomeOneJianFragment to its layout. The four @BindView fields are filled from source by id,
 * and the six ids listed in the fragment's @OnClick each get a debounced listener that calls its
 * onClick. The clickable views are remembered here so that unbind can take their listeners off
 * again. The fragment's fields hold views only between this constructor and unbind; unbind works
 * once and throws on any later call.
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

public class HomeOneJianFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is null the binding counts as released.
   */
  private HomeOneJianFragment target;

  /**
   * This and the five View fields after it exist only so unbind can reach the views whose
   * listeners it must clear.
   */
  private View viewError;

  private View viewCollect;

  private View viewRecord;

  private View viewLinian;

  private View viewMode;

  private View viewZhiNeng;

  @UiThread
  public HomeOneJianFragment_ViewBinding(final HomeOneJianFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws when source lacks this id or holds a view of another type; the quoted
    // label names the field in that message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tvHomeHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeHistoryTitle, "field 'tvHomeHistoryTitle'", TextView.class);
    target.expandaleListView = Utils.findRequiredViewAsType(source, R.id.expandale_list, "field 'expandaleListView'", NestedExpandaleListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_error, "method 'onClick'");
    viewError = view;
    // Taps that arrive before the previous click has been handled are ignored. All six views go to
    // the same onClick, which switches on the view id.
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
    HomeOneJianFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.tvHomeHistoryTitle = null;
    target.expandaleListView = null;
    target.mRefreshLayout = null;

    // Each listener refers to the fragment, so it is cleared first; otherwise a view outliving the
    // fragment would still reach it.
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
