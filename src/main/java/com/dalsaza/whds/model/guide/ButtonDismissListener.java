/*
 * Click handler that removes the whole guide overlay by calling dismiss() on the GuideBuilder it
 * was created with.
 */
package com.dalsaza.whds.model.guide;

import android.view.View;

class ButtonDismissListener implements View.OnClickListener {
    final GuideBuilder builder;

    ButtonDismissListener(GuideBuilder target) {
        builder = target;
    }

    @Override
    public void onClick(View v) {
        builder.dismiss();
    }
}
