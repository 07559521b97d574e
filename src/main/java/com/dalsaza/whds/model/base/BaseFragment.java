/*
 * Base for the app's fragments: onCreateView inflates a shell with a title bar, content area,
 * empty text and exception view, then runs the subclass hooks. Loading uses a dialog that appears
 * only after a one-second timer, request callbacks arrive through RequestListener, and
 * onFirstVisible fires once when the view exists and the page is visible. Requests, the loading
 * timer and ButterKnife bindings are released in onDestroy.
 */
package com.dalsaza.whds.model.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DialogUtil;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.NetworkUtils;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.view.CommonDialog;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.common.view.CustomTittleView;
import com.dalsaza.whds.net.http.HttpContext;
import com.dalsaza.whds.net.http.RequestListener;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;

/**
 * fragment基类, 与 BaseActivity 相同的公共方法: 依次执行 setLayout, initView, bindListeners, requestData
 */
public abstract class BaseFragment extends Fragment implements RequestListener {

    /**
     * activity and mContext are set in onAttach and stay null before it.
     */
    public Activity activity;
    protected Context mContext;
    ProgressDialog progressDialog;

    private View rootView;
    private ViewGroup contentView;
    private CustomTittleView titleBar;
    private CommonExceptionView exceptionView;
    private TextView emptyView;
    private Subscription subscription;
    private String pageId;
    /**
     * Guards onFirstVisible so it runs at most once per instance.
     */
    private boolean firstVisibleDone = false;
    private Handler handler = new FragmentHandler(this);
    /**
     * The instance's toString serves as the tag that getRequestTag hands out and onDestroy cancels
     * by.
     */
    private String requestTag = toString();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base, container, false);
        contentView = rootView.findViewById(R.id.fragment_content);
        titleBar = rootView.findViewById(R.id.title_bar);
        exceptionView = rootView.findViewById(R.id.cev_base_exception);
        emptyView = rootView.findViewById(R.id.tv_base_empty);
        // Retry listener installed before setLayout, so a subclass can still replace it;
        // showErrorView replaces it too.
        exceptionView.setOnClickListener(new FragmentRetryClickListener(this));
        setLayout();
        initView();
        bindListeners();
        requestData();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkFirstVisible();
    }

    /**
     * Called from three callbacks because any of them may be the last condition to turn true: view
     * created, visible hint set, or fragment unhidden.
     */
    private void checkFirstVisible() {
        // rootView is non-null only after onCreateView, so a visible hint set before the view
        // exists is picked up later by onActivityCreated.
        if (!firstVisibleDone && rootView != null && getUserVisibleHint() && !isHidden()) {
            firstVisibleDone = true;
            onFirstVisible();
        }
    }

    // ==============================子类的初始化步骤==============================
    public void setLayout() {
    }

    public void initView() {
    }

    public void bindListeners() {
    }

    public void requestData() {
    }

    /** 第一次对用户可见 */
    protected void onFirstVisible() {
    }

    /** 异常页点击重试 */
    public void onRetry() {
    }

    /** 防抖动点击 */
    public void onViewClick(int viewId) {
    }

    /**
     * 子类布局放在 fragment_content 中
     */
    protected void setContentLayout(int layoutResID) {
        // Inflates into fragment_content and binds ButterKnife over the whole root, so @Bind
        // fields resolve only after this call.
        LayoutInflater.from(getActivity()).inflate(layoutResID, contentView, true);
        ButterKnife.bind(this, rootView);
    }

    public void setTitle(String title) {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setCenterText(title);
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking runs only when a subclass set pageId; start and end are paired in onResume
        // and onPause.
        if (pageId != null) {
            EventTracker.trackPageStart(getActivity(), false, pageId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pageId != null) {
            EventTracker.trackPageEnd(getActivity(), false, pageId);
        }
    }

    public String getRequestTag() {
        return requestTag;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(getActivity());
    }

    // ==============================加载, 空页面, 异常页==============================
    public void showLoading(boolean cancelable) {
        // The dialog is built once with the first cancelable value; later calls reuse it, so their
        // cancelable argument has no effect.
        if (progressDialog == null) {
            progressDialog = DialogUtil.createProgressDialog(getActivity(), cancelable);
        } else {
            // On reuse, any pending timer is cancelled and the dialog dismissed before a new timer
            // starts, so two calls never leave two timers.
            dismissLoading();
        }
        // The dialog is handed to FragmentProgressShower only after one second; a dismissLoading
        // within that second unsubscribes the timer, so a fast request never reaches it.
        subscription = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FragmentProgressShower(this));
    }

    public void dismissLoading() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** 隐藏空页面和异常页 */
    public void initLoadingView() {
        showContent();
    }

    public void showContent() {
        exceptionView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    public void showEmptyView(String text) {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(text);
        // Drawables are cleared so an icon from the two-argument overload does not stay on a later
        // text-only empty view.
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public void showEmptyView(String text, int drawableRes) {
        showEmptyView(text);
        // The icon goes on top of the text; the first call already cleared the others.
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }

    public void showErrorView(int iconRes, String text, View.OnClickListener clickListener) {
        exceptionView.setVisibility(View.VISIBLE);
        exceptionView.getExceptionIcon().setBackgroundResource(iconRes);
        exceptionView.getExceptionTextView().setText(text);
        // Replaces the retry listener set in onCreateView with the caller's.
        exceptionView.setOnClickListener(clickListener);
    }

    public void showNoNetworkView(boolean retry) {
        exceptionView.setVisibility(View.VISIBLE);
        exceptionView.getExceptionIcon().setBackgroundResource(R.drawable.icon_nonet);
        exceptionView.getExceptionTextView().setText(getString(R.string.string_netconnect_nonet));
        // With retry false the current click listener is left as is, which may be one set earlier
        // by showErrorView.
        if (retry) {
            exceptionView.setOnClickListener(new FragmentRetryClickListener(this));
        }
    }

    // ==============================防抖动==============================
    protected void bindDebouncedIdClicks(int... ids) {
        for (int id : ids) {
            // Each id must exist under rootView; throttleFirst passes the first click and drops
            // the rest for 1000 ms, so taps at 0, 300 and 1200 ms deliver 0 and 1200.
            RxView.clicks(rootView.findViewById(id))
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new FragmentIntAction(this, id));
        }
    }

    public void showAccountAbnormalDialog() {
        // Login data is cleared before the dialog is built, so the user is logged out whatever
        // they tap.
        PrefsStore.clearLoginData(getActivity());

        CommonDialog dialog = new CommonDialog(getActivity(), CommonDialog.CommonDialogViewType.ONE);
        // Only a single confirm button is active, and outside taps do not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitleAndContent("账号异常", "您的账号出现异常，为了您的资金安全请重新登录");
        dialog.getConfirmButton().setText("知道了");
        dialog.getLeftButton().setVisibility(View.GONE);
        dialog.getConfirmButton().setOnClickListener(new FragmentLoginDialogClickListener(this, dialog));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request made with this fragment's tag, stops a pending loading timer and
        // unbinds the views bound in setContentLayout.
        RequestUtils.cancleRelativeRequest(getRequestTag());
        dismissLoading();
        ButterKnife.unbind(this);
    }

    @Override
    public void onHttpRequestBegin(String tag) {
    }

    /** An answer replaces what the empty view stood for: subclasses show it again after super when the page is empty. */
    @Override
    public void onHttpRequestSuccess(String tag, HttpContext context) {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onHttpRequestFailed(String tag, HttpContext context, Throwable t) {
    }

    @Override
    public void onHttpRequestComplete(String tag, HttpContext context) {
    }

    @Override
    public void onHttpRequestCancel(String tag, HttpContext context) {
    }

    @Override
    public void onHttpResponseCodeException(String tag, HttpContext context, int responseCode) {
        if (801 == responseCode) {
            // 801 is the account-abnormal status; it is posted to handler as message 0 rather than
            // acted on here, and other codes are ignored.
            handler.sendEmptyMessage(0);
        }
    }
}
