/*
 * Builds an explicit Intent for a class and starts it from an activity, optionally with extras or
 * flags.
 */
package com.dalsaza.whds.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 界面跳转
 */
public class ActivityLauncher {

    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void startActivityWithBundle(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * flags are intent flags (the caller passes Intent.FLAG_ACTIVITY_NEW_TASK), not a request code.
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, int flags) {
        Intent intent = new Intent(activity, cls);
        intent.addFlags(flags);
        // The request code is always 0, so onActivityResult cannot tell these launches apart by
        // code.
        activity.startActivityForResult(intent, 0);
    }
}
