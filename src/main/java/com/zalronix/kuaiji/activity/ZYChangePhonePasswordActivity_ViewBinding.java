/*
 * Connects a ZYChangePhonePasswordActivity to its views. The constructor looks up a title text, a
 * password edit box and two image views by id and assigns them to the activity's fields. It also
 * attaches a debouncing click listener to four views, and each listener forwards the click to the
 * activity's onClick. The four clicked views are kept in private fields so that unbind can detach
 * their listeners later. unbind may run only once after construction: it clears the activity's
 * fields and the kept views, and a second call throws.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;

public class ZYChangePhonePasswordActivity_ViewBinding implements Unbinder {
  private ZYChangePhonePasswordActivity target;

  private View viewPasswordIv;

  private View viewPasswordNoIv;

  private View viewTopTitleBack;

  private View viewPasswordBt;

  @UiThread
  public ZYChangePhonePasswordActivity_ViewBinding(ZYChangePhonePasswordActivity target) {
    // Uses the window's decor view as the root, so every lookup below searches the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYChangePhonePasswordActivity_ViewBinding(final ZYChangePhonePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.activityChangePhonePassword = Utils.findRequiredViewAsType(source, R.id.activity_change_phone_password, "field 'activityChangePhonePassword'", EditText.class);
    // This view is both stored in an activity field and wired to onClick, so it is fetched once
    // untyped and cast afterwards for the field.
    view = Utils.findRequiredView(source, R.id.activity_change_phone_password_iv, "field 'activityChangePhonePasswordIv' and method 'onClick'");
    target.activityChangePhonePasswordIv = Utils.castView(view, R.id.activity_change_phone_password_iv, "field 'activityChangePhonePasswordIv'", ImageView.class);
    viewPasswordIv = view;
    // All four listeners pass the clicked view to the same onClick, so the activity must branch on
    // v.getId() to tell them apart. DebouncingOnClickListener drops a click that arrives before
    // the previous click's posted reset has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_change_phone_password_no_iv, "field 'activityChangePhonePasswordNoIv' and method 'onClick'");
    target.activityChangePhonePasswordNoIv = Utils.castView(view, R.id.activity_change_phone_password_no_iv, "field 'activityChangePhonePasswordNoIv'", ImageView.class);
    viewPasswordNoIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back arrow and the submit button only need click handling, so no activity field receives
    // them; they are kept here just so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    viewTopTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_change_phone_password_bt, "method 'onClick'");
    viewPasswordBt = view;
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
    ZYChangePhonePasswordActivity target = this.target;
    // A null target marks the bindings as already released, so a second unbind fails here instead
    // of hitting the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleContentTv = null;
    target.activityChangePhonePassword = null;
    target.activityChangePhonePasswordIv = null;
    target.activityChangePhonePasswordNoIv = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // anonymous listener that points at the activity.
    viewPasswordIv.setOnClickListener(null);
    viewPasswordIv = null;
    viewPasswordNoIv.setOnClickListener(null);
    viewPasswordNoIv = null;
    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
    viewPasswordBt.setOnClickListener(null);
    viewPasswordBt = null;
  }
}
