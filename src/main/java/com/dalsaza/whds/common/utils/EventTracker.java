/*
 * Event and page tracking hooks that only write one line each to the main logger. The Context is
 * only read for its class name when useClassName is true.
 */
package com.dalsaza.whds.common.utils;

import android.content.Context;

/**
 * 统计事件入口. No analytics SDK is bundled, so events are only written to the log.
 */
public class EventTracker {

    public static void onEvent(Context context, String eventId) {
        Logger.getMainLogger().info("event: " + eventId);
    }

    /**
     * useClassName: the page is named after the activity class instead of pageName.
     */
    public static void trackPageStart(Context context, boolean useClassName, String pageName) {
        // With useClassName true, a context whose class is FooActivity logs "page start:
        // FooActivity", and pageName is ignored.
        Logger.getMainLogger().info("page start: " + (useClassName ? context.getClass().getSimpleName() : pageName));
    }

    public static void trackPageEnd(Context context, boolean useClassName, String pageName) {
        Logger.getMainLogger().info("page end: " + (useClassName ? context.getClass().getSimpleName() : pageName));
    }

    /**
     * 退出登录时清除统计账号
     */
    public static void reset() {
        Logger.getMainLogger().info("profile sign off");
    }
}
