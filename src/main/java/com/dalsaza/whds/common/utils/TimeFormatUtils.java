/*
 * Formats millisecond values as clock-style durations, date patterns, day/hour/minute breakdowns
 * and whole-day counts, using MINUTE, HOUR and DAY.
 */
package com.dalsaza.whds.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化; all times and durations are in milliseconds.
 */
public class TimeFormatUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 视频时长, "90000" -> "00:01:30". A null or non-numeric text throws NumberFormatException.
     */
    public static String formatHmsFromString(String ms) {
        long seconds = Long.parseLong(ms) / 1000;
        // Hours do not wrap at 24, so 90,000,000 ms gives 90,000 s and "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String formatTimestamp(long time, String pattern) {
        // A new SimpleDateFormat is created on each call, so no instance of that non-thread-safe
        // class is shared. The device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 剩余时间, e.g. "2天3小时15分"
     */
    public static String formatDayHourMinute(long restTime) {
        // Example: 184,500,000 ms is 2 days (172,800,000 ms) plus 11,700,000 ms, which is 3 hours
        // (10,800,000 ms) and 15 minutes, giving "2天3小时15分".
        return restTime / DAY + "天" + restTime % DAY / HOUR + "小时" + restTime % HOUR / MINUTE + "分";
    }

    /**
     * 剩余整天数, rounded down, so any time already over gives a negative count.
     */
    public static String toDayCount(long restTime) {
        long days = restTime / DAY;
        // Java division truncates toward zero, so -1 ms would give 0; the decrement turns it into
        // -1, matching floor. An exact negative multiple such as -86,400,000 already gives -1 and
        // is left as it is.
        if (restTime < 0 && restTime % DAY != 0) {
            days--;
        }
        return String.valueOf(days);
    }
}
