/*
 * Gives the order detail page a script channel. The page calls notifyOnAndroid with a JSON
 * message, which is parsed into a PageAction and dispatched by its type. The type closes the
 * activity, starts payment or confirms the order.
 */
package com.dalsaza.whds.model.account;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.entity.PageAction;

import pay.JsBridge;

class OrderDetailJsBridge extends JsBridge {
    final OrderDetailWebViewActivity activity;

    OrderDetailJsBridge(OrderDetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    @JavascriptInterface
    public String getSQNum() {
        // The page script always gets null from this call.
        return null;
    }

    @Override
    @JavascriptInterface
    public void notifyOnAndroid(final String data) {
        // 页面脚本在 JavaBridge 线程调用, 弹框和请求回到主线程
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleMessage(data);
            }
        });
    }

    /**
     * Only close_window, pay and confirmOrder trigger anything. Any other type, or the null
     * PageAction Gson returns for empty input, does nothing, while malformed JSON makes Gson throw
     * JsonSyntaxException on the UI thread.
     */
    void handleMessage(String data) {
        Logger.getMainLogger().error("JS:" + data);
        PageAction entity = new Gson().fromJson(data, PageAction.class);
        if (entity != null) {
            String type = entity.getType();
            if ("close_window".equals(type)) {
                this.activity.finish();
            } else if ("pay".equals(type)) {
                this.activity.requestPay();
            } else if ("confirmOrder".equals(type)) {
                this.activity.confirmOrder();
            }
        }
    }
}
