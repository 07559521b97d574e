/*
 * Builds a pull-to-refresh frame on the PtrFrameLayout library, with MyCustomRefreshHeader as both
 * header view and UI handler, and acts as its own PtrHandler. The library calls checkCanDoRefresh
 * before a pull begins and onRefreshBegin when a refresh is triggered; onRefreshBegin forwards to
 * the registered listener. The caller ends the refresh with finishRefresh once its data arrives.
 */
package com.dalsaza.whds.common.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新布局, 头部为 MyCustomRefreshHeader; 内容不能再下拉时(列表在顶部)才可刷新
 */
public class RefreshLay extends PtrFrameLayout implements PtrHandler {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * 以 reloadData 响应刷新的监听
     */
    public interface RefreshListener extends OnRefreshListener {
        /**
         * Lets a screen that already has a reloadData method be passed as the refresh listener
         * without writing onRefresh itself.
         */
        void reloadData();

        @Override
        default void onRefresh() {
            reloadData();
        }
    }

    private OnRefreshListener refreshListener;

    /**
     * 是否允许下拉
     */
    private boolean allowPrt = true;

    public RefreshLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        MyCustomRefreshHeader header = new MyCustomRefreshHeader(getContext());
        setHeaderView(header);
        // The header is also registered as a UI handler, so it receives the pull and refresh state
        // changes it draws.
        addPtrUIHandler(header);
        setPtrHandler(this);
    }

    public void setRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setAllowPrt(boolean allowPrt) {
        this.allowPrt = allowPrt;
    }

    public void finishRefresh() {
        refreshComplete();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Both conditions must hold, so setAllowPrt(false) blocks pulling even when the content is
        // scrolled to its top.
        return allowPrt && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // With no listener set, the refresh still starts and stays shown until finishRefresh is
        // called.
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }
}
