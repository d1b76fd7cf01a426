/*
 * Binds AlterUserNickNameActivity's fields to views under a root view and sends taps on save,
 * clear and back to its onClick. Each tap goes through a debouncing listener. The three clickable
 * views are kept so that unbind can detach their listeners. It also nulls the four fields, and a
 * second unbind call fails.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;

public class AlterUserNickNameActivity_ViewBinding implements Unbinder {
  private AlterUserNickNameActivity target;

  private View saveView;

  private View backView;

  private View clearView;

  @UiThread
  public AlterUserNickNameActivity_ViewBinding(AlterUserNickNameActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterUserNickNameActivity_ViewBinding(final AlterUserNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.top_title_right_content_tv, "field 'title'", TextView.class);
    // One required lookup serves both the tvSave field and its click handler.
    view = Utils.findRequiredView(source, R.id.top_title_right_save, "field 'tvSave' and method 'onClick'");
    // The cast checks that the view found is a TextView and names the field in any error.
    target.tvSave = Utils.castView(view, R.id.top_title_right_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit box needs only a field, since it has no click binding.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'tvName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back is bound only for clicks; the activity has no field for it.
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
    AlterUserNickNameActivity target = this.target;
    // Guards against unbinding twice, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSave = null;
    target.tvName = null;
    target.ivClear = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the finished activity.
    saveView.setOnClickListener(null);
    saveView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
