/*
 * Verification code response whose getter turns a null code into a stored empty string.
 */
package com.dalsaza.whds.entity.response;

/**
 * 
 * 获取验证码接口返回实体类
 */
public class GetVerifyCodeResponseEntity extends BaseResponse {
	private String verifyNumber;

	public String getVerifyNumber() {
		if (verifyNumber == null) {
			verifyNumber = "";
		}
		return verifyNumber;
	}

	public void setVerifyNumber(String verifyNumber) {
		this.verifyNumber = verifyNumber;
	}
}
