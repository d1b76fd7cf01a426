/*
 * Connects ZYPaperDetailActivity's annotated fields to the views in its layout and sends clicks on
 * the back, start, redo and continue views to its onClick. The constructor looks up each view by
 * id, and Butter Knife's Utils throws when a required view is missing or has the wrong type. It
 * keeps the four clickable views so unbind can remove their listeners. unbind then nulls the
 * activity's view fields and may be called only once.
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

public class ZYPaperDetailActivity_ViewBinding implements Unbinder {
  private ZYPaperDetailActivity target;

  /**
   * These four fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131755365;

  private View view2131755977;

  private View view2131755975;

  private View view2131755973;

  @UiThread
  public ZYPaperDetailActivity_ViewBinding(ZYPaperDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYPaperDetailActivity_ViewBinding(final ZYPaperDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTopTitleView'", TextView.class);
    target.mPaperTypeView = Utils.findRequiredViewAsType(source, R.id.paper_details_kaoshi_type, "field 'mPaperTypeView'", TextView.class);
    target.mPaperNameView = Utils.findRequiredViewAsType(source, R.id.paper_details_name_textview, "field 'mPaperNameView'", TextView.class);
    target.mPaperCountView = Utils.findRequiredViewAsType(source, R.id.paper_details_count_textview, "field 'mPaperCountView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.paper_details_time_textview, "field 'mTimeView'", TextView.class);
    target.mManFenView = Utils.findRequiredViewAsType(source, R.id.paper_details_manfen_textview, "field 'mManFenView'", TextView.class);
    // The redo view is kept as a plain View. Its listener passes the clicked view on, so onClick's
    // switch on the id picks the action.
    view = Utils.findRequiredView(source, R.id.paper_redo_button, "field 'mRedoButton' and method 'onClick'");
    target.mRedoButton = view;
    view2131755977 = view;
    // DebouncingOnClickListener filters repeated clicks before onClick applies its own fast-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paper_continue_button, "field 'mCotinueButton' and method 'onClick'");
    // castView checks the type here because the continue field is declared as a TextView.
    target.mCotinueButton = Utils.castView(view, R.id.paper_continue_button, "field 'mCotinueButton'", TextView.class);
    view2131755975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider is only bound, so its visibility can be toggled; it gets no listener.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    view = Utils.findRequiredView(source, R.id.paper_start_button, "field 'mStartButton' and method 'onClick'");
    target.mStartButton = view;
    view2131755973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.paperMPaperDec = Utils.findRequiredViewAsType(source, R.id.paper_mPaperDec, "field 'paperMPaperDec'", TextView.class);
    // The back view has no field, only a listener, which is why the lookup message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    view2131755365 = view;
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
    ZYPaperDetailActivity target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitleView = null;
    target.mPaperTypeView = null;
    target.mPaperNameView = null;
    target.mPaperCountView = null;
    target.mTimeView = null;
    target.mManFenView = null;
    target.mRedoButton = null;
    target.mCotinueButton = null;
    target.mDivider = null;
    target.mStartButton = null;
    target.paperMPaperDec = null;

    // Removing the listeners drops the anonymous classes, which hold the final target, so the
    // views no longer reference the activity.
    view2131755977.setOnClickListener(null);
    view2131755977 = null;
    view2131755975.setOnClickListener(null);
    view2131755975 = null;
    view2131755973.setOnClickListener(null);
    view2131755973 = null;
    view2131755365.setOnClickListener(null);
    view2131755365 = null;
  }
}
