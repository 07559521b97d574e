/*
 * Connects BankCardListActivity to the three views it uses. bind finds each view by id in the
 * source with findRequiredView, casts it to the field's type and stores it on the target. unbind
 * sets the same three fields back to null.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class BankCardListActivity$$ViewBinder<T extends com.dalsaza.whds.model.account.withdraw.BankCardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_activity_bankcardlist, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.rv_activity_bankcardlist, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.tv_activitybankcardlist_band, "field 'addCardTV'");
    target.addCardTV = finder.castView(view, R.id.tv_activitybankcardlist_band, "field 'addCardTV'");
    view = finder.findRequiredView(source, R.id.cev_activitybandcardlist_exceptionlay, "field 'exceptionLay'");
    target.exceptionLay = finder.castView(view, R.id.cev_activitybandcardlist_exceptionlay, "field 'exceptionLay'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mainView = null;
    target.addCardTV = null;
    target.exceptionLay = null;
  }
}
