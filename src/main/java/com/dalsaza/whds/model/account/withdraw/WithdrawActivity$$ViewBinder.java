/*
 * Binds WithdrawActivity's four annotated fields to views from the given source. For each field,
 * bind looks up the view by id as required, casts it to the field's type and stores it. The text
 * strings name the field for the finder's error messages. unbind sets all four fields back to
 * null, so the activity should not use them after unbinding.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class WithdrawActivity$$ViewBinder<T extends com.dalsaza.whds.model.account.withdraw.WithdrawActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_activitywithdraw_summoney, "field 'mSunMoneyTV'");
    target.mSunMoneyTV = (TextView) finder.castView(view, R.id.tv_activitywithdraw_summoney, "field 'mSunMoneyTV'");

    view = (View) finder.findRequiredView(source, R.id.ev_activitywithdraw_withdrawmoney, "field 'mWithDrawMoneyET'");
    target.mWithDrawMoneyET = (EditText) finder.castView(view, R.id.ev_activitywithdraw_withdrawmoney, "field 'mWithDrawMoneyET'");

    view = (View) finder.findRequiredView(source, R.id.tv_activitywithdraw_identifycardname, "field 'mIdentifyCardName'");
    target.mIdentifyCardName = (TextView) finder.castView(view, R.id.tv_activitywithdraw_identifycardname, "field 'mIdentifyCardName'");

    view = (View) finder.findRequiredView(source, R.id.tv_activitywithdraw_bankcardname, "field 'mBankAccountTV'");
    target.mBankAccountTV = (TextView) finder.castView(view, R.id.tv_activitywithdraw_bankcardname, "field 'mBankAccountTV'");
  }

  @Override public void unbind(T target) {

    target.mSunMoneyTV = null;
    target.mWithDrawMoneyET = null;
    target.mIdentifyCardName = null;
    target.mBankAccountTV = null;
  }
}
