/*
 * Request body that pairs a phone number and verification code with openId and accessToken.
 */
package com.dalsaza.whds.entity.request;

public class BandPhoneRequestEntity extends BaseRequest {

	public String accessToken;

	public String phoneNum;

	public String openId;

	public String verifyCode;

	public String verifyNumber;

}
