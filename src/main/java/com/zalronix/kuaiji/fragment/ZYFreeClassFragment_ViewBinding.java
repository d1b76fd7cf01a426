/*
 * Binds the views of a ZYFreeClassFragment to its fields as a ButterKnife Unbinder, and later
 * releases them. The constructor looks up sixteen views under the given root and assigns them into
 * the fragment. unbind drops the fragment reference and nulls each of those fields again. The
 * binding must be built before unbind is called, and unbind may run only once per binding object.
 */
package com.zalronix.kuaiji.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.kuaiji.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZYFreeClassFragment_ViewBinding implements Unbinder {

  /**
   * Set only between construction and unbind; null afterwards marks this binding as spent.
   */
  private ZYFreeClassFragment target;

  /**
   * Must run on the UI thread, with source being the inflated layout root. Each lookup throws if
   * its id is absent under source or the view is not of the stated class, and the quoted text
   * names the field in that error.
   */
  @UiThread
  public ZYFreeClassFragment_ViewBinding(ZYFreeClassFragment target, View source) {
    this.target = target;

    target.Audition = Utils.findRequiredViewAsType(source, R.id.Audition, "field 'Audition'",
        LinearLayout.class);
    target.ClassroomRecycler = Utils
        .findRequiredViewAsType(source, R.id.Classroom_Recycler, "field 'ClassroomRecycler'",
            RecyclerView.class);
    target.pullToRefresh = Utils
        .findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'",
            PtrClassicFrameLayout.class);
    target.noDataImg = Utils
        .findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.network = Utils
        .findRequiredViewAsType(source, R.id.network, "field 'network'", LinearLayout.class);
    target.textView = Utils
        .findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.topBarLayout = Utils
        .findRequiredViewAsType(source, R.id.top_bar_layout, "field 'topBarLayout'",
            RelativeLayout.class);
    target.ClassroomFreeRecycler = Utils
        .findRequiredViewAsType(source, R.id.Classroom_free_Recycler, "field 'ClassroomFreeRecycler'",
            RecyclerView.class);
    // FreeClassLinear and freeClassLinear differ only by case and come from two distinct ids,
    // FreeClass_linear and free_class_linear, so swapping them would bind the wrong layout.
    target.FreeClassLinear = Utils
        .findRequiredViewAsType(source, R.id.FreeClass_linear, "field 'FreeClassLinear'",
            LinearLayout.class);
    target.openFreeClass = Utils
        .findRequiredViewAsType(source, R.id.open_free_class, "field 'openFreeClass'",
            LinearLayout.class);
    target.freeClassLinear = Utils
        .findRequiredViewAsType(source, R.id.free_class_linear, "field 'freeClassLinear'",
            LinearLayout.class);
    target.xiahuaTwo = Utils
        .findRequiredViewAsType(source, R.id.xiahua_two, "field 'xiahuaTwo'", ImageView.class);
    target.xiahuaOne = Utils
        .findRequiredViewAsType(source, R.id.xiahua_one, "field 'xiahuaOne'", ImageView.class);
    target.homeDirectoryLayout = Utils
        .findRequiredViewAsType(source, R.id.home_directory_layout, "field 'homeDirectoryLayout'",
            RadioGroup.class);
    target.homeTopTwo = Utils
        .findRequiredViewAsType(source, R.id.home_top_two, "field 'homeTopTwo'",
            RadioButton.class);
    target.homeTopOne = Utils
        .findRequiredViewAsType(source, R.id.home_top_one, "field 'homeTopOne'",
            RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first, so a second unbind sees null and throws
    // instead of touching the fragment again.
    ZYFreeClassFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every bound field keeps the fragment from holding these views once they are
    // released; code that reads them after unbind gets null.
    target.Audition = null;
    target.ClassroomRecycler = null;
    target.pullToRefresh = null;
    target.noDataImg = null;
    target.network = null;
    target.textView = null;
    target.topBarLayout = null;
    target.ClassroomFreeRecycler = null;
    target.FreeClassLinear = null;
    target.openFreeClass = null;
    target.freeClassLinear = null;
    target.xiahuaTwo = null;
    target.xiahuaOne = null;
    target.homeDirectoryLayout = null;
    target.homeTopTwo = null;
    target.homeTopOne = null;
  }
}
