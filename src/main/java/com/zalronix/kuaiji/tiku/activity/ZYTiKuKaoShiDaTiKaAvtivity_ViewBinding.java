/*
 * Binds the answer-sheet screen's views to a ZYTiKuKaoShiDaTiKaAvtivity and wires the back button
 * to the activity's onClick. unbind reverses both steps, clearing the fields and detaching the
 * listener, and may be called only once.
 */
package com.zalronix.kuaiji.tiku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.utils.ZYMyRecyclerView;

public class ZYTiKuKaoShiDaTiKaAvtivity_ViewBinding implements Unbinder {
  private ZYTiKuKaoShiDaTiKaAvtivity target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View backView;

  @UiThread
  public ZYTiKuKaoShiDaTiKaAvtivity_ViewBinding(ZYTiKuKaoShiDaTiKaAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYTiKuKaoShiDaTiKaAvtivity_ViewBinding(final ZYTiKuKaoShiDaTiKaAvtivity target,
                                                View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.dtk_title, "field 'titleText'", TextView.class);
    target.datikaListView = Utils.findRequiredViewAsType(source, R.id.kaoshi_datika_list, "field 'datikaListView'", ZYMyRecyclerView.class);
    View view;
    // The back view is found untyped first because the same view is both stored as backImage and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.dtk_back, "field 'backImage' and method 'onClick'");
    target.backImage = Utils.castView(view, R.id.dtk_back, "field 'backImage'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives right after the first, so a fast
    // double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
    target.rlALl = Utils.findRequiredViewAsType(source, R.id.rlALl, "field 'rlALl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYTiKuKaoShiDaTiKaAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.datikaListView = null;
    target.backImage = null;
    target.btnSubmit = null;
    target.body = null;
    target.rlALl = null;

    // The listener captures the target, so it is removed here to stop the view holding on to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
