/*
 * Holds the key that names the login model and also marks its result event.
 */
package com.dalsaza.whds.model.loginandregist;

public class LoginConstants {
	public static final String LOGIN = "login";// 登录
}
