/*
 * init ignores its context and returns the shared instance; upload passes null as
 * UpDownloadUtils.upload's first argument.
 */
package cloud.upload;

import android.content.Context;

import com.dalsaza.whds.net.http.retrofit.updownload.UpDownloadUtils;
import com.dalsaza.whds.net.http.retrofit.updownload.UploadListener;

/**
 * Stand-in for the Aliyun OSS upload client, which cannot be had here. It stores the file on the
 * replacement server instead of a bucket, through the app's own UpDownloadUtils.upload (the server
 * names the stored file, so objectName is not kept); the file's URL goes to
 * UploadListener.onSuccess on the main thread, a failure to onFailure.
 */
public class AliYunUploader {

    private static AliYunUploader instance;

    public static synchronized AliYunUploader getInstance() {
        if (instance == null) {
            instance = new AliYunUploader();
        }
        return instance;
    }

    public AliYunUploader init(Context context) {
        return this;
    }

    public void upload(String objectName, String localPath, UploadListener listener) {
        UpDownloadUtils.upload(null, localPath, listener);
    }
}
