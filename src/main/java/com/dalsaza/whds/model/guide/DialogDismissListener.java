/*
 * Click handler that closes the SingleGuideDialog it holds; SingleGuideDialog attaches it to its
 * acknowledge view.
 */
package com.dalsaza.whds.model.guide;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final SingleGuideDialog dialog;

    DialogDismissListener(SingleGuideDialog target) {
        dialog = target;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
