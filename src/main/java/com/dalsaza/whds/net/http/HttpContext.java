/*
 * RequestSubscriber sets this in onNext or onError and passes the same instance to every listener
 * callback of that request.
 */
package com.dalsaza.whds.net.http;

/**
 * 一次请求的结果，交给 RequestListener
 */
public class HttpContext {

    /**
     * 成功时为解析后的返回实体，失败时为带错误信息的 BaseResponse
     */
    private Object responseObject;

    public Object getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(Object responseObject) {
        this.responseObject = responseObject;
    }
}
