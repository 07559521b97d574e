/*
 * Builds the app's loading dialog as a ProgressDialog with a chosen cancel setting, and dismisses
 * a dialog only when it exists and is showing.
 */
package com.dalsaza.whds.common.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.dalsaza.whds.common.view.LoadingDialog;

public class DialogUtil {
	public static ProgressDialog createProgressDialog(Context context,Boolean canCancle) {
		LoadingDialog ld = LoadingDialog.create(context);
		// canCancle must not be null, because it is unboxed to a primitive boolean here.
		ld.setCancelable(canCancle);
		return ld;
	}

	public static void dismissDialog(ProgressDialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}

	}
}
