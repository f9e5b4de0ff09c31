// Stand-in for FlycoTabLayout's SlidingTabLayout2 (the ViewPager2 variant): a scrollable row of
// title tabs that follows a ViewPager2 and moves it when a tab is tapped.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

/**
 * No indicator is drawn, and tabs differ only by bold text and selected state, unlike
 * FlycoTabLayout, which draws an indicator and takes tab colours and sizes from XML attributes.
 */
public class SlidingTabLayout2 extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private ViewPager2 viewPager;
    private OnTabSelectListener listener;
    private int currentTab;

    public SlidingTabLayout2(Context context) {
        this(context, null);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager2 viewPager, String[] titles) {
        this.viewPager = viewPager;
        tabsContainer.removeAllViews();
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(v -> {
                if (currentTab == position) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // A page change restyles the tabs but does not scroll the selected tab into view, as
        // FlycoTabLayout does.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabStyles();
            }
        });
        currentTab = viewPager.getCurrentItem();
        updateTabStyles();
    }

    /** setViewPager with a list of titles. */
    public void a(ViewPager2 viewPager, List<String> titles) {
        setViewPager(viewPager, titles.toArray(new String[0]));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        updateTabStyles();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == currentTab);
            tab.setTypeface(null, i == currentTab ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
