/*
 * JavaScript bridge for the page in ProductDetailWebViewActivity. Strings the page sends through
 * notifyOnAndroid are passed unchanged to SchemeRouter for in-app routing.
 */
package com.dalsaza.whds.model.task.activities;

import android.webkit.JavascriptInterface;

import com.dalsaza.whds.common.utils.SchemeRouter;

import pay.JsBridge;

class ProductDetailJsBridge extends JsBridge {
    final ProductDetailWebViewActivity activity;

    ProductDetailJsBridge(ProductDetailWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * This annotation is what exposes the method to page scripts on Android API 17 and above.
     */
    @JavascriptInterface
    @Override
    public void notifyOnAndroid(String data) {
        SchemeRouter.route(activity.getActivity(), data);
    }

    @Override
    public String getSQNum() {
        return null;
    }

}
