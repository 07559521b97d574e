/*
 * Reads the screen size in pixels from the context's display metrics, and the status bar height
 * from the platform's status_bar_height dimension resource.
 */
package com.dalsaza.whds.common.utils;

import android.app.Activity;
import android.content.Context;

/**
 * 屏幕尺寸
 */
public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, so the height falls
        // back to 0 instead of failing.
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
