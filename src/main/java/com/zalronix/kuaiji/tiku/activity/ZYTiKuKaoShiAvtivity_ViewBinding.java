/*
 * Binds the exam screen's views to fields of a ZYTiKuKaoShiAvtivity and later clears them. The
 * two-argument constructor looks up each view by id under a root view and assigns it to the
 * activity. unbind sets each of those fields back to null, so the binding can be undone only once
 * per instance. No click listeners are set here, so handling of these views rests with the
 * activity.
 */
package com.zalronix.kuaiji.tiku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.TimeView;

public class ZYTiKuKaoShiAvtivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ZYTiKuKaoShiAvtivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public ZYTiKuKaoShiAvtivity_ViewBinding(ZYTiKuKaoShiAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYTiKuKaoShiAvtivity_ViewBinding(ZYTiKuKaoShiAvtivity target, View source) {
    this.target = target;

    // Each lookup raises an IllegalStateException naming the quoted field when the id is missing
    // under source or the view has the wrong type, so the layout must contain all seventeen ids.
    target.paperNameText = Utils.findRequiredViewAsType(source, R.id.kaoshi_paper_name, "field 'paperNameText'", TextView.class);
    target.kaoshiCountText = Utils.findRequiredViewAsType(source, R.id.kaoshi_count, "field 'kaoshiCountText'", TextView.class);
    target.kaoshiNumText = Utils.findRequiredViewAsType(source, R.id.kaoshi_num, "field 'kaoshiNumText'", TextView.class);
    target.kaoshiLayout = Utils.findRequiredViewAsType(source, R.id.layout_kaoshi_count, "field 'kaoshiLayout'", RelativeLayout.class);
    target.kaoshiViewPage = Utils.findRequiredViewAsType(source, R.id.kaoshi_viewpage, "field 'kaoshiViewPage'", ViewPager.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    target.imgDatika = Utils.findRequiredViewAsType(source, R.id.img_datika, "field 'imgDatika'", ImageView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // kaoshi_time must be a TimeView, the app's own view class, not a plain TextView.
    target.kaoshiTImeText = Utils.findRequiredViewAsType(source, R.id.kaoshi_time, "field 'kaoshiTImeText'", TimeView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_kaoshi_topbar2, "field 'toolbar'", Toolbar.class);
    target.tvSlideTips = Utils.findRequiredViewAsType(source, R.id.tvSlideTips, "field 'tvSlideTips'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.mImgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'mImgCollect'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYTiKuKaoShiAvtivity target = this.target;
    // Calling unbind twice fails here instead of silently re-nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paperNameText = null;
    target.kaoshiCountText = null;
    target.kaoshiNumText = null;
    target.kaoshiLayout = null;
    target.kaoshiViewPage = null;
    target.delete_tv = null;
    target.rlEmpty = null;
    target.imgMenu = null;
    target.imgDatika = null;
    target.title2 = null;
    target.imgBack = null;
    target.kaoshiTImeText = null;
    target.toolbar = null;
    target.tvSlideTips = null;
    target.llNum = null;
    target.mImgCollect = null;
    target.tvEmpty = null;
  }
}
