/*
 * Confirmation screen shown after a successful withdrawal. The left title view is disabled and
 * hidden, so the finish button, bound by @OnClick to finish(), is the on-screen exit. The other
 * lifecycle hooks are left empty.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.View;

import butterknife.OnClick;

import com.dalsaza.whds.R;
import com.dalsaza.whds.model.base.BaseActivity;

public class WithdrawSuccessActivity extends BaseActivity {

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_withdraw_success);
    }

    @Override
    public void initView() {
        setBackTitle("申请成功");
        getLeftView().setEnabled(false);
        getLeftView().setVisibility(View.GONE);

    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onViewClick(int viewid) {

    }

    @OnClick(R.id.tv_activitywithdrawsuccess_finished)
    void onClick() {
        finish();
    }

}
