/*
 * User account response: userInfo starts non-null, while qrCodeFlowUrl has plain accessors and
 * stays null until set.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtUserInfo;

/**
 * 获取用户账号信息
 */
public class GetUserAccountInfoResponseEntity extends BaseResponse {
	public ArtUserInfo userInfo = new ArtUserInfo();
	private String qrCodeFlowUrl;
	
	public String getQrCodeFlowUrl() {
		return qrCodeFlowUrl;
	}

	public void setQrCodeFlowUrl(String qrCodeFlowUrl) {
		this.qrCodeFlowUrl = qrCodeFlowUrl;
	}

}
