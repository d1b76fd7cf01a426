/*
 * Butter Knife binding for FreeClassPlayActivity. The constructor looks up each annotated view in
 * the source view, casts it to its field type and assigns it to the activity. It also wires the
 * back image and the share icon to the activity's onClick through debouncing listeners. unbind
 * reverses all of this, nulling the fields and detaching both listeners, and can run only once.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.ZPlayer;

public class FreeClassPlayActivity_ViewBinding implements Unbinder {
  private FreeClassPlayActivity target;

  private View freeBackImageView;

  private View ivShareView;

  @UiThread
  public FreeClassPlayActivity_ViewBinding(FreeClassPlayActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeClassPlayActivity_ViewBinding(final FreeClassPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field in the
    // message.
    target.topStatusbar = Utils.findRequiredView(source, R.id.top_statusbar, "field 'topStatusbar'");
    view = Utils.findRequiredView(source, R.id.free_backImage, "field 'freeBackImage' and method 'onClick'");
    target.freeBackImage = Utils.castView(view, R.id.free_backImage, "field 'freeBackImage'", ImageView.class);
    // The raw view is kept so unbind can remove its click listener.
    freeBackImageView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.freeRelative = Utils.findRequiredViewAsType(source, R.id.free_relative, "field 'freeRelative'", RelativeLayout.class);
    target.viewSuperPlayer = Utils.findRequiredViewAsType(source, R.id.view_super_player, "field 'viewSuperPlayer'", ZPlayer.class);
    target.ivFreeImg = Utils.findRequiredViewAsType(source, R.id.iv_free_img, "field 'ivFreeImg'", ImageView.class);
    target.tvFreeClassName = Utils.findRequiredViewAsType(source, R.id.tv_free_class_name, "field 'tvFreeClassName'", TextView.class);
    target.tvFreeClassNum = Utils.findRequiredViewAsType(source, R.id.tv_free_class_num, "field 'tvFreeClassNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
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
    FreeClassPlayActivity target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topStatusbar = null;
    target.freeBackImage = null;
    target.freeRelative = null;
    target.viewSuperPlayer = null;
    target.ivFreeImg = null;
    target.tvFreeClassName = null;
    target.tvFreeClassNum = null;
    target.ivShare = null;

    freeBackImageView.setOnClickListener(null);
    freeBackImageView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
