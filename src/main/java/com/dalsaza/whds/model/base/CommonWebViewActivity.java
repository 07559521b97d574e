/*
 * Activity that shows a web page in a BaseWebView, taking the URL and a page type from the
 * launching intent. initView reads the extras, configures the web view and picks the title bar
 * setup from the type. requestData then loads the URL on the first call and reloads on later
 * calls, or shows the no-network view when there is no connection. The web view and chrome clients
 * built in setUpWebView receive this activity, and showPage and showLoadError switch between the
 * page and the error view.
 */
package com.dalsaza.whds.model.base;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.BaseWebView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * <h1>所有支持使用webview实现的页面</h1><br>
 * 使用intent传递url、页面类型
 */
public class CommonWebViewActivity extends BaseActivity {
    @Bind(R.id.bwv_commowebviewacvivity)
    BaseWebView mWebView;

    boolean pageLoaded = true;
    String logPrefix = "jdoe  ";

    private String currentUrl;
    /**
     * Page type from the intent: 0 hides the title bar, 1 shows a fixed title with a throttled
     * back icon, 2 shows the webTitleName extra; other values leave the bar unchanged.
     */
    int urlType;

    @Override
    public void setLayout() {

        setContentView(R.layout.activity_common_web_view);

    }

    @Override
    public void initView() {
        // Without an intent, currentUrl stays null, the web view is never configured and urlType
        // keeps 0, so the title bar is hidden.
        if (getIntent() != null) {
            currentUrl = getIntent().getStringExtra("url");
            urlType = getIntent().getIntExtra("paramsurltype", 0);
            setUpWebView();
        }
        switch (urlType) {
            case 0:
                hideTitleBar();
                break;
            case 1:
                getCenterView().setText("提现");
                setLeftIcon(R.drawable.icon_back_black);
                // throttleFirst lets only the first click in each 400 ms window through, so a
                // quick double tap triggers a single back action.
                RxView.clicks(getLeftView()).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BackPressedCallback(this));
                break;
            case 2:
                // An empty or missing title extra leaves the current title bar text untouched.
                String webTitleName = getIntent().getStringExtra("webTitleName");
                if (!TextUtils.isEmpty(webTitleName)) {
                    setBackTitle(webTitleName);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void bindListeners() {

    }


    @Override
    public void requestData() {
        if (checkNetwork()) {
            // getOriginalUrl is empty until a page has loaded, so the first call loads currentUrl
            // and later calls reload the current page, which may differ after in-page navigation.
            if (TextUtils.isEmpty(mWebView.getOriginalUrl())) {
                mWebView.loadUrl(currentUrl);
            } else {
                mWebView.reload();
            }
        } else {
            showLoadError();
        }
    }

    /**
     * Replaces the page with the no-network view and turns the title bar into a plain back button,
     * clearing any title that was shown.
     */
    final void showLoadError() {
        showNoNetworkView(true);
        setBackTitle("");
        setLeftText("返回");
        setLeftClickListener(new BackClickListener(this));
    }


    final void showPage() {
        // Type 2 keeps its title bar because it carries the page title; for types 0 and 1 only the
        // web content stays visible.
        if (urlType != 2) {
            hideTitleBar();
        }
        hideExceptionView();
    }


    @Override
    public void initOthers() {

    }


    @Override
    public void onViewClick(int viewId) {

    }

    @Override
    public void onBackPressed() {
        // Back first walks the web history and closes the activity only when there is no earlier
        // page left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView() {


        // JavaScript must be enabled for page scripts to reach the "notify" interface registered
        // below.
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setIsBackEnable(true);

        mWebView.setShowLoading(true);


        configureWebCache();
        // exposed to page scripts as "notify"
        mWebView.addJavascriptInterface(new JsInterface(this), "notify");


        // Both clients hold this activity, which they need in order to call its page and error
        // hooks.
        mWebView.setWebViewClient(new CommonWebViewClient(this));
        mWebView.setWebChromeClient(new CommonWebChromeClient(this));
    }


    private void configureWebCache() {
        mWebView.getSettings().setDomStorageEnabled(true);

        // 8MB
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);

        // App cache files go into this app's own cache directory.
        String appCachePath = getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
    }
}
