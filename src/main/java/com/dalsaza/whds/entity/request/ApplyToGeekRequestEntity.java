/*
 * Request body that sends one AuthorizationInformation object, pre-created as artAuthinfo.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.AuthorizationInformation;

public class ApplyToGeekRequestEntity extends BaseRequest {

	public AuthorizationInformation artAuthinfo = new AuthorizationInformation();

}
