/*
 * Connects IdentifyCardInfoActivity to its six views: the name and document-number inputs, the
 * card-type text, the save button, the warning tip and the card-type arrow. bind finds each view
 * by id in the source with findRequiredView, casts it to the field's type and assigns it to the
 * matching target field. The ids and fields pair one to one; for example, tv_activitybandcard_save
 * goes to mSaveTV. unbind clears all six fields to null, so the target drops every view reference
 * that bind created.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class IdentifyCardInfoActivity$$ViewBinder<T extends com.dalsaza.whds.model.account.withdraw.IdentifyCardInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_activitybandidentify_name, "field 'mNameET'");
    target.mNameET = finder.castView(view, R.id.et_activitybandidentify_name, "field 'mNameET'");
    view = finder.findRequiredView(source, R.id.et_activitybandidentify_identifycardnum, "field 'mIdentifyCardNumET'");
    target.mIdentifyCardNumET = finder.castView(view, R.id.et_activitybandidentify_identifycardnum, "field 'mIdentifyCardNumET'");
    view = finder.findRequiredView(source, R.id.tv_activitybandidentify_cardtype, "field 'mCardTypeTV'");
    target.mCardTypeTV = finder.castView(view, R.id.tv_activitybandidentify_cardtype, "field 'mCardTypeTV'");
    view = finder.findRequiredView(source, R.id.tv_activitybandcard_save, "field 'mSaveTV'");
    target.mSaveTV = finder.castView(view, R.id.tv_activitybandcard_save, "field 'mSaveTV'");
    view = finder.findRequiredView(source, R.id.tv_activitybandidentifycard_warntips, "field 'warnTipsTV'");
    target.warnTipsTV = finder.castView(view, R.id.tv_activitybandidentifycard_warntips, "field 'warnTipsTV'");
    view = finder.findRequiredView(source, R.id.iv_activitybandidentifycard_cardtypearrow, "field 'identifycardnamearrow'");
    target.identifycardnamearrow = finder.castView(view, R.id.iv_activitybandidentifycard_cardtypearrow, "field 'identifycardnamearrow'");
  }

  /**
   * Resets to null the same six fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mNameET = null;
    target.mIdentifyCardNumET = null;
    target.mCardTypeTV = null;
    target.mSaveTV = null;
    target.warnTipsTV = null;
    target.identifycardnamearrow = null;
  }
}
