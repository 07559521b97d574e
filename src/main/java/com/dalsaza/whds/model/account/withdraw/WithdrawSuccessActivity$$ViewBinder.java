/*
 * Finds the required finish button on the success screen and attaches a
 * WithdrawSuccessClickListener built from this binder and the target. unbind clears nothing
 * because no fields are held.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class WithdrawSuccessActivity$$ViewBinder<T extends com.dalsaza.whds.model.account.withdraw.WithdrawSuccessActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_activitywithdrawsuccess_finished, "method 'onClick'");
    view.setOnClickListener(new WithdrawSuccessClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
