/*
 * A WebView that passes each scroll change to one optional listener as x and y deltas rather than
 * absolute positions.
 */
package com.dalsaza.whds.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 *  可监听滚动事件的WEBVIEW
 */
public class ObservableWebView extends BaseWebView {
    private ScrollChangedListener scrollCallback;

    public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            // Deltas are new minus old: scrolling from top 100 to 140 reports (0, 40), and
            // scrolling back up gives a negative y.
            scrollCallback.onScrollDelta(l - oldl, t - oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public ScrollChangedListener getOnScrollChangedCallback() {
        return scrollCallback;
    }

    /**
     * Only one callback is held; passing null stops the reports.
     */
    public void setOnScrollChangedCallback(ScrollChangedListener callback) {
        this.scrollCallback = callback;
    }

    public static interface ScrollChangedListener {
        public void onScrollDelta(int vDeltaX, int vDeltaY);
    }
}
