package com.dalsaza.whds.model.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Extends ButterKnife's debouncing listener, so taps that come close together collapse into one
 * openSettings call.
 */
class UserCenterClickListener extends DebouncingOnClickListener {

    final UserCenterFragment$$ViewBinder binder;

    final UserCenterFragment fragment;

    UserCenterClickListener(UserCenterFragment$$ViewBinder userCenterFragment$$ViewBinder, UserCenterFragment userCenterFragment) {
        this.binder = userCenterFragment$$ViewBinder;
        this.fragment = userCenterFragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.openSettings();
    }
}
