/*
 * Lays out one equal-width TextView per title in a horizontal strip and keeps it in step with a
 * ViewPager. The layout registers itself as the pager's page listener: onPageScrolled tracks the
 * current tab and fraction, scrolls the strip and redraws, onPageSelected recolours the titles,
 * and onDraw paints an underline that slides between tab centres. setViewPager must run before any
 * tab or indicator exists.
 */
package com.zalronix.kuaiji.flycotablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.FragmentListAdapter;

import java.util.ArrayList;

/**
 * A strip of title tabs bound to a ViewPager: a tap selects the page, and the selected tab is
 * coloured and underlined as the pager moves.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    /**
     * Holds the tab views in page order; the child at index i is the title of page i.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int indicatorWidth;
    private final int selectedColor;
    private final int normalColor;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    /**
     * currentTab and currentOffset describe the scroll position onDraw uses; onPageScrolled sets
     * both and updateTabs resets the offset to 0.
     */
    private int currentTab;
    private float currentOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to the view's width when the tabs are narrower.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Without this the view would skip onDraw and no indicator would appear.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = getResources().getDimensionPixelSize(R.dimen.sliding_tab_indicator_height);
        indicatorWidth = getResources().getDimensionPixelSize(R.dimen.sliding_tab_indicator_width);
        selectedColor = getResources().getColor(R.color.sliding_tab_selected);
        normalColor = getResources().getColor(R.color.sliding_tab_normal);
        indicatorPaint.setColor(selectedColor);
    }

    /**
     * Binds to a pager whose adapter is already set; titles label its pages in order.
     */
    public void setViewPager(ViewPager vp, String[] titles, int currentTab) {
        viewPager = vp;
        // Removing first keeps a repeated call from registering this layout twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        addTabs(titles);
        viewPager.setCurrentItem(currentTab);
        // Colours the tabs directly, since setCurrentItem does not report a selection when the
        // pager is already on that page.
        updateTabs(currentTab);
    }

    /**
     * Gives the pager an adapter over the fragments (in the activity's fragment manager) and binds
     * to it.
     */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments, int currentTab) {
        vp.setAdapter(new FragmentListAdapter(fa.getSupportFragmentManager(), fragments, titles));
        setViewPager(vp, titles, currentTab);
    }

    public TextView getTitleView(int tab) {
        // Returns null for an index outside the tabs.
        return (TextView) tabsContainer.getChildAt(tab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void addTabs(String[] titles) {
        tabsContainer.removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.sliding_tab_padding);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sliding_tab_text_size));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on another page moves the pager and reports onTabSelect; a tap on the
                    // page already shown reports onTabReselect.
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally among the tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    private void updateTabs(int position) {
        currentTab = position;
        currentOffset = 0;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? selectedColor : normalColor);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentOffset = positionOffset;
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the moving tab: tab left 300, width 200 and offset 0.5 in a 1000 px view
            // give 300 + 100 - 400 = 0.
            smoothScrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // updateTabs also clears the offset, and later onPageScrolled calls set it again.
        updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Moves the centre part of the way toward the next tab: centres 100 and 300 with offset
        // 0.25 give 150.
        if (next != null && currentOffset > 0) {
            center += currentOffset * (next.getLeft() + next.getWidth() / 2f - center);
        }
        // The bar sits on the bottom edge, inside the bottom padding.
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - indicatorWidth / 2f, bottom - indicatorHeight, center + indicatorWidth / 2f, bottom, indicatorPaint);
    }
}
