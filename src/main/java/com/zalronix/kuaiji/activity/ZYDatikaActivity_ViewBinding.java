/*
 * Wires the answer-sheet activity's annotated fields and click handlers to views found under a
 * root view, and undoes that wiring on unbind. The one-argument constructor uses the window's
 * decor view as the root. Both clickable views forward to the activity's single onClick, which
 * branches on the view id. References to the clickable views are kept here so unbind can detach
 * their listeners after clearing the activity's fields.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;

public class ZYDatikaActivity_ViewBinding implements Unbinder {
  private ZYDatikaActivity target;

  private View commitAnswerView;

  private View backView;

  @UiThread
  public ZYDatikaActivity_ViewBinding(ZYDatikaActivity target) {
    // Must run after the content view is set, because every lookup below is required and fails if
    // its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYDatikaActivity_ViewBinding(final ZYDatikaActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTitleView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.datika_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The commit button is both a field and a click source, so it is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.datika_commit_answer_btn, "field 'mCommitView' and method 'onClick'");
    target.mCommitView = Utils.castView(view, R.id.datika_commit_answer_btn, "field 'mCommitView'", TextView.class);
    commitAnswerView = view;
    // The debouncing wrapper drops rapid repeat taps, so a double tap on commit reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.top_title_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYDatikaActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mCommitView = null;
    target.ivBack = null;
    target.llAll = null;

    commitAnswerView.setOnClickListener(null);
    commitAnswerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
