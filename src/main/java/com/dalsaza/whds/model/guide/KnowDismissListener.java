/*
 * Click handler for the dialog's acknowledge view; it closes the CommonGuideDialog it was created
 * with.
 */
package com.dalsaza.whds.model.guide;

import android.view.View;

//知道了按钮
class KnowDismissListener implements View.OnClickListener {
    final CommonGuideDialog dialog;

    KnowDismissListener( CommonGuideDialog target) {
        dialog = target;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
