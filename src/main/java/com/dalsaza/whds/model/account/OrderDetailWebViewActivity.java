/*
 * Shows an order's detail page in a JavaScript-enabled web view and carries out the order's pay
 * and confirm actions natively. initView reads the page URL and order code from the intent and
 * configures the web view. requestPay runs the payment dialog and confirmOrder runs the
 * finish-order request, both for that order code. A finished payment or confirmation reloads the
 * page and posts a bus event.
 */
package com.dalsaza.whds.model.account;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.BaseWebView;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.request.OrderPayRequestEntity;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;

import pay.PayCallback;

public class OrderDetailWebViewActivity extends BaseActivity implements PayCallback {

    @Bind(R.id.bwv_commowebviewacvivity)
    BaseWebView mWebView;

    private String url;
    private String orderCode;
    boolean firstLoad = true;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_common_web_view);

    }

    @Override
    public void initView() {
        setBackTitle("订单详情");
        setLeftClickListener(new BackClickListener(this));
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            orderCode = getIntent().getStringExtra("orderCode");
            initWebView();
        }

    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void requestData() {
        if (checkNetwork()) {
            // An empty original URL means nothing has loaded yet, so the intent's URL is loaded;
            // otherwise the current page is refreshed in place.
            if (TextUtils.isEmpty(mWebView.getOriginalUrl())) {
                mWebView.loadUrl(url);
            } else {
                mWebView.reload();
            }
        } else {
            showNoNetwork();
        }
    }

    final void showNoNetwork() {
        showNoNetworkView(true);
    }

    final void hideNoNetwork() {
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
        // Back walks the web view's history first and closes the screen only when there is no
        // earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setIsBackEnable(true);
        mWebView.setShowLoading(true);
        initWebCache();
        // Page scripts reach this activity through the object exposed as notify, which needs
        // JavaScript enabled above.
        mWebView.addJavascriptInterface(new OrderDetailJsBridge(this), "notify");
        mWebView.setWebViewClient(new OrderDetailWebViewClient(this));
        mWebView.setWebChromeClient(new OrderDetailChromeClient(this));
    }

    private void initWebCache() {
        mWebView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MB application cache kept in the app's private
        // cache directory.
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
    }


    final void requestPay() {
        OrderPayRequestEntity entity = new OrderPayRequestEntity();
        entity.orderCode = orderCode;
        // This activity receives the pay callbacks onReady, onPayFailed and onFinish.
        PayDialogHelper.showPayDialog(getActivity(), getRequestTag(), entity, this);
    }

    final void confirmOrder() {
        PayDialogHelper.confirmOrderFinished(orderCode, getRequestTag(), this);
    }

    @Override
    public void onReady() {
        if (checkNetwork()) {
            showLoading(false);
        }
    }

    @Override
    public void onPayFailed(String msg, int status) {

        dismissLoading();
        ToastUtils.show(getActivity(), msg);
        if (801 == status)
            showAccountAbnormalDialog();
    }

    @Override
    public void onFinish() {
        dismissLoading();
        // The page is reloaded to show the new order state, and ORDER_PAY_FINISHED is posted.
        mWebView.reload();
        EventBusHelper.post("", OttoEventType.ORDER_PAY_FINISHED, "");
    }


    @Override
    public void onHttpRequestSuccess(String url, HttpContext context) {
        super.onHttpRequestSuccess(url, context);
        // Statuses other than 1 show the server's error and stop here. Only a successful
        // finish-order reply reloads the page and posts ORDER_CONFIRM.
        if (checkResponseStatus(context)) {
            switch (url) {
                case "/api/artGoodsController/setOrderStatusFinished":
                    mWebView.reload();
                    EventBusHelper.post("", OttoEventType.ORDER_CONFIRM, "");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext httpContext, Throwable error) {
        super.onHttpRequestFailed(url, httpContext, error);
        // Only a failed finish-order request shows a message here, the timeout text.
        if ("/api/artGoodsController/setOrderStatusFinished".equals(url)) {
            ToastUtils.show(getActivity(), R.string.string_netconnect_timeout);
        }
    }

    /**
     * Returns true only for status 1. Any other status, such as 0, shows the response's error text
     * as a toast and returns false.
     */
    private boolean checkResponseStatus(HttpContext context) {
        if (((BaseResponse) context.getResponseObject()).status == 1) {
            return true;
        } else {
            ToastUtils.show(getActivity(), ((BaseResponse) context.getResponseObject()).getError());
            return false;
        }
    }
}
