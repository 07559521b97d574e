/*
 * Forwards clicks on a withdraw-success view to the activity's onClick. Butter Knife's
 * DebouncingOnClickListener base ignores repeat clicks that arrive before it re-enables itself on
 * the next main-thread pass.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawSuccessClickListener extends DebouncingOnClickListener {
    final WithdrawSuccessActivity$$ViewBinder binder;
    final WithdrawSuccessActivity activity;

    WithdrawSuccessClickListener(WithdrawSuccessActivity$$ViewBinder withdrawsuccessactivity_$$viewbinder, WithdrawSuccessActivity withdrawsuccessactivity) {
        binder = withdrawsuccessactivity_$$viewbinder;
        activity = withdrawsuccessactivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
