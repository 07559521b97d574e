/*
 * Shows a web page full screen. The address comes from the "url" intent extra, the title bar is
 * hidden, and the BaseWebView is set up with JavaScript, back navigation, a loading indicator and
 * a script bridge.
 */
package com.dalsaza.whds.model.task.activities;

import android.annotation.SuppressLint;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.BaseWebView;
import com.dalsaza.whds.model.base.BaseActivity;

/**
 *
 * 加载html5页面
 */
public class ProductDetailWebViewActivity extends BaseActivity {

    @Bind(R.id.bwv_commowebviewacvivity)
    BaseWebView mWebView;

    @Override
    public void setLayout() {
        this.setContentView(R.layout.activity_common_web_view);
    }

    @Override
    public void initView() {
        hideTitleBar();
        String url = getIntent().getStringExtra("url");
        // A missing "url" extra leaves url null when it is passed to loadUrl.
        mWebView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void bindListeners() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setIsBackEnable(true);
        mWebView.setShowLoading(true);
        // Page scripts reach the ProductDetailJsBridge object under the name "notify", which needs
        // the JavaScript setting above.
        mWebView.addJavascriptInterface(new ProductDetailJsBridge(this), "notify");
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onViewClick(int viewId) {

    }

}
