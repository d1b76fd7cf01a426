/*
 * Binds ZyModeReportActivity's view fields to views in its layout by id. Clicks on the back,
 * all-answers and wrong-answers buttons all go to the activity's single onClick, which tells them
 * apart by view id. Each click view is kept so that unbind can remove its listener. unbind clears
 * every field and listener, and can run only once.
 */
package com.zalronix.kuaiji.activity.mode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.MultipleStatusView;

public class ZyModeReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private ZyModeReportActivity target;

  private View ivBackView;

  /**
   * Kept only so that unbind can detach this button's listener.
   */
  private View lookAllParsView;

  private View lookErrorParsView;

  @UiThread
  public ZyModeReportActivity_ViewBinding(ZyModeReportActivity target) {
    // Searches the decor view, so the activity's content view must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyModeReportActivity_ViewBinding(final ZyModeReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.tvModeTitle = Utils.findRequiredViewAsType(source, R.id.tvModeTitle, "field 'tvModeTitle'", TextView.class);
    target.tvModeReportTotalScore = Utils.findRequiredViewAsType(source, R.id.tvModeReportTotalScore, "field 'tvModeReportTotalScore'", TextView.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rvSubjectList, "field 'rvSubjectList'", RecyclerView.class);
    target.tvJoinPeople = Utils.findRequiredViewAsType(source, R.id.tvJoinPeople, "field 'tvJoinPeople'", TextView.class);
    target.tvModeTime = Utils.findRequiredViewAsType(source, R.id.tvModeTime, "field 'tvModeTime'", TextView.class);
    target.tvScoreType = Utils.findRequiredViewAsType(source, R.id.tvScoreType, "field 'tvScoreType'", TextView.class);
    target.tvBeyondPeople = Utils.findRequiredViewAsType(source, R.id.tvBeyondPeople, "field 'tvBeyondPeople'", TextView.class);
    target.llLookJieXi = Utils.findRequiredViewAsType(source, R.id.llLookJieXi, "field 'llLookJieXi'", LinearLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tvAverageScore, "field 'tvAverageScore'", TextView.class);
    target.tvHighScore = Utils.findRequiredViewAsType(source, R.id.tvHighScore, "field 'tvHighScore'", TextView.class);
    target.tvHighTitle = Utils.findRequiredViewAsType(source, R.id.tvHighTitle, "field 'tvHighTitle'", TextView.class);
    target.tvAverageTitle = Utils.findRequiredViewAsType(source, R.id.tvAverageTitle, "field 'tvAverageTitle'", TextView.class);
    target.tvLookRank = Utils.findRequiredViewAsType(source, R.id.tvLookRank, "field 'tvLookRank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    // The debouncing wrapper drops rapid repeat taps, so one tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for each click target, which is why every view is also
    // saved in its own field.
    view = Utils.findRequiredView(source, R.id.tvLookAllPars, "method 'onClick'");
    lookAllParsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLookErrorPars, "method 'onClick'");
    lookErrorParsView = view;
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
    ZyModeReportActivity target = this.target;
    // A second unbind call throws here instead of running again on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModeTitle = null;
    target.tvModeReportTotalScore = null;
    target.rvSubjectList = null;
    target.tvJoinPeople = null;
    target.tvModeTime = null;
    target.tvScoreType = null;
    target.tvBeyondPeople = null;
    target.llLookJieXi = null;
    target.multipleStatusView = null;
    target.tvAverageScore = null;
    target.tvHighScore = null;
    target.tvHighTitle = null;
    target.tvAverageTitle = null;
    target.tvLookRank = null;

    // Detaching all three listeners drops the anonymous classes' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    lookAllParsView.setOnClickListener(null);
    lookAllParsView = null;
    lookErrorParsView.setOnClickListener(null);
    lookErrorParsView = null;
  }
}
