/*
 * Reads the channel name from the app's manifest meta-data.
 */
package com.dalsaza.whds.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {

    /**
     * 渠道号, from the manifest meta-data UMENG_CHANNEL; "" when it is missing
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, and the key may also be
            // absent. String.valueOf turns a non-string value, such as a number, into text.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The error is only logged; the method still returns "".
            Logger.getMainLogger().error(e);
        }
        return "";
    }
}
