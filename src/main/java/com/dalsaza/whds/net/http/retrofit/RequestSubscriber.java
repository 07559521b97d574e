/*
 * Relays one RxJava request's events to a RequestListener and unregisters itself from
 * RequestController under tag + url when the request completes or fails. Success runs onStart,
 * onNext, onCompleted; failure runs onStart, onError; cancel stops further events and reports a
 * cancel instead.
 */
package com.dalsaza.whds.net.http.retrofit;

import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.net.http.HttpContext;
import com.dalsaza.whds.net.http.RequestListener;

import rx.Subscriber;

/**
 * 把一次请求的事件转给 RequestListener，回调的第一个参数是接口路径 url
 */
public class RequestSubscriber extends Subscriber<BaseResponse> {

    /**
     * 账号异常
     */
    private static final int CODE_ACCOUNT_ABNORMAL = 801;

    private final String tag;
    private final String url;
    private final RequestListener listener;
    private final HttpContext context = new HttpContext();

    public RequestSubscriber(String tag, String url, RequestListener listener) {
        this.tag = tag;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        if (listener != null) {
            listener.onHttpRequestBegin(url);
        }
    }

    @Override
    public void onNext(BaseResponse response) {
        context.setResponseObject(response);
        if (listener != null) {
            // A status of 801 is reported as a code exception first, and the success callback
            // still follows for the same response.
            if (response != null && response.status == CODE_ACCOUNT_ABNORMAL) {
                listener.onHttpResponseCodeException(url, context, CODE_ACCOUNT_ABNORMAL);
            }
            listener.onHttpRequestSuccess(url, context);
        }
    }

    @Override
    public void onCompleted() {
        if (listener != null) {
            listener.onHttpRequestComplete(url, context);
        }
        RequestController.getInstance().finishRequest(tag + url, this);
    }

    @Override
    public void onError(Throwable e) {
        BaseResponse response = new BaseResponse();
        // Some throwables carry no message; toString then still gives at least the class name for
        // the error text.
        response.setError(e.getMessage() != null ? e.getMessage() : e.toString());
        context.setResponseObject(response);
        if (listener != null) {
            // Failed is always followed by complete, so the listener can put cleanup for both
            // outcomes in onHttpRequestComplete.
            listener.onHttpRequestFailed(url, context, e);
            listener.onHttpRequestComplete(url, context);
        }
        RequestController.getInstance().finishRequest(tag + url, this);
    }

    /**
     * 取消请求，已结束的请求不再回调
     */
    public void cancel() {
        if (!isUnsubscribed()) {
            unsubscribe();
            if (listener != null) {
                listener.onHttpRequestCancel(url, context);
            }
        }
    }
}
