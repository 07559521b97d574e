/*
 * Keeps a row of indicator dots in step with a banner pager, using the fragment's bannerIndex as
 * the dot that is currently selected.
 */
package com.dalsaza.whds.model.task.fragments;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    final BaseTaskFragment fragment;
    final LinearLayout indicatorLayout;

    PageIndicatorListener(BaseTaskFragment fragment, LinearLayout indicatorLayout) {
        this.fragment = fragment;
        this.indicatorLayout = indicatorLayout;
    }

    @Override
    public void onPageSelected(int position) {
        // The pager position is wrapped onto the dots; for example, position 7 with 3 dots selects
        // dot 1. The layout needs at least one child.
        int pos = position % indicatorLayout.getChildCount();
        indicatorLayout.getChildAt(pos).setSelected(true);
        indicatorLayout.getChildAt(fragment.bannerIndex).setSelected(false);
        fragment.bannerIndex = pos;

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
