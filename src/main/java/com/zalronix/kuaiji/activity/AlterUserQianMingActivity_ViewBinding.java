/*
 * Binds AlterUserQianMingActivity's title, save, edit box and counter fields to views under a root
 * view. Taps on save and back are routed to its onClick through debouncing listeners. unbind nulls
 * the four fields, detaches both listeners, and fails if called a second time.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;

public class AlterUserQianMingActivity_ViewBinding implements Unbinder {
  private AlterUserQianMingActivity target;

  private View saveView;

  private View backView;

  @UiThread
  public AlterUserQianMingActivity_ViewBinding(AlterUserQianMingActivity target) {
    // The search root is the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterUserQianMingActivity_ViewBinding(final AlterUserQianMingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.top_title_right_content_tv, "field 'title'", TextView.class);
    // A single required lookup gives both the tvSave field and its click listener.
    view = Utils.findRequiredView(source, R.id.top_title_right_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.top_title_right_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'tvName'", EditText.class);
    // The counter is a required view; without it binding fails with its field name.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Back is wired for clicks only and has no field.
    view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
    backView = view;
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
    AlterUserQianMingActivity target = this.target;
    // The cleared target marks bindings as released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSave = null;
    target.tvName = null;
    target.tvNum = null;

    // The listeners are removed so the save and back views stop calling into the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
