/*
 * Pauses the banner pager's auto-scroll while a finger is down or moving on the view, and restarts
 * it when the finger lifts.
 */
package com.dalsaza.whds.model.task.fragments;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
    final BaseTaskFragment fragment;

    ScrollTouchListener(BaseTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.bannerHolder.viewPager.stopAutoScroll();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            fragment.bannerHolder.viewPager.stopAutoScroll();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.bannerHolder.viewPager.startAutoScroll();
        }
        // Returning false leaves the event unconsumed, so the touched view still scrolls and
        // handles clicks normally.
        return false;
    }
}
