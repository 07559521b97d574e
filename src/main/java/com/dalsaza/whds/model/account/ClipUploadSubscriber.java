/*
 * Starts an upload for each string the stream emits, passing the string to UpDownloadUtils along
 * with a ClipUploadListener that holds this subscriber and that string. The completion and error
 * events of the stream itself do nothing.
 */
package com.dalsaza.whds.model.account;

import com.dalsaza.whds.net.http.retrofit.updownload.UpDownloadUtils;

import rx.Subscriber;

class ClipUploadSubscriber extends Subscriber<String> {

    final ClipActivity clipActivity;

    ClipUploadSubscriber(ClipActivity clipActivity) {
        this.clipActivity = clipActivity;
    }

    @Override // rx.Observer
    public void onCompleted() {
    }

    @Override // rx.Observer
    public void onError(Throwable th) {
    }

    @Override // rx.Observer
    public void onNext(String str) {
        uploadFile(str);
    }

    public void uploadFile(String str) {
        UpDownloadUtils.upload(this.clipActivity.getActivity(), str, new ClipUploadListener(this, str));
    }
}
