package com.dalsaza.whds.model.base;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsaza.whds.common.utils.Logger;

class CommonWebViewClient extends WebViewClient {
    final CommonWebViewActivity activity;

    CommonWebViewClient(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.getAltLogger().error(activity.logPrefix + "onPageStarted " + url);
        activity.showLoading(true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.getAltLogger().error(activity.logPrefix + "shouldOverrideUrlLoading " + url);
        // Every link is loaded in this same WebView, once: here, so the WebView does not load it too.
        activity.mWebView.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.getAltLogger().error(activity.logPrefix + "onReceivedError");
        // Marks the load as failed, so onPageFinished shows the load error instead of the
        // page.
        activity.pageLoaded = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.getAltLogger().error(activity.logPrefix + "onPageFinished");
        // pageLoaded is set true when progress reaches 100 and false on an error, so the outcome
        // depends on which of those happened last.
        if (activity.pageLoaded)
            activity.showPage();
        else
            activity.showLoadError();
        // The loading indicator is dismissed on both paths.
        activity.dismissLoading();
    }
}
