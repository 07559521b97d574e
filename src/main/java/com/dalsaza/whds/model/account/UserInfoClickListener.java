/*
 * Forwards a click to MyUserInfoActivity.saveUserInfo; this listener does nothing else itself.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

class UserInfoClickListener implements View.OnClickListener {
    final MyUserInfoActivity activity;

    UserInfoClickListener(MyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.saveUserInfo();
    }
}
