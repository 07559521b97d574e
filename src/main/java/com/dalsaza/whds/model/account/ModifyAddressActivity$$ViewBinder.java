/*
 * Wires the five form widgets of ModifyAddressActivity to their layout views and clears them
 * again. In bind, each field is looked up by its id with findRequiredView and cast to its widget
 * type with castView. The quoted field name is passed to both calls for their error messages.
 * unbind sets the same five fields to null, so the activity stops holding the views.
 */
package com.dalsaza.whds.model.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class ModifyAddressActivity$$ViewBinder<T extends ModifyAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one view variable is reused for every lookup. Each lookup is required, so a layout that
   * lacks one of these ids fails here instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_modifyaddress_name, "field 'nameET'");
    target.nameET = (EditText) finder.castView(view, R.id.et_modifyaddress_name, "field 'nameET'");
    view = finder.findRequiredView(source, R.id.et_modifyaddress_adressdetail, "field 'addressDetailET'");
    target.addressDetailET = (EditText) finder.castView(view, R.id.et_modifyaddress_adressdetail, "field 'addressDetailET'");
    view = finder.findRequiredView(source, R.id.tv_modifyaddress_phone, "field 'phoneET'");
    target.phoneET = (EditText) finder.castView(view, R.id.tv_modifyaddress_phone, "field 'phoneET'");
    view = finder.findRequiredView(source, R.id.tv_modifyaddress_province, "field 'province'");
    target.province = (TextView) finder.castView(view, R.id.tv_modifyaddress_province, "field 'province'");
    view = finder.findRequiredView(source, R.id.cb_modifyaddress_default, "field 'adressDefault'");
    target.adressDefault = (CheckBox) finder.castView(view, R.id.cb_modifyaddress_default, "field 'adressDefault'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.nameET = null;
    target.addressDetailET = null;
    target.phoneET = null;
    target.province = null;
    target.adressDefault = null;
  }
}
