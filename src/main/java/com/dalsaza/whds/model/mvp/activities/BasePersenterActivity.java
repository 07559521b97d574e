/*
 * Builds an activity whose content view comes from a presenter created by reflection from the
 * class that getPresenterClass returns. The final onCreate creates the presenter, inflates its
 * view with no parent, sets that view as the content, and then calls initComponents. The
 * BaseActivity hooks are empty here, so subclasses do their setup in initComponents.
 */
package com.dalsaza.whds.model.mvp.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import app.view.ItemViewProvider;

import com.dalsaza.whds.model.base.BaseActivity;

/**
 * desc  : 遵循MVP模式
 */

public abstract class BasePersenterActivity<V extends ItemViewProvider> extends BaseActivity {

    public FragmentManager fragmentManager;
    public V                 presenter;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        try {
            // newInstance needs an accessible no-argument constructor. Any exception in these
            // steps is caught and printed, so initComponents is then skipped.
            presenter = getPresenterClass().newInstance();
            presenter.inflate(this.getLayoutInflater(),null);
            setContentView(presenter.getView());
            initComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

    protected void initComponents() {

    }

    public abstract Class<V> getPresenterClass();
}
