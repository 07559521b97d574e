/*
 * Forwards text or a string resource id to the matching CustomToast method and does nothing else.
 */
package com.dalsaza.whds.common.utils;

import android.content.Context;

import com.dalsaza.whds.common.view.CustomToast;

/**
 * Toast 入口, 统一走 CustomToast
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        CustomToast.showText(context, msg);
    }

    public static void show(Context context, int resId) {
        CustomToast.showResText(context, resId);
    }
}
