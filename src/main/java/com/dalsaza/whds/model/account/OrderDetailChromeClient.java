/*
 * Watches page load progress in the order detail WebView and sets the activity's firstLoad flag
 * once progress reaches 100. OrderDetailWebViewClient reads that flag in onPageFinished to choose
 * between hiding and showing the no-network view.
 */
package com.dalsaza.whds.model.account;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalsaza.whds.common.utils.Logger;

class OrderDetailChromeClient extends WebChromeClient {
    final OrderDetailWebViewActivity activity;

    OrderDetailChromeClient(OrderDetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        Logger.getAltLogger().error("onProgressChanged newProgress : " + newProgress);
        if (newProgress == 100) {
            this.activity.firstLoad = true;
        }
    }
}
