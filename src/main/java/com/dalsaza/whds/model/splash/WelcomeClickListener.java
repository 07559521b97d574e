/*
 * Handles the enter button on the last welcome page: it opens MainActivity and finishes the
 * welcome screen so back does not return to the guide. The first-load flag was already cleared by
 * UpdateHelper.enterNextPage before this screen opened.
 */
package com.dalsaza.whds.model.splash;

import android.content.Intent;
import android.view.View;

import com.dalsaza.whds.MainActivity;

class WelcomeClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeClickListener(WelcomeActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity.getActivity(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
