/*
 * Tracks raw touch positions on a view and toggles the host pager's loopEnabled flag. The flag is
 * cleared on down and on up, and set during a move once the finger is at least two pixels left of
 * its down point.
 */
package com.dalsaza.whds.model.splash;

import android.view.MotionEvent;
import android.view.View;

class SplashTouchListener implements View.OnTouchListener {

    float downX;
    float moveX;
    final WelcomePager host;

    SplashTouchListener(WelcomePager host) {
        this.host = host;
        downX = 0;
        moveX = 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                host.loopEnabled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getRawX();
                // For example, a down at 300 and a move at 297 give -3, so loopEnabled turns on.
                if (moveX - downX <= -2) {
                    host.loopEnabled = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                downX = 0;
                host.loopEnabled = false;
                break;
        }
        // Returning false leaves the event to other handlers.
        return false;
    }
}
