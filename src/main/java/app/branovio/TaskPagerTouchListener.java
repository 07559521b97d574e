/*
 * Fires the adapter's last-page callback when a drag on the last task is released more than 0.21
 * of a page past it.
 */
package app.branovio;

import android.view.MotionEvent;
import android.view.View;

import com.dalsaza.whds.common.utils.Logger;

class TaskPagerTouchListener implements View.OnTouchListener {
    final BranoVioPagerAdapter adapter;
    final BranoVioPagerAdapter.OnLastPageListener listener;

    TaskPagerTouchListener(BranoVioPagerAdapter adapter, BranoVioPagerAdapter.OnLastPageListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && adapter.currentPosition == (adapter.tasks.size() - 1) && adapter.currentOffset > 0.21) {
            Logger.getMainLogger().error("--------");

            // This is the listener that was passed to setupPager.
            listener.onLastPage();
        }
        // Returning false leaves the touch to the pager's own handling.
        return false;
    }
}
