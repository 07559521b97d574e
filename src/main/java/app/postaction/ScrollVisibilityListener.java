/*
 * Turns RecyclerView scrolling into onHide and onShow calls: a step of more than 10 pixels down
 * hides the controls, more than 10 up shows them, and they always show while the first item is the
 * first visible one.
 */
package app.postaction;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class ScrollVisibilityListener extends RecyclerView.OnScrollListener{
	/**
	 * Holds the last state so onHide and onShow fire only on a change, not on every scroll step.
	 */
	private boolean controlsVisible = true;
	private static final int SCROLL_THRESHOLD = 10;

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		LinearLayoutManager manager = (LinearLayoutManager) recyclerView
				.getLayoutManager();
		int firstVisibleItem = manager.findFirstVisibleItemPosition();
		if(firstVisibleItem == 0){
			if(!controlsVisible){
				onShow();
				controlsVisible = true;
			}
			return ;
		}
		if (dy > SCROLL_THRESHOLD) {
			if (controlsVisible) {
				onHide();
				controlsVisible = false;
			}
		} else if (dy < -SCROLL_THRESHOLD) {
			if (!controlsVisible) {
				onShow();
				controlsVisible = true;
			}
		}

	}
	public abstract void onHide();
	public abstract void onShow();
}
