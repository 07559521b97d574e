/*
 * Routes the login flow once a model named LOGIN attaches. Logged-out users get LoginActivity, and
 * logged-in users are treated as already logged in. Results arrive as LOGIN events carrying a
 * Boolean. goToMain wins first: it opens MainActivity and finishes the model. Success posts
 * LOGIN_SUCCESS and either shows the invitation dialog or advances through CenterBus. Failure
 * finishes the model.
 */
package com.dalsaza.whds.model.loginandregist;

import android.content.Intent;

import com.dalsaza.centerbus.BasePresenter;
import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.MainActivity;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.UserStatus;
import com.dalsaza.whds.common.view.CheckInvitationDialog;
import com.dalsaza.whds.entity.OttoEventType;

public class LoginPresenter extends BasePresenter<LoginModel> {

	LoginModel model;

	@Override
	public void attach(LoginModel model) {
		this.model = model;
		if (LoginConstants.LOGIN.equals(model.getName())) {
			openLoginOrHome();
		}

	}

	@Override
	public void onEvent(String key, Object object) {
		if (LoginConstants.LOGIN.equals(key)) {
			// The payload must be a Boolean, because a null is unboxed into the boolean parameter
			// and throws.
			handleLoginResult((Boolean) object);
		}
	}

	private void openLoginOrHome() {
		if (!UserStatus.isLoggedIn(model.getContext())) {
			Intent intent = new Intent(model.getContext(), LoginActivity.class);
			model.getContext().startActivity(intent);
		} else {
			// An existing session skips the invitation prompt, so handleLoginResult(true) advances
			// straight on unless goToMain is set.
			model.invitationRequired = false;
			handleLoginResult(true);
		}
	}

	private void handleLoginResult(boolean result) {
		if (model.goToMain) {
			Intent intent = new Intent(model.getContext(), MainActivity.class);
			model.getContext().startActivity(intent);
			CenterBus.getInstance().finish(model);
		} else if (result) {
			EventBusHelper.post("", OttoEventType.LOGIN_SUCCESS, "");
			if (model.invitationRequired && !UserStatus.isGeek(model.getContext())) {
				showInvitationDialog();
			} else {
				CenterBus.getInstance().next(model);
			}
		} else {
			CenterBus.getInstance().finish(model);
		}
	}

	private void showInvitationDialog() {
		CheckInvitationDialog.create(model.getContext(), "已有邀请码?", "跳过")
				.setResultListener(new InvitationDialogListener(this))
				.show();
	}
}
