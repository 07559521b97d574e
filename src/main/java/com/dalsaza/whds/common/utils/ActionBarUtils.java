/*
 * Static one-line wrappers over the framework ActionBar's home button settings. Each passes its
 * arguments straight through, so a null actionBar throws.
 */
package com.dalsaza.whds.common.utils;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class ActionBarUtils {

    public static void setUpIndicator(ActionBar actionBar, Drawable indicator) {
        actionBar.setHomeAsUpIndicator(indicator);
    }

    public static void setHomeButtonEnabled(ActionBar actionBar, boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }

    public static void setHomeAsUpEnabled(ActionBar actionBar, boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }
}
