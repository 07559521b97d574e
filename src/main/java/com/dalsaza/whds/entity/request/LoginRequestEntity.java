/*
 * Request body for phone login with a verification code, its ID and an invitation code.
 */
package com.dalsaza.whds.entity.request;

public class LoginRequestEntity extends BaseRequest {

	public String phoneNum;
	public String verifyCode;// 验证码
	public String verifyNumber;// 验证码id
	public String parentCode;// 邀请码

}
