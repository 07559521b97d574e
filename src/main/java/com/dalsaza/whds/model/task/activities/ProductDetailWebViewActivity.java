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
    public void play() {
        this.setContentView(R.layout.activity_common_web_view);
    }

    @Override
    public void pause() {
        hideTitleBar();
        String url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void stop() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setIsBackEnable(true);
        mWebView.setShowLoading(true);
        mWebView.addJavascriptInterface(new ProductDetailJsBridge(this), "notify");
    }

    @Override
    public void next() {

    }

    @Override
    public void previous() {

    }

    @Override
    public void seekTo(int position) {

    }

}
