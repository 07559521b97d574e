/*
 * Click handler for the right button of the two-button style; like the left one, it only dismisses
 * the dialog.
 */
package com.dalsaza.whds.model.guide;

import android.view.View;

//右侧按钮
class RightDismissListener implements View.OnClickListener {
    final CommonGuideDialog dialog;

    RightDismissListener(CommonGuideDialog target) {
        dialog = target;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
