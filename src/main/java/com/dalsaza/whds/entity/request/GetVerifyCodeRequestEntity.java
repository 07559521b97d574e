package com.dalsaza.whds.entity.request;

/**获取验证码 */
public class GetVerifyCodeRequestEntity extends BaseRequest {

	/**
	 * 手机号码
	 */
	public String phoneNum;

	/**
	 * 验证码业务场景 必传字段：0:注冊时验证码获取， 1：登录时验证码ID重置
	 */
	public String type;

}
