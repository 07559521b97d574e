/*
 * Carries the login flow's context, tag and two flags that LoginPresenter reads to choose its next
 * step; getPresenterClass ties the model to that presenter.
 */
package com.dalsaza.whds.model.loginandregist;

import android.content.Context;

import com.dalsaza.centerbus.BaseController;

public class LoginModel extends BaseController<LoginPresenter> {


	public boolean invitationRequired = true;//是否需要填写邀请码,默认：true
	public boolean goToMain = false;//是否进入主页面,默认：false

	public LoginModel(Context context, String tag) {
		super(context, tag);
	}

	@Override
	public Class<LoginPresenter> getPresenterClass() {
		return LoginPresenter.class;
	}


}
