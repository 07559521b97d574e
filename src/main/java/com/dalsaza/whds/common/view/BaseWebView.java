/*
 * Wraps a WebView with two overlay children, a thin horizontal progress bar and a full-size error
 * view, both pinned at the top-left through AbsoluteLayout params. Its own WebViewClient records
 * whether the current load failed and sets the error view's visibility when the page finishes. Its
 * WebChromeClient drives the progress bar. The two flags set through the setters are read on every
 * key press and every progress callback, so a change takes effect on the next event.
 */
package com.dalsaza.whds.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * WebView 基类: 顶部加载进度条(setShowLoading), 返回键后退(setIsBackEnable),
 * 加载失败时显示异常页, 点击重新加载。调用者设置自己的 WebViewClient / WebChromeClient 时由其接管。
 */
public class BaseWebView extends WebView {

    /**
     * Read in onKeyDown. It is false by default, so the back key goes to the default handling
     * until a caller turns it on.
     */
    private boolean isBackEnable;
    private boolean showLoading;
    /**
     * Cleared when a page starts, set on any load error, and read when the page finishes, so it
     * carries the result of one load to onPageFinished.
     */
    private boolean loadFailed;

    private ProgressBar progressBar;
    private CommonExceptionView errorView;

    public BaseWebView(Context context) {
        super(context);
        initView(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        // Three density-independent pixels, e.g. 6 px on a screen with density 2.0; the cast
        // truncates any fraction.
        int barHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, 0, 0));

        errorView = new CommonExceptionView(context);
        errorView.getExceptionTextView().setText("加载失败, 点击重新加载");
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new WebViewReloadListener(this));
        addView(errorView, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));

        setWebViewClient(new BaseWebViewClient());
        setWebChromeClient(new BaseWebChromeClient());
    }

    public void setIsBackEnable(boolean isBackEnable) {
        this.isBackEnable = isBackEnable;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when it is enabled and there is history to return to; otherwise
        // the key falls through to the default handling.
        if (isBackEnable && keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class BaseWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same view and reported as handled, so links stay
            // inside it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadFailed = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            loadFailed = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            errorView.setVisibility(loadFailed ? View.VISIBLE : View.GONE);
        }
    }

    private class BaseWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            // The bar shows only while loading display is on and progress is below 100, e.g. 40
            // shows it at 40% and 100 hides it.
            progressBar.setVisibility(showLoading && newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }
}
