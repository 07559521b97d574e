/*
 * Uploads a local file to the server's /upload endpoint or downloads a url into the app cache
 * directory, both through one OkHttp client on an RxJava io thread. transfer runs the blocking
 * call and emits into one stream: long[] {progress, size} pairs while a download is copied, then
 * one String with the uploaded file's url or the saved file's path. TransferSubscriber, on the
 * main thread, turns these into UploadListener calls. Any status outside 2xx and any exception end
 * in onFailure.
 */
package com.dalsaza.whds.net.http.retrofit.updownload;

import android.content.Context;
import android.net.Uri;

import com.dalsaza.whds.config.config.ClentConfig;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 文件上传(到服务器 /upload, 返回文件的 url)和下载(到应用缓存目录)
 */
public class UpDownloadUtils {

    private static final OkHttpClient client = new OkHttpClient();

    public static void upload(Context context, String localPath, UploadListener listener) {
        File file = new File(localPath);
        // The file name is percent-encoded into the query, and the body is the raw file bytes.
        Request request = new Request.Builder()
                .url(ClentConfig.BASE_URL + "/upload?name=" + Uri.encode(file.getName()))
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        transfer(request, null, listener);
    }

    public static void download(Context context, String url, UploadListener listener) {
        // The cache file is named after the url's last path segment, so two urls ending alike
        // write to the same file.
        File target = new File(context.getCacheDir(), Uri.parse(url).getLastPathSegment());
        transfer(new Request.Builder().url(url).build(), target, listener);
    }

    private static void transfer(final Request request, final File target, UploadListener listener) {
        // Runs on the caller's thread before the request is subscribed, unlike every later
        // callback, which arrives on the main thread.
        listener.onStart();
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // try-with-resources closes the response, and so its body, on every path,
                // including the throw below.
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    if (target == null) {
                        // An upload's reply must be JSON with a string field "url"; a missing
                        // field throws JSONException, which ends in onFailure.
                        subscriber.onNext(new JSONObject(response.body().string()).getString("url"));
                    } else {
                        // OkHttp gives -1 when the length is unknown, and every progress call then
                        // carries size -1.
                        long size = response.body().contentLength();
                        long progress = 0;
                        byte[] buffer = new byte[8192];
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                            for (int n; (n = in.read(buffer)) != -1; ) {
                                out.write(buffer, 0, n);
                                progress += n;
                                // One progress event per read: a 20000-byte body read in full
                                // 8192-byte buffers gives 8192, 16384, 20000.
                                subscriber.onNext(new long[]{progress, size});
                            }
                        }
                        subscriber.onNext(target.getAbsolutePath());
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TransferSubscriber(listener, target));
    }

    private static class TransferSubscriber extends Subscriber<Object> {
        private final UploadListener listener;
        private final File target;

        TransferSubscriber(UploadListener listener, File target) {
            this.listener = listener;
            this.target = target;
        }

        @Override
        public void onNext(Object value) {
            // Only downloads emit long[], so target is non-null whenever this branch runs.
            if (value instanceof long[]) {
                listener.onProgress(((long[]) value)[0], ((long[]) value)[1], target.getAbsolutePath());
            } else {
                listener.onSuccess((String) value);
            }
        }

        /**
         * Nothing to do here, because success was already reported through the String in onNext.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            listener.onFailure(e instanceof Exception ? (Exception) e : new Exception(e));
        }
    }
}
