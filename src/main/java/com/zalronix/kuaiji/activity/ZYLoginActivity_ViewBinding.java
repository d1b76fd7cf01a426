/*
 * Connects the login activity's layout to its fields and click handler. The constructor finds each
 * id in a root view, casts it where a field needs a specific type, stores it on the target, and
 * gives every clickable view a listener that forwards to onViewClicked. unbind undoes this exactly
 * once: it clears the target's fields, detaches each listener, and throws if called a second time.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;

public class ZYLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; a null value marks the binding as already cleared.
   */
  private ZYLoginActivity target;

  /**
   * Clickable views are kept in their own fields so unbind can detach listeners, even from views
   * with no field on the target, such as the tourist view.
   */
  private View exitButtonView;

  private View clearPhoneView;

  private View nextView;

  private View remindView;

  private View smsView;

  private View checkBoxView;

  private View touristView;

  private View chujiView;

  private View zhongjiView;

  private View protocolView;

  private View privacyView;

  @UiThread
  public ZYLoginActivity_ViewBinding(ZYLoginActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYLoginActivity_ViewBinding(final ZYLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names what was
    // being bound in that error.
    view = Utils.findRequiredView(source, R.id.exit_loginpage_button, "field 'exit_loginpage_button' and method 'onViewClicked'");
    target.exit_loginpage_button = Utils.castView(view, R.id.exit_loginpage_button, "field 'exit_loginpage_button'", ImageView.class);
    exitButtonView = view;
    // The debouncing listener ignores a click that follows another one too quickly, so a fast
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need a field but no click handler are found and cast in one call.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_login_clear_userName, "field 'igClearphone' and method 'onViewClicked'");
    target.igClearphone = Utils.castView(view, R.id.img_login_clear_userName, "field 'igClearphone'", ImageView.class);
    clearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tv_remind' and method 'onViewClicked'");
    target.tv_remind = Utils.castView(view, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'CountDownTime' and method 'onViewClicked'");
    target.CountDownTime = Utils.castView(view, R.id.tv_sms, "field 'CountDownTime'", TextView.class);
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_sleter = Utils.findRequiredViewAsType(source, R.id.ll_sleter, "field 'll_sleter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.check_box, "field 'box' and method 'onViewClicked'");
    target.box = Utils.castView(view, R.id.check_box, "field 'box'", ImageView.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    // The tourist, radio, protocol and privacy views get only a click listener; the target has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.tv_tourist, "method 'onViewClicked'");
    touristView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio buttons' clicks are forwarded too, although onViewClicked has no case for them.
    view = Utils.findRequiredView(source, R.id.rb_chuji, "method 'onViewClicked'");
    chujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zhongji, "method 'onViewClicked'");
    zhongjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYLoginActivity target = this.target;
    // A second call fails here before any field is touched, so the bindings are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are set to null, so the activity no longer holds references to its
    // views after unbind.
    target.exit_loginpage_button = null;
    target.edPhone = null;
    target.igClearphone = null;
    target.edPassword = null;
    target.tv_next = null;
    target.tv_remind = null;
    target.CountDownTime = null;
    target.ll_sleter = null;
    target.box = null;
    target.rg_group = null;

    // Each listener holds the target, so it is removed before the view reference is dropped.
    exitButtonView.setOnClickListener(null);
    exitButtonView = null;
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    remindView.setOnClickListener(null);
    remindView = null;
    smsView.setOnClickListener(null);
    smsView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    touristView.setOnClickListener(null);
    touristView = null;
    chujiView.setOnClickListener(null);
    chujiView = null;
    zhongjiView.setOnClickListener(null);
    zhongjiView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
