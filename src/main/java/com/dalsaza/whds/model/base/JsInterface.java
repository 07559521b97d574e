/*
 * Object exposed to page JavaScript that reads JSON messages from the page. A message whose type
 * is close_window closes the hosting activity; other types are ignored.
 */
package com.dalsaza.whds.model.base;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.entity.PageAction;

import pay.JsBridge;

class JsInterface extends JsBridge {
    final CommonWebViewActivity activity;

    JsInterface(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    @Override
    public void notifyOnAndroid(String json) {
        Logger.getAltLogger().error("JS:" + json);
        Gson gson = new Gson();
        PageAction entity = gson.fromJson(json, PageAction.class);
        // The null check covers JSON that Gson maps to no object, such as the literal null.
        if (entity != null && "close_window".equals(entity.getType())) {
            //退出当前WebView
            activity.finish();
        }
    }

    @JavascriptInterface
    @Override
    public String getSQNum() {
        // Always returns null to the page.
        return null;
    }
}
