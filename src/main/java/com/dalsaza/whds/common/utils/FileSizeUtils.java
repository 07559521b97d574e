/*
 * Formats the length of the file at a path using binary units (1024 per step), with two decimals
 * in the US locale.
 */
package com.dalsaza.whds.common.utils;

import java.io.File;
import java.util.Locale;

public class FileSizeUtils {

    /**
     * 文件大小, e.g. "512B", "1.50KB", "2.25MB"
     */
    public static String formatSize(String path) {
        // File.length gives 0 for a missing file, so a bad path yields "0B" rather than an error.
        long size = new File(path).length();
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024 * 1024 * 1024) {
            // Example: 2,359,296 bytes / 1024 / 1024 = 2.25, which gives "2.25MB".
            return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024.0 / 1024.0);
    }
}
