/*
 * Binds the free-audition activity's list, ZPlayer view, layouts and back image to views under a
 * root. Taps on three views (the back image, fx and zx) go to the activity's single onClick. Each
 * clickable view is stored here so unbind can clear its listener. The fx and zx views are looked
 * up only for their listeners and have no fields on the activity. unbind sets all five fields to
 * null, then clears the three listeners, and throws if called twice.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.ZPlayer;

public class ZYFreeAuditionsActivity_ViewBinding implements Unbinder {
  private ZYFreeAuditionsActivity target;

  private View backImageView;

  private View fxView;

  private View zxView;

  @UiThread
  public ZYFreeAuditionsActivity_ViewBinding(ZYFreeAuditionsActivity target) {
    // Uses the window's decor view as the root; each required lookup fails with the named field if
    // its id is not in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYFreeAuditionsActivity_ViewBinding(final ZYFreeAuditionsActivity target, View source) {
    this.target = target;

    View view;
    target.freeRecycle = Utils.findRequiredViewAsType(source, R.id.free_recycle, "field 'freeRecycle'", RecyclerView.class);
    target.viewSuperPlayer = Utils.findRequiredViewAsType(source, R.id.view_super_player, "field 'viewSuperPlayer'", ZPlayer.class);
    target.freeLayout = Utils.findRequiredViewAsType(source, R.id.free_layout, "field 'freeLayout'", LinearLayout.class);
    // The back image is both a field and a click source, so it is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.free_backImage, "field 'freeBackImage' and method 'onClick'");
    target.freeBackImage = Utils.castView(view, R.id.free_backImage, "field 'freeBackImage'", ImageView.class);
    backImageView = view;
    // Every tap goes through the debouncing wrapper, so rapid repeats reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.freeRelative = Utils.findRequiredViewAsType(source, R.id.free_relative, "field 'freeRelative'", RelativeLayout.class);
    // Looked up only to attach the handler; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.activity_free_audition_fx, "method 'onClick'");
    fxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_free_audition_zx, "method 'onClick'");
    zxView = view;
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
    ZYFreeAuditionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call hit the guard above rather than clear the
    // listeners again.
    this.target = null;

    target.freeRecycle = null;
    target.viewSuperPlayer = null;
    target.freeLayout = null;
    target.freeBackImage = null;
    target.freeRelative = null;

    backImageView.setOnClickListener(null);
    backImageView = null;
    fxView.setOnClickListener(null);
    fxView = null;
    zxView.setOnClickListener(null);
    zxView = null;
  }
}
