/*
 * LinearLayout whose touch interception can be forced on: while the flag is set it claims every
 * touch event from its children, otherwise it uses LinearLayout's default rule.
 */
package com.dalsaza.whds.common.view.richeditorview.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptLinearLayout extends LinearLayout {
    /**
     * Starts false, so children get touches until setIntercept(true) is called.
     */
    private boolean intercepting = false;

    public InterceptLinearLayout(Context context) {
        super(context);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIntercept(boolean flag) {
        intercepting = flag;
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercepting ? true : super.onInterceptTouchEvent(ev);
    }
}
