/*
 * Each get gives a new builder over luban_disk_cache; the output file is named with the time in
 * milliseconds, then the source name without its extension, plus .jpg, so "photo.png" becomes
 * "<millis>_photo.jpg".
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the Luban image compressor (top.zibin:Luban), which cannot be had here. It really
 * compresses: the image is decoded down-sampled until its long side is within the gear's limit
 * (third gear 1280 px, others 1920 px) and written as a JPEG into the app's cache directory.
 */
public class Luban {

    private static final int THIRD_GEAR = 3;

    private final File cacheDir;
    private File file;
    private int gear = THIRD_GEAR;
    private OnCompressListener compressListener;

    private Luban(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        dir.mkdirs();
        return new Luban(dir);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.compressListener = listener;
        return this;
    }

    /**
     * 在后台压缩, 结果在主线程交给 OnCompressListener
     */
    public void launch() {
        if (compressListener != null) {
            compressListener.onStart();
        }
        asObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (compressListener != null) {
                            compressListener.onError(e);
                        }
                    }

                    @Override
                    public void onNext(File result) {
                        if (compressListener != null) {
                            compressListener.onSuccess(result);
                        }
                    }
                });
    }

    /**
     * 订阅时压缩, 发出压缩后的文件
     */
    public Observable<File> asObservable() {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compress();
            }
        });
    }

    private File compress() throws IOException {
        String path = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int maxSide = gear == THIRD_GEAR ? 1280 : 1920;
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Only powers of two are used, with a fixed quality of 60: a 5000 px long side at third
        // gear halves to 2500, then to 1250, which is within 1280, so inSampleSize is 4.
        while (longSide / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode image: " + path);
        }
        File out = new File(cacheDir, System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
