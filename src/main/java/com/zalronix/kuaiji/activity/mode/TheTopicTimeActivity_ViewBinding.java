/*
 * Binds TheTopicTimeActivity's seven view fields to its layout and routes clicks on the start
 * button and the back icon to its onClick; unbind clears both. The one-argument constructor looks
 * views up from the window's decor view, and every lookup is required, so a missing id throws
 * during binding.
 */
package com.zalronix.kuaiji.activity.mode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.TimeView;

public class TheTopicTimeActivity_ViewBinding implements Unbinder {
  private TheTopicTimeActivity target;

  private View tvButtonView;

  private View ivBackView;

  @UiThread
  public TheTopicTimeActivity_ViewBinding(TheTopicTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheTopicTimeActivity_ViewBinding(final TheTopicTimeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAllTitleCount = Utils.findRequiredViewAsType(source, R.id.tvAllTitleCount, "field 'tvAllTitleCount'", TextView.class);
    target.tvAllScore = Utils.findRequiredViewAsType(source, R.id.tvAllScore, "field 'tvAllScore'", TextView.class);
    // tvButton is both a field and a click source. It is found once as a plain View, then cast to
    // TextView for the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.tvButton, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tvButton, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    // Both listeners call the same onClick, which tells the two views apart by id. The debouncing
    // listener ignores a repeat click until the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvIntroduce = Utils.findRequiredViewAsType(source, R.id.rvIntroduce, "field 'rvIntroduce'", RecyclerView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
    target.timeModeStart = Utils.findRequiredViewAsType(source, R.id.timeModeStart, "field 'timeModeStart'", TimeView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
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
    TheTopicTimeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAllTitleCount = null;
    target.tvAllScore = null;
    target.tvButton = null;
    target.rvIntroduce = null;
    target.tvTimeTitle = null;
    target.timeModeStart = null;

    // The listeners are removed so neither view calls back into the activity after unbind.
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
