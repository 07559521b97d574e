/*
 * Converts dp and sp values to whole pixels using the display's density and scaled density.
 */
package com.dalsaza.whds.common.utils;

import android.content.Context;

/**
 * dp / sp 转 px
 */
public class DensityUtils {

    public static int dipToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 15 dp at density
        // 1.5 is 22.5, plus 0.5 gives 23 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // Same rounding, but with scaledDensity, which also follows the user's font size setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
