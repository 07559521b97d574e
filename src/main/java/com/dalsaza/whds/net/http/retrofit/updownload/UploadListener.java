/*
 * Callbacks for one UpDownloadUtils transfer: onStart, any onProgress calls, then onSuccess or
 * onFailure.
 */
package com.dalsaza.whds.net.http.retrofit.updownload;

/**
 * 上传/下载的进度回调, 在主线程执行
 */
public interface UploadListener {

    void onStart();

    void onProgress(long progress, long size, String path);

    /** 上传时为文件的 url, 下载时为本地路径 */
    void onSuccess(String path);

    void onFailure(Exception e);
}
