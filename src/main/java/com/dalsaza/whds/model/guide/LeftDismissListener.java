/*
 * Click handler for the left button of the two-button style; it only dismisses its
 * CommonGuideDialog.
 */
package com.dalsaza.whds.model.guide;

import android.view.View;

//左侧按钮
class LeftDismissListener implements View.OnClickListener {
    final CommonGuideDialog dialog;

    LeftDismissListener( CommonGuideDialog target) {
        dialog = target;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
