/*
 * ButterKnife binder for BandBankCardActivity. bind finds each of the four form views by id in the
 * source, casts it to the field's declared type and assigns it to the target; unbind sets the same
 * four fields back to null.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class BandBankCardActivity$$ViewBinder<T extends BandBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_activitybandbankcard_name, "field 'nameTV'");
    target.nameTV = (TextView) finder.castView(view, R.id.et_activitybandbankcard_name, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.et_activitybandbankcard_cardnum, "field 'cardNumET'");
    target.cardNumET = (EditText) finder.castView(view, R.id.et_activitybandbankcard_cardnum, "field 'cardNumET'");
    view = finder.findRequiredView(source, R.id.tv_activitybandbankcard_cardtype, "field 'cardTypeET'");
    target.cardTypeET = (EditText) finder.castView(view, R.id.tv_activitybandbankcard_cardtype, "field 'cardTypeET'");
    view = finder.findRequiredView(source, R.id.et_activitybandbankcard_phonenum, "field 'phoneNumET'");
    target.phoneNumET = (EditText) finder.castView(view, R.id.et_activitybandbankcard_phonenum, "field 'phoneNumET'");
  }

  /**
   * Clearing the fields keeps the target from holding on to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.nameTV = null;
    target.cardNumET = null;
    target.cardTypeET = null;
    target.phoneNumET = null;
  }
}
