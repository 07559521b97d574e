/*
 * A click handler that reloads the web view it was built with, whichever view was clicked.
 */
package com.dalsaza.whds.common.view;

import android.view.View;

/**
 * 重新加载鉴听器
 * 
 *
 */
class WebViewReloadListener implements View.OnClickListener {

    final BaseWebView webView;

    WebViewReloadListener(BaseWebView _webView) {
        webView = _webView;
    }

    @Override
    public void onClick(View v) {
        webView.reload();
    }
}
