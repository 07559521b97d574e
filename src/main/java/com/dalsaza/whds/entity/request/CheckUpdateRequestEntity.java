/*
 * Update check request carrying versionNo, channel and a preset systemType string.
 */
package com.dalsaza.whds.entity.request;

public class CheckUpdateRequestEntity extends BaseRequest {

	public String systemType = "dzsd4107100210010002";
	public String versionNo;
	public String channel;

}
