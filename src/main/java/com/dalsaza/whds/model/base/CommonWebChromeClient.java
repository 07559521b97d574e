/*
 * Chrome client that logs page load progress and records full progress on the activity, and for
 * one URL type copies the page title into the activity's title. Progress reaching 100 sets
 * pageLoaded, which the web view client reads when the page finishes.
 */
package com.dalsaza.whds.model.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalsaza.whds.common.utils.Logger;

class CommonWebChromeClient extends WebChromeClient {
    final CommonWebViewActivity activity;

    CommonWebChromeClient(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Logger.getAltLogger().error(activity.logPrefix + "onProgressChanged newProgress : " + newProgress);
        // Only 100 sets the flag; lower values leave it as it was.
        if (newProgress == 100)
            activity.pageLoaded = true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (2 == activity.urlType)
            activity.setBackTitle(title);
    }
}
