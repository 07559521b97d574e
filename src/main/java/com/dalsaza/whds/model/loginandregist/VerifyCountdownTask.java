/*
 * Runs the resend countdown on the verify button, once per second on the activity's handler. Each
 * tick decrements remainingSeconds and shows it, so 60 becomes "(59)". At zero it re-enables the
 * button with its default label.
 */
package com.dalsaza.whds.model.loginandregist;

import com.dalsaza.whds.R;

class VerifyCountdownTask implements Runnable {
	final  BandPhoneNumActivity activity;

	VerifyCountdownTask(BandPhoneNumActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		activity.remainingSeconds--;
		// A null button stops the countdown, since the task then never reposts itself.
		if (activity.getVerifyBtn != null) {
			if (activity.remainingSeconds > 0) {
				activity.getVerifyBtn.setText(  "重新发送(" + activity.remainingSeconds + ")");
				activity.handler.postDelayed(this, 1000);
				
			} else {
				activity.getVerifyBtn.setEnabled(true);
				activity.getVerifyBtn.setText( activity.context.getString(R.string.login_getverify));
			}
		}
		
	}
}
