/*
 * Base screen that wraps each subclass layout in a shared frame with a title bar, a content
 * container and an exception view. onCreate picks an action-bar theme or a title-less window,
 * installs the activity_base frame and registers the intent's event code with IntentBus. It then
 * calls setLayout, initView, bindListeners, requestData and initOthers in that order. Subclass
 * views reach the container through the overridden setContentView, which also runs Butter Knife
 * binding. The loading dialog waits on a one-second timer, and HTTP response code 801 goes to a
 * handler. onDestroy completes the IntentBus event, cancels tagged requests, unbinds views and
 * dismisses loading.
 */
package com.dalsaza.whds.model.base;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ActionBarUtils;
import com.dalsaza.whds.common.utils.Bus.IntentBus;
import com.dalsaza.whds.common.utils.DialogUtil;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.NetworkUtils;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ScreenUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.CommonDialog;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.common.view.CustomTittleView;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.net.http.HttpContext;
import com.dalsaza.whds.net.http.RequestListener;
import com.jakewharton.rxbinding.view.RxView;

import rx.android.schedulers.AndroidSchedulers;

import pay.InitSteps;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * activity基类
 *
 */
public abstract class BaseActivity extends FragmentActivity implements InitSteps, RequestListener {

    /**
     * Container for subclass views, filled in by initBaseViews during onCreate; setContentView
     * called before that point fails on null.
     */
    private ViewGroup contentView = null;

    /**
     * Set to this in onCreate and returned by getActivity, so it is null until onCreate runs.
     */
    public Activity activity;

    /**
     * Error page from the base frame. initBaseViews gives it a retry click listener, which
     * showExceptionView and showNoNetworkView(true) replace.
     */
    private CommonExceptionView exceptionView;
    /**
     * Created on the first showLoading call and reused afterwards, so the cancelable flag passed
     * to later calls has no effect.
     */
    ProgressDialog progressDialog;

    /**
     * Passed to EventTracker on resume and pause; enableTrackingWithName sets it false so that
     * pageName is used instead of the class name.
     */
    private boolean useClassName = true;

    /**
     * 是否启用动态统计api, 默认不启用
     */
    private boolean trackingEnabled = false;

    private String pageName;
    /**
     * Pending one-second timer from showLoading. dismissLoading unsubscribes it, so a dismissed
     * load never reaches ActivityProgressShower.
     */
    private Subscription subscription;
    private CustomTittleView titleBar;
    /**
     * This instance's toString, taken once at construction; cancelRequests uses it to find the
     * requests to cancel.
     */
    private String requestTag = toString();

    private boolean cancelRequestsOnDestroy = true;
    /**
     * Receives an empty message 0 from onHttpResponseCodeException when the response code is 801.
     */
    private Handler handler = new ActivityHandler(this);

    // 依次执行子类的初始化步骤
    private void initComponents() {

        setLayout();

        initView();

        bindListeners();

        requestData();

        initOthers();
    }

    // 初始化步骤的默认实现, 子类按需重写
    @Override
    public void setLayout() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindListeners() {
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

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置头部
        if (ScreenUtils.shouldUseActionBar()) {
            // The theme is set before super.onCreate so the window is built with it.
            setTheme(R.style.MeiXTheme);
            initActionBar(getActionBar());
        } else {
            // Window features must be requested before any content is set, so this comes before
            // setContentLayout.
            requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
        }
        super.onCreate(savedInstanceState);

        /** 保存当前的activity变量 **/
        activity = this;
        setContentLayout(R.layout.activity_base);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        contentView = findViewById(R.id.activity_content);

        // Either extra is null when the intent lacks it; onDestroy completes the same eventCode.
        IntentBus.getInstance().setCurrentViewID(getIntent().getStringExtra("eventCode"), toString(), getIntent().getStringExtra("parenteventcode"));

        // Runs after the base views exist, so subclass steps may use the title bar and content
        // container.
        initComponents();
        Logger.getMainLogger().error("TAG: " + requestTag);
    }

    private void initActionBar(ActionBar actionbar) {
        // getActionBar returns null when the window has no action bar, in which case nothing is
        // configured.
        if (actionbar != null) {
            ActionBarUtils.setUpIndicator(actionbar, getResources().getDrawable(R.drawable.menu_arrow));
            ActionBarUtils.setHomeButtonEnabled(actionbar, true);
            actionbar.setDisplayOptions(0);
            ActionBarUtils.setHomeAsUpEnabled(actionbar, true);
        }
    }

    /**
     * Adds the view to the content container instead of replacing the window content, keeping the
     * title bar and exception view. Butter Knife binds again on each call.
     */
    @Override
    public void setContentView(View view) {
        contentView.addView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates against contentView so the layout root's parameters are resolved for that
        // parent, but without attaching, because the View overload adds the view and binds.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, contentView, false));
    }

    public View getContentView() {
        return contentView;
    }

    public void remove(View view) {
        contentView.removeView(view);
    }

    /**
     * set rootviewgroup with basetitle view
     *
     * @param layoutResID
     */
    protected void setContentLayout(int layoutResID) {
        // Calls the superclass version to bypass the override above, making layoutResID the whole
        // window; this must precede any subclass setContentView.
        super.setContentView(layoutResID);
        initBaseViews();
    }

    private void initBaseViews() {
        this.contentView = findViewById(R.id.activity_content);
        this.titleBar = findViewById(R.id.title_bar);
        this.titleBar.setViewBackgroundColor(getResources().getColor(R.color.color_tittle_bg));
        this.exceptionView = findViewById(R.id.cev_base_exception);
        this.exceptionView.setOnClickListener(new ActivityRetryClickListener(this));
        this.titleBar.setViewBackgroundResource(R.drawable.oneline_downbkg_white);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 获取版本名, 获取失败时返回空字符串
     *
     * @return
     */
    protected String getVersionName() {
        PackageManager packageManager = getPackageManager();
        String versionName;
        try {
            versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    /**
     * If a fragment with this tag already exists, that instance is reused and the passed one is
     * discarded. The back-stack entry is named by the class's toString, which is "class " plus its
     * full name.
     */
    @SuppressLint("NewApi")
    protected void addFragment(Fragment fragment, String tag, int layoutId) {
        FragmentManager fm = getSupportFragmentManager();

        Fragment notelist = fm.findFragmentByTag(tag);
        FragmentTransaction transaction = fm.beginTransaction();
        if (notelist != null) {
            fragment = notelist;
        }

        transaction.replace(layoutId, fragment, tag);
        transaction.addToBackStack(fragment.getClass().toString());
        // commitAllowingStateLoss lets this run after state is saved, at the price of losing the
        // change if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same replace without a back-stack entry, so Back does not undo it, and without reusing a
     * fragment already under the tag.
     */
    public void replaceFragment(Fragment fragment, String tag, int layoutId) {
        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(layoutId, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 设置中间文字内容
     *
     * @param str
     */
    public void setCenterText(String str) {
        // Each title setter shows the title bar first, so any of them undoes hideTitleBar.
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setCenterText(str);

    }

    /**
     * 设置中间文字
     *
     * @param resid
     */
    public void setCenterTextRes(int resid) {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setCenterText(getResources().getString(resid));
    }

    /**
     * 设置左边内容
     *
     * @param str
     */
    public void setLeftText(String str) {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setLeftText(str);
    }

    /**
     * 设置左边文字
     *
     * @param resid
     */
    public void setLeftTextRes(int resid) {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setLeftText(getResources().getString(resid));
    }

    /**
     * 设置左边按钮样式
     *
     * @param resid
     */
    public void setLeftIcon(int resid) {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setSideIcon(0, resid, 0);
    }

    /**
     * 设置右边内容
     *
     * @param str
     */
    public void setRightText(String str) {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setRightText(str);
    }

    /**
     * 设置右边文字
     *
     * @param resid
     */
    public void setRightTextRes(int resid) {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setRightText(getResources().getString(resid));
    }

    /**
     * 设置右边按钮样式
     *
     * @param resid
     */
    public void setRightIcon(int resid) {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setSideIcon(2, resid, 0);
    }

    /**
     * 设置右边 既是文字 也是 Icon
     *
     * @param str
     * @param resid
     */
    public void setRightTextAndIcon(String str, int resid) {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setRightText(str);
        titleBar.setSideIcon(2, resid, 0);
    }

    /**
     * 获取中间文字
     *
     * @return
     */
    public TextView getCenterView() {
        return titleBar.getCenterView();
    }

    /**
     * 获取左边按钮
     *
     * @return
     */
    public TextView getLeftView() {
        return titleBar.getLeftView();
    }

    /**
     * 获取右边按钮
     *
     * @return
     */
    public TextView getRightView() {
        return titleBar.getRightView();
    }

    /**
     * 设置右边文字颜色
     */
    public void setRightTextColor(int color){
        // Takes a resolved color value, not a color resource id.
        titleBar.getRightView().setTextColor(color);
    }

    /**
     * 设置标题栏背景色
     *
     * @param color
     */
    public void setTitleBackgroundColor(int color) {
        titleBar.setViewBackgroundColor(color);
    }

    /**
     * 改变 标题栏 中间文字color
     *
     * @param color
     */
    public void setCenterTextColor(int color) {
        titleBar.getCenterView().setTextColor(color);
    }

    /**
     * True when this activity, or the activity it is embedded in, is the root of its task.
     */
    protected boolean isRootActivity() {
        return isTaskRoot() || (getParent() != null && getParent().isTaskRoot());
    }

    /**
     * 自动使用当前 VIEW 的名字(含包名),来对这个 VIEW 的操作进行动态统计
     */
    public void enableTrackingByDefault() {
        // Checked in onResume and onPause, so it must be called before the first onResume for that
        // first visit to be tracked.
        trackingEnabled = true;
        useClassName = true;
    }

    /**
     * 自动使用自已指定的文字名字,来对这个 VIEW 的操作进行动态统计
     *
     * @param name
     */
    public void enableTrackingWithName(String name) {
        trackingEnabled = true;
        pageName = name;
        useClassName = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (trackingEnabled) {
            EventTracker.trackPageStart(getActivity(), useClassName, pageName);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (trackingEnabled) {
            EventTracker.trackPageEnd(this, useClassName, pageName);
        }
    }

    // ==============================网络异常时异常页的通用显示方法==============================
    public void showExceptionView(int startResId, String errtext, android.view.View.OnClickListener clickListener) {
        // Replaces the error page's click listener; the icon is set as a background drawable.
        exceptionView.setVisibility(View.VISIBLE);
        exceptionView.getExceptionIcon().setBackgroundResource(startResId);
        exceptionView.getExceptionTextView().setText(errtext);
        exceptionView.setOnClickListener(clickListener);
    }

    public void showCustomExceptionView(View exceptionView) {
        this.exceptionView.setVisibility(View.VISIBLE);
        this.exceptionView.setCustomException(exceptionView);
    }

    /**
     * When bool is false, the click listener left from an earlier call, or the default retry one,
     * stays in place.
     */
    public CommonExceptionView showNoNetworkView(boolean bool) {
        exceptionView.setVisibility(View.VISIBLE);
        exceptionView.getExceptionIcon().setBackgroundResource(R.drawable.icon_nonet);
        exceptionView.getExceptionTextView().setText(getString(R.string.string_netconnect_nonet));
        if (bool) {
            exceptionView.setOnClickListener(new ActivityRefreshClickListener(this));
        }
        return exceptionView;
    }

    public CommonExceptionView showTextException(String text) {
        exceptionView.setVisibility(View.VISIBLE);
        exceptionView.getExceptionIcon().setVisibility(View.GONE);
        exceptionView.getExctptionButton().setVisibility(View.GONE);
        exceptionView.getExceptionTextView().setText(text);
        return exceptionView;
    }

    public void hideExceptionView() {
        exceptionView.setVisibility(View.GONE);
    }

    // ==============================网络异常时异常页的通用显示方法end==============================
    public void showLoading(boolean cancelable) {
        // The first call creates the dialog. Later calls dismiss it and cancel the pending timer
        // before scheduling a new one, so only the latest timer can fire.
        if (progressDialog == null) {
            progressDialog = DialogUtil.createProgressDialog(this, cancelable);
        } else {
            dismissLoading();
        }
        // ActivityProgressShower runs only once the second has passed; for example, dismissLoading
        // at 400 ms unsubscribes the timer before it fires at 1000 ms.
        subscription = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityProgressShower(this));
    }

    /**
     * 关闭dialog
     */
    public void dismissLoading() {
        // Both checks tolerate calls when nothing was shown, such as the call from onDestroy.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 隐藏titleBar 背景
     */
    public void hideTitleBarBackground() {
        titleBar.hideBackground();
    }

    /**
     * 显示titleBar 背景
     */
    public void showTitleBarBackground() {
        titleBar.showBackground();
    }

    /**
     * 设置自定义头
     *
     * @param view
     */
    public void setCustomTittle(View view) {
        showTitleBar();

        titleBar.setCustomTittleView(view);

    }

    /**
     * 隐藏标题栏
     */
    public void hideTitleBar() {
        // Null-checked because titleBar is only set once onCreate has run.
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * 显示标题栏
     */
    public void showTitleBar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.VISIBLE);
        }
    }

    public CustomTittleView getTitleBar() {
        return titleBar;
    }

    public CustomTittleView getCustomTitleBar() {
        return titleBar;
    }

    public Activity getActivity() {
        return activity;
    }

    // ==============================防抖动动态方法==============================

    /**
     * 防抖动算法
     *
     * @param ids
     */
    protected void bindDebouncedIdClicks(int... ids) {
        // throttleFirst passes the first click and drops the rest for a second. For example, taps
        // at 0, 300 and 1200 ms deliver 0 and 1200 to ActivityIntAction with this id.
        for (int id : ids) {
            // RxView.clicks installs its own click listener on the view, replacing any set
            // earlier.
            RxView
                    .clicks(findViewById(id))
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new ActivityIntAction(this, id));
        }
    }

    /**
     * 防抖动算法
     *
     * @param views
     */
    protected void bindDebouncedViewClicks(View... views) {
        // Same throttling as bindDebouncedIdClicks, with each passing click handed to
        // ActivityViewIdAction for its view.
        for (View view : views) {
            RxView
                    .clicks(view)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new ActivityViewIdAction(this, view));
        }
    }

    // ==============================防抖动动态方法end==============================

    /**
     * 设置左边的点击事件, 为 null 时不设置
     *
     * @param leftListener
     */
    public void setLeftClickListener(View.OnClickListener leftListener) {
        // A null listener is ignored, so this cannot clear a listener already set;
        // setRightClickListener behaves the same way.
        if (leftListener != null) {
            titleBar.getLeftView().setOnClickListener(leftListener);
        }
    }

    public void setRightClickListener(View.OnClickListener rightListener) {
        if (rightListener != null) {
            titleBar.getRightView().setOnClickListener(rightListener);
        }
    }

    public void hideKeyboard() {
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputmanger != null) {
            // The decor view's token covers the whole window, so whichever field has focus loses
            // the keyboard.
            inputmanger.hideSoftInputFromWindow(this.getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }

    public void showKeyBoard(final View v) {
        Observable
                .timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new ActivityKeyboardShower(this, v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Completes the IntentBus event that onCreate registered from the same extra.
        IntentBus.getInstance().setEventComplete(getIntent().getStringExtra("eventCode"));

        if (cancelRequestsOnDestroy) {
            // Skipped when setCancelRequestsOnDestroy(false) was called, letting requests outlive
            // the screen.
            cancelRequests();
        }

        ButterKnife.unbind(this);
        // Unsubscribes any pending loading timer, so ActivityProgressShower cannot run after the
        // screen is gone.
        dismissLoading();
    }

    /**
     * 设置 带箭头返回和title
     *
     * @param title
     */
    protected void setBackTitle(String title) {
        setCenterText(title);
        setLeftIcon(R.drawable.icon_back_black);
        setLeftClickListener(new ActivityCloseClickListener(this));
    }

    /**
     * Empty HTTP callbacks for subclasses to override; only onHttpResponseCodeException does
     * anything here.
     */
    @Override
    public void onHttpRequestBegin(String tag) {

    }

    @Override
    public void onHttpRequestSuccess(String tag, HttpContext context) {

    }

    @Override
    public void onHttpRequestFailed(String tag, HttpContext context,
                                    Throwable t) {

    }

    @Override
    public void onHttpRequestComplete(String tag, HttpContext context) {

    }

    @Override
    public void onHttpRequestCancel(String tag, HttpContext context) {

    }

    @Override
    public void onHttpResponseCodeException(String tag, HttpContext context,
                                            int responseCode) {
        // Only 801 is handled; any other code is ignored in this class.
        if (801 == responseCode) {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 没有网络返回false
     *
     * @return
     */
    public boolean checkNetwork() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), R.string.string_netconnect_nonet);
            return false;
        } else {
            return true;
        }
    }

    /***
     * 判定是否是栈顶的activity
     *
     * @param context
     * @param className
     * @return
     */
    public boolean isTopActivity(Context context, String className) {
        // A null context or an empty class name returns false without querying the system.
        if (context == null
                || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first task is read, and its top activity's full class name is compared, so
        // className must include the package.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (taskInfo != null && taskInfo.size() > 0) {
            ComponentName componentName = taskInfo.get(0).topActivity;
            if (className.equals(componentName.getClassName())) {
                return true;
            }
        }

        return false;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void showAccountAbnormalDialog() {
        // 清空登录信息
        PrefsStore.clearLoginData(getActivity());

        CommonDialog dialog = new CommonDialog(getActivity(), CommonDialog.CommonDialogViewType.ONE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitleAndContent("账号异常", "您的账号出现异常，为了您的资金安全请重新登录");
        dialog.getConfirmButton().setText("知道了");
        dialog.getLeftButton().setVisibility(View.GONE);
        // The confirm button is the only one shown; ActivityLoginDialogClickListener handles it
        // together with this dialog.
        dialog.getConfirmButton().setOnClickListener(new ActivityLoginDialogClickListener(this, dialog));
    }

    /**
     * 设置在activity销毁的时候是否取消request 默认销毁
     *
     * @param cancelRequestsOnDestroy
     */
    public void setCancelRequestsOnDestroy(boolean cancelRequestsOnDestroy) {
        this.cancelRequestsOnDestroy = cancelRequestsOnDestroy;
    }

    /**
     * 取消request
     */
    private void cancelRequests() {
        // Requests are matched by getRequestTag, so only those started under this activity's tag
        // are affected.
        RequestUtils.cancleRelativeRequest(getRequestTag());
    }

    public boolean checkResponseSuccess(HttpContext requestContext) {
        // The cast throws ClassCastException if the response object is not a BaseResponse.
        BaseResponse response = (BaseResponse) requestContext.getResponseObject();
        // Success needs a non-null response with status 1. A null response gives false with no
        // toast, and status 0 gives false and toasts response.getError().
        boolean isSuccess = response != null
                && response.status == 1;
        if (!isSuccess && (response != null)) {
            ToastUtils.show(getActivity(), response.getError());
        }
        return isSuccess;
    }
}
