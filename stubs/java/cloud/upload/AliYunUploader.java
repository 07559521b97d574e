package cloud.upload;

import android.content.Context;
import android.net.Uri;

import com.dalsaza.whds.config.config.ClentConfig;
import com.dalsaza.whds.net.http.retrofit.updownload.UploadListener;

import org.json.JSONObject;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the Aliyun OSS upload client, which cannot be had here. It stores the file on the
 * replacement server instead of a bucket: POST ClentConfig.BASE_URL + "/upload?name=" + objectName
 * with the raw bytes; the reply JSON's "url" is handed to UploadListener.onSuccess on the main
 * thread, a failure to onFailure.
 */
public class AliYunUploader {

    private static AliYunUploader instance;

    private final OkHttpClient client = new OkHttpClient();

    public static synchronized AliYunUploader getInstance() {
        if (instance == null) {
            instance = new AliYunUploader();
        }
        return instance;
    }

    public AliYunUploader init(Context context) {
        return this;
    }

    public void upload(final String objectName, final String localPath, final UploadListener listener) {
        listener.onStart();
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                Request request = new Request.Builder()
                        .url(ClentConfig.BASE_URL + "/upload?name=" + Uri.encode(objectName))
                        .post(RequestBody.create(MediaType.parse("application/octet-stream"), new File(localPath)))
                        .build();
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new Exception("HTTP " + response.code());
                    }
                    return new JSONObject(response.body().string()).getString("url");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFailure(e instanceof Exception ? (Exception) e : new Exception(e));
                    }

                    @Override
                    public void onNext(String url) {
                        listener.onSuccess(url);
                    }
                });
    }
}
