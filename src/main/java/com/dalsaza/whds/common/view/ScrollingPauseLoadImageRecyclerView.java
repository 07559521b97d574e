/*
 * A RecyclerView that pauses and resumes Glide image requests for its context as the scroll state
 * changes, so images load when scrolling stops.
 */
package com.dalsaza.whds.common.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

/**
 * 滑动暂停图片加载
 *
 */
public class ScrollingPauseLoadImageRecyclerView extends RecyclerView {

    public ScrollingPauseLoadImageRecyclerView(Context context) {
        // Through the chained constructors, initScrollListener runs up to three times.
        // setOnScrollListener holds a single listener, so each call replaces the previous one
        // rather than adding another.
        this(context, null);
        initScrollListener();
    }

    public ScrollingPauseLoadImageRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initScrollListener();
    }

    public ScrollingPauseLoadImageRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    private void initScrollListener() {
        setOnScrollListener(new ScrollPauseListener());
    }

    /**
     * IDLE always resumes requests. DRAGGING and SETTLING pause them when their flag is true, else
     * resume.
     */
    private class ScrollPauseListener extends RecyclerView.OnScrollListener {

        /**
         * The flags are fixed with no setter. With these values, dragging resumes and settling
         * pauses.
         */
        private boolean pauseOnDrag = false;

        private boolean pauseOnSettle = true;

        public ScrollPauseListener() {}

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            switch (newState) {
                // 滑动完毕
                case SCROLL_STATE_IDLE:
                    // Glide.with works per context, so pausing or resuming here affects every
                    // Glide load tied to that context, not just this list.
                    Glide.with(getContext()).resumeRequests();
                    break;

                // 开始滑动
                case SCROLL_STATE_DRAGGING:
                    if (pauseOnDrag) {
                        Glide.with(getContext()).pauseRequests();
                    } else {
                        Glide.with(getContext()).resumeRequests();
                    }
                    break;
                // 手指离开屏幕，但是still on moving
                case SCROLL_STATE_SETTLING:
                    if (pauseOnSettle) {
                        Glide.with(getContext()).pauseRequests();
                    } else {
                        Glide.with(getContext()).resumeRequests();
                    }
                    break;

                default:
                    break;
            }

        }
    }
}
