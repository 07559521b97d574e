/*
 * Connects ModifySexActivity to its layout: bind looks up each view by id, stores the two check
 * marks in the target's fields and gives the two rows their click listeners; unbind clears the
 * fields.
 */
package com.dalsaza.whds.model.account;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

/**
 * Binds the two check marks and the two clickable rows of the sex screen.
 */
public class ModifySexActivity$$ViewBinder<T extends ModifySexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent; the quoted text names the field or method in
    // that failure message.
    view = finder.findRequiredView(source, R.id.iv_modifysex_manchecked, "field 'manChecked'");
    target.manChecked = (ImageView) finder.castView(view, R.id.iv_modifysex_manchecked, "field 'manChecked'");
    view = finder.findRequiredView(source, R.id.iv_modifysex_womanchecked, "field 'womanChecked'");
    target.womanChecked = (ImageView) finder.castView(view, R.id.iv_modifysex_womanchecked, "field 'womanChecked'");
    view = finder.findRequiredView(source, R.id.rl_modifysex_manlay, "method 'manLayClick'");
    view.setOnClickListener(new ManLayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_modifysex_womanlay, "method 'womanLayClick'");
    view.setOnClickListener(new WomanLayClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the row click listeners set in bind stay on their views.
    target.manChecked = null;
    target.womanChecked = null;
  }
}
