/*
 * File helpers. One reads the bundled province JSON from assets into a UTF-8 string, one deletes a
 * file tree depth first, two test media type by name suffix, and two write bitmaps or drawables as
 * PNG into a directory created on demand. Read and write failures are logged through the main
 * logger and returned as null or false rather than thrown. saveDrawableAsPng renders into a new
 * bitmap and then hands it to saveBitmapAsPng.
 */
package com.dalsaza.whds.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import com.dalsaza.whds.model.account.UserCenterFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class FileUtils {

    /**
     * 省市区数据, assets/province.json ({"list":[{level,name,sheng,di,xian,code}...]})
     */
    public static String readProvinceData(Context context) {
        try {
            InputStream in = context.getAssets().open("province.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The asset is copied in 8 KB chunks until read returns -1, and the whole file is held
            // in memory.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // Bytes are decoded only after all are read, so a multi-byte character split across
            // two chunks still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            Logger.getMainLogger().error(e);
            // Callers get null on any I/O failure and need to check for it.
            return null;
        }
    }

    /**
     * 删除文件或整个目录
     */
    public static void deleteRecursively(String path) {
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) {
        // listFiles returns null for a plain file or an unreadable directory, so recursion stops
        // there and only delete runs.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // Children are deleted first because a directory is only removed when it is empty. The
        // boolean result of delete is ignored.
        file.delete();
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        // Resolving the Uri to a path is done entirely by UserCenterFragment.getPathFromUri.
        return UserCenterFragment.getPathFromUri(context, uri);
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isImageFile(String path) {
        return hasExtension(path, ".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp");
    }

    public static boolean isVideoFile(String path) {
        return hasExtension(path, ".mp4", ".3gp", ".mkv", ".avi", ".mov", ".wmv", ".flv", ".rmvb", ".webm");
    }

    private static boolean hasExtension(String path, String... extensions) {
        if (path == null) {
            return false;
        }
        // Lower-casing with Locale.US makes "IMG.JPG" match ".jpg" whatever the device language.
        // Only the name suffix is tested, not the file contents.
        String lower = path.toLowerCase(Locale.US);
        for (String extension : extensions) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    public static boolean saveBitmapAsPng(String dir, String name, Bitmap bitmap) {
        // mkdirs creates any missing parent folders and does nothing if they exist. Its result is
        // not checked, so a failure shows up as the IOException below.
        new File(dir).mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, name));
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return true;
        } catch (IOException e) {
            Logger.getMainLogger().error(e);
            return false;
        }
    }

    public static boolean saveDrawableAsPng(Drawable drawable, String dir, String name) {
        // A drawable with no intrinsic size, such as a plain ColorDrawable (which reports -1),
        // cannot size the bitmap, so it returns false.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return false;
        }
        // ARGB_8888 keeps the alpha channel, so transparent areas stay transparent in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable may be on screen, so its bounds are put back after drawing.
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        drawable.setBounds(bounds);
        return saveBitmapAsPng(dir, name, bitmap);
    }
}
