/*
 * Fragment counterpart that keeps one presenter across view recreations. The final onCreateView
 * creates and inflates a presenter only when none exists or it has no view, and then calls
 * onPresenterCreated. Otherwise it reuses the presenter's existing view after detaching it from
 * its old parent. Subclasses supply the presenter type through getPresenterClass.
 */
package com.dalsaza.whds.model.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.view.ItemViewProvider;

import com.dalsaza.whds.model.base.BaseFragment;

/**
 * desc  : 遵循MVP设计理念
 */
public abstract class BasePersenterFragment<V extends ItemViewProvider> extends BaseFragment {

    protected V presenter;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A presenter that survives in the field, for example after the fragment's view was
        // destroyed, is reused with its existing view instead of being inflated again.
        if (presenter == null || presenter.getView() == null) {
            try {
                presenter = getPresenterClass().newInstance();
                presenter.inflate(getLayoutInflater(savedInstanceState), container);
                onPresenterCreated();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A View can have only one parent. Returning a view that is still attached elsewhere
            // would make the framework's addView throw an IllegalStateException, so it is removed
            // first.
            ViewGroup parent = (ViewGroup) presenter.getView().getParent();
            if (parent != null) {
                parent.removeView(presenter.getView());
            }
        }
        return presenter.getView();
    }

    @Override
    public void setLayout() {

    }

    /**
     * 当{@link #presenter}被创建完成之后
     */
    protected void onPresenterCreated() {

    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onFirstVisible() {

    }

    public void onShow() {

    }

    public void onHide() {

    }

    public abstract Class<V> getPresenterClass();
}
