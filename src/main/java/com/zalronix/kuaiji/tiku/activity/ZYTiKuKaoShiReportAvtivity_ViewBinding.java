/*
 * Connects the report activity's view fields to views found under a root view and sends clicks on
 * four buttons to target.onClick. The one-argument constructor uses the window's decor view as
 * that root. unbind clears every field and listener and can succeed once; a second call throws
 * IllegalStateException.
 */
package com.zalronix.kuaiji.tiku.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.tiku.utils.DatiKaPointView;

public class ZYTiKuKaoShiReportAvtivity_ViewBinding implements Unbinder {
  private ZYTiKuKaoShiReportAvtivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View viewKaoshiWrongJiexi;

  private View viewKaoshiAllJiexi;

  private View viewReportBack;

  private View viewTvLookAnswer;

  @UiThread
  public ZYTiKuKaoShiReportAvtivity_ViewBinding(ZYTiKuKaoShiReportAvtivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYTiKuKaoShiReportAvtivity_ViewBinding(final ZYTiKuKaoShiReportAvtivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that error message.
    target.reportTimeText = Utils.findRequiredViewAsType(source, R.id.report_time, "field 'reportTimeText'", TextView.class);
    target.reportDeFenText = Utils.findRequiredViewAsType(source, R.id.kaoshi_report_defen, "field 'reportDeFenText'", TextView.class);
    target.kaoshiZhengquelv = Utils.findRequiredViewAsType(source, R.id.kaoshi_zhengquelv, "field 'kaoshiZhengquelv'", TextView.class);
    target.reportJige = Utils.findRequiredViewAsType(source, R.id.report_jige, "field 'reportJige'", TextView.class);
    target.kaoshi_count = Utils.findRequiredViewAsType(source, R.id.report_zongshu, "field 'kaoshi_count'", TextView.class);
    target.reportZongFenText = Utils.findRequiredViewAsType(source, R.id.kaoshi_report_zongfen, "field 'reportZongFenText'", TextView.class);
    target.reportListView = Utils.findRequiredViewAsType(source, R.id.kaoshi_report_list, "field 'reportListView'", RecyclerView.class);
    target.reportTopLy = Utils.findRequiredViewAsType(source, R.id.report_top_layout, "field 'reportTopLy'", LinearLayout.class);
    target.pointView = Utils.findRequiredViewAsType(source, R.id.point_view, "field 'pointView'", DatiKaPointView.class);
    target.llReport = Utils.findRequiredViewAsType(source, R.id.llReport, "field 'llReport'", LinearLayout.class);
    target.rlNoParsing = Utils.findRequiredViewAsType(source, R.id.rlNoParsing, "field 'rlNoParsing'", RelativeLayout.class);
    target.llParsing = Utils.findRequiredViewAsType(source, R.id.llParsing, "field 'llParsing'", LinearLayout.class);
    // All four buttons use DebouncingOnClickListener, which ignores further clicks on bound views
    // until the current one has been handled.
    view = Utils.findRequiredView(source, R.id.kaoshi_wrong_jiexi, "method 'onClick'");
    viewKaoshiWrongJiexi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaoshi_all_jiexi, "method 'onClick'");
    viewKaoshiAllJiexi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_back, "method 'onClick'");
    viewReportBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLookAnswer, "method 'onClick'");
    viewTvLookAnswer = view;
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
    ZYTiKuKaoShiReportAvtivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them fails.
    target.reportTimeText = null;
    target.reportDeFenText = null;
    target.kaoshiZhengquelv = null;
    target.reportJige = null;
    target.kaoshi_count = null;
    target.reportZongFenText = null;
    target.reportListView = null;
    target.reportTopLy = null;
    target.pointView = null;
    target.llReport = null;
    target.rlNoParsing = null;
    target.llParsing = null;

    // Removing the listeners drops the views' references back to the activity.
    viewKaoshiWrongJiexi.setOnClickListener(null);
    viewKaoshiWrongJiexi = null;
    viewKaoshiAllJiexi.setOnClickListener(null);
    viewKaoshiAllJiexi = null;
    viewReportBack.setOnClickListener(null);
    viewReportBack = null;
    viewTvLookAnswer.setOnClickListener(null);
    viewTvLookAnswer = null;
  }
}
