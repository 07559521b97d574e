/*
 * Connects AddressActivity's three view fields to its layout through ButterKnife. bind finds each
 * view by resource id, requires it to exist, casts it to the field's type and assigns it. unbind
 * clears the same fields.
 */
package com.dalsaza.whds.model.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.common.view.swiplistview.SwipeMenuListView;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field name is passed so that a missing or wrongly typed view reports which field
    // it was meant for.
    target.addressListView = (SwipeMenuListView) finder.castView((View) finder.findRequiredView(source, R.id.smlv_addressactivity_mainview, "field 'addressListView'"), R.id.smlv_addressactivity_mainview, "field 'addressListView'");
    target.addAdressTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_activityaddress_addadress, "field 'addAdressTV'"), R.id.tv_activityaddress_addadress, "field 'addAdressTV'");
    target.exceptionView = (CommonExceptionView) finder.castView((View) finder.findRequiredView(source, R.id.cev_adresss_ev, "field 'exceptionView'"), R.id.cev_adresss_ev, "field 'exceptionView'");
  }

  /**
   * Setting the fields to null drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.addressListView = null;
    target.addAdressTV = null;
    target.exceptionView = null;
  }
}
