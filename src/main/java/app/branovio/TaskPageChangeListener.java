/*
 * Records the pager's scroll state into BranoVioPagerAdapter for TaskPagerTouchListener, and keeps
 * the pager from settling on the trailing extra page.
 */
package app.branovio;

import android.support.v4.view.ViewPager;

import com.dalsaza.whds.common.utils.Logger;

class TaskPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final BranoVioPagerAdapter adapter;
    final ViewPager pager;

    TaskPageChangeListener(BranoVioPagerAdapter adapter, ViewPager pager) {
        this.adapter = adapter;
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        adapter.currentPosition = position;
        adapter.currentOffset = positionOffset;
        // Logs on every scroll frame, at error level.
        Logger.getMainLogger().error("currentPageScrollIndex:" + adapter.currentPosition + " currentPageScrollMove: " + adapter.currentOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // Position tasks.size() is the extra page; selecting it jumps back to the last task.
        if (position == adapter.tasks.size()) {
            pager.setCurrentItem(position - 1);
        }
    }
}
