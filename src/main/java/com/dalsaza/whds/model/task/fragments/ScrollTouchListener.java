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
            fragment.bannerHolder.autoPlayer.stop();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            fragment.bannerHolder.autoPlayer.stop();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.bannerHolder.autoPlayer.start();
        }
        // Returning false leaves the touch unconsumed, so the view still scrolls normally.
        return false;
    }
}
