/*
 * Binds ZYModeRankActivity's view fields to views in its layout by id, and sends clicks on the
 * back button to the activity's onClick through a Butter Knife debouncing listener. The
 * constructor that takes only the activity searches the window's decor view. unbind clears every
 * bound field and the click listener, and can run only once.
 */
package com.zalronix.kuaiji.activity.mode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.kuaiji.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ZYModeRankActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null after that means the bindings are already cleared.
   */
  private ZYModeRankActivity target;

  /**
   * Kept so that unbind can take the click listener off the back button again.
   */
  private View ivBackView;

  @UiThread
  public ZYModeRankActivity_ViewBinding(ZYModeRankActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYModeRankActivity_ViewBinding(final ZYModeRankActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tvMyRank, "field 'tvMyRank'", TextView.class);
    // The field name and the layout id differ here: ivUserHead is filled from ivMyRank.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivMyRank, "field 'ivUserHead'", CircleImageView.class);
    target.tvMyNickname = Utils.findRequiredViewAsType(source, R.id.tvMyNickname, "field 'tvMyNickname'", TextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tvMyScore, "field 'tvMyScore'", TextView.class);
    target.tvMyTime = Utils.findRequiredViewAsType(source, R.id.tvMyTime, "field 'tvMyTime'", TextView.class);
    target.rvModeRank = Utils.findRequiredViewAsType(source, R.id.rvModeRank, "field 'rvModeRank'", RecyclerView.class);
    target.refreshModeRank = Utils.findRequiredViewAsType(source, R.id.refreshModeRank, "field 'refreshModeRank'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    // A debouncing listener drops rapid repeat clicks, so one tap gives one onClick call.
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
    ZYModeRankActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.rlTop = null;
    target.llBody = null;
    target.tvMyRank = null;
    target.ivUserHead = null;
    target.tvMyNickname = null;
    target.tvMyScore = null;
    target.tvMyTime = null;
    target.rvModeRank = null;
    target.refreshModeRank = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
