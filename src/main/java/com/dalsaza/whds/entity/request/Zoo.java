/*
 * Common header inside every BaseRequest: a fixed key plus the user token.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.AppApplication;
import com.dalsaza.whds.common.utils.PrefsStore;

public class Zoo {

	public String key = "tesetkey";
	/**
	 * The token is read once, when the Zoo object is built.
	 */
	public String token = PrefsStore.loadUserInfo(AppApplication.context)
			.getUserToken();

}
