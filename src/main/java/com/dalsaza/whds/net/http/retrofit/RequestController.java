/*
 * Keeps one process-wide map of running RequestSubscribers keyed by tag plus url, so a screen can
 * cancel one request or all requests under its tag; each subscriber removes itself when it ends.
 */
package com.dalsaza.whds.net.http.retrofit;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 请求控制：按 tag + url 保存进行中的请求，用于取消
 */
public class RequestController {

    private static final RequestController instance = new RequestController();

    private final ConcurrentHashMap<String, RequestSubscriber> requests = new ConcurrentHashMap<String, RequestSubscriber>();

    public static RequestController getInstance() {
        return instance;
    }

    /**
     * A key already present is replaced without cancelling the old subscriber; the old one's
     * finishRequest then leaves the new one in place.
     */
    public void addRequest(String key, RequestSubscriber subscriber) {
        requests.put(key, subscriber);
    }

    /**
     * 取消并移除一个请求
     */
    public void removeRequest(String key) {
        RequestSubscriber subscriber = requests.remove(key);
        if (subscriber != null) {
            subscriber.cancel();
        }
    }

    /**
     * 取消 tag 下的全部请求（key 以 tag 开头）
     */
    public void removeAllRelativeRequest(String tag) {
        for (String key : requests.keySet()) {
            // Plain prefix match, so tag "A" also cancels keys of tag "AB"; a null tag matches
            // keys starting with "null".
            if (key.startsWith(String.valueOf(tag))) {
                removeRequest(key);
            }
        }
    }

    /**
     * 请求结束时移除，key 已被同名的新请求占用时保留新请求
     */
    void finishRequest(String key, RequestSubscriber subscriber) {
        requests.remove(key, subscriber);
    }
}
