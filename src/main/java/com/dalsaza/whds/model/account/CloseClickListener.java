package com.dalsaza.whds.model.account;

import android.view.View;

/**
 * Close button handler for the sex-selection screen.
 */
class CloseClickListener implements View.OnClickListener {
    final ModifySexActivity activity;

    CloseClickListener(ModifySexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Runs before finish so the activity is still alive while the choice is saved.
        this.activity.saveSex();
        this.activity.finish();
    }
}
