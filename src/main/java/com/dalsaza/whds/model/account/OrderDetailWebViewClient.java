package com.dalsaza.whds.model.account;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsaza.whds.common.utils.Logger;

/**
 * Drives the loading indicator and retry logic for the order detail page.
 */
class OrderDetailWebViewClient extends WebViewClient {
    final OrderDetailWebViewActivity activity;

    OrderDetailWebViewClient(OrderDetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        Logger.getAltLogger().error("onPageStarted " + url);
        this.activity.showLoading(true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        Logger.getAltLogger().error("shouldOverrideUrlLoading " + s);
        // Every link is logged and loaded into the activity's WebView; true keeps the WebView from
        // loading it a second time.
        this.activity.mWebView.loadUrl(s);
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s2) {
        Logger.getAltLogger().error("onReceivedError");
        // Clearing firstLoad makes the next onPageFinished show the no-network view instead of retrying.
        this.activity.firstLoad = false;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        Logger.getAltLogger().error("onPageFinished");
        // firstLoad is true only if the chrome client saw progress 100 and no error has cleared it
        // since.
        if (this.activity.firstLoad) {
            this.activity.hideNoNetwork();
        } else {
            this.activity.showNoNetwork();
        }
        // The loading indicator is hidden on both branches.
        this.activity.dismissLoading();
    }
}
