/*
 * Touch handler that dismisses the guide on the first touch event it receives, whatever the
 * action.
 */
package com.dalsaza.whds.model.guide;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {
    final GuideBuilder builder;

    TouchDismissListener(GuideBuilder target) {
        builder = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        builder.dismiss();
        // Returning false leaves the event to GuideView's own handling, which consumes it because
        // the view is clickable.
        return false;
    }
}
