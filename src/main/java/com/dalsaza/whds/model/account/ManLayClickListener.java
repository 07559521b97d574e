/*
 * A Butter Knife debounced click handler that forwards a tap on the manLay view to
 * ModifySexActivity.manLayClick. DebouncingOnClickListener drops taps that arrive in quick
 * succession before doClick runs.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManLayClickListener extends DebouncingOnClickListener {
    final ModifySexActivity$$ViewBinder binder;
    final ModifySexActivity activity;

    ManLayClickListener(ModifySexActivity$$ViewBinder binder, ModifySexActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.manLayClick();
    }
}
