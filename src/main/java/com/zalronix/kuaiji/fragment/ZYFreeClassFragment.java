/*
 * Declares the free-class page's views, each bound by @BindView to an id in fragment_free_class,
 * and supplies only that layout id; it loads no data and sets no listeners. Field names keep the
 * ids' casing as they stand.
 */
package com.zalronix.kuaiji.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.kuaiji.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The free-class page of the binding ZYFreeClassFragment_ViewBinding: its views only. No screen
 * hosts it (the courses tab is ZYCourseFragment).
 */
public class ZYFreeClassFragment extends BaseFragment {

    @BindView(R.id.Audition)
    LinearLayout Audition;
    @BindView(R.id.Classroom_Recycler)
    RecyclerView ClassroomRecycler;
    @BindView(R.id.pullToRefresh)
    PtrClassicFrameLayout pullToRefresh;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.network)
    LinearLayout network;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.top_bar_layout)
    RelativeLayout topBarLayout;
    @BindView(R.id.Classroom_free_Recycler)
    RecyclerView ClassroomFreeRecycler;
    @BindView(R.id.FreeClass_linear)
    LinearLayout FreeClassLinear;
    @BindView(R.id.open_free_class)
    LinearLayout openFreeClass;
    @BindView(R.id.free_class_linear)
    LinearLayout freeClassLinear;
    @BindView(R.id.xiahua_two)
    ImageView xiahuaTwo;
    @BindView(R.id.xiahua_one)
    ImageView xiahuaOne;
    /**
     * The radio group and its two buttons are bound separately, so code can read the group's
     * checked state or touch either button directly.
     */
    @BindView(R.id.home_directory_layout)
    RadioGroup homeDirectoryLayout;
    @BindView(R.id.home_top_two)
    RadioButton homeTopTwo;
    @BindView(R.id.home_top_one)
    RadioButton homeTopOne;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_free_class;
    }
}
