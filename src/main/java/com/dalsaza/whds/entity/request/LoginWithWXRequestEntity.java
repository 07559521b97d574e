/*
 * Request body for login that sends only an openId.
 */
package com.dalsaza.whds.entity.request;

public class LoginWithWXRequestEntity extends BaseRequest {

	public String openId;

}
