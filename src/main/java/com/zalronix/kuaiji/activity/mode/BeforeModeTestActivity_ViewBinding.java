/*
 * Connects BeforeModeTestActivity's tab strip, pager and back-icon handler to views in its layout,
 * and undoes all of that in unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches any root it is given. After unbind, the activity's view
 * fields are null and a second unbind throws.
 */
package com.zalronix.kuaiji.activity.mode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.flycotablayout.SlidingTabLayout;

public class BeforeModeTestActivity_ViewBinding implements Unbinder {
  private BeforeModeTestActivity target;

  private View icModeBackView;

  @UiThread
  public BeforeModeTestActivity_ViewBinding(BeforeModeTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeforeModeTestActivity_ViewBinding(final BeforeModeTestActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired lookups throw if the id is absent or the view has another type,
    // so the layout must contain all three ids.
    target.slMode = Utils.findRequiredViewAsType(source, R.id.slMode, "field 'slMode'", SlidingTabLayout.class);
    target.vpMode = Utils.findRequiredViewAsType(source, R.id.vpMode, "field 'vpMode'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.icModeBack, "method 'OnClick'");
    icModeBackView = view;
    // The debouncing listener ignores further clicks until the previous one has been handled, so a
    // quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeforeModeTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slMode = null;
    target.vpMode = null;

    icModeBackView.setOnClickListener(null);
    icModeBackView = null;
  }
}
