/*
 * Identity card information response wrapping a single record behind a getter and setter.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.IdentifyCardInfoEntity;

/**
 * 获取身份证信息接口返回实体类
 */
public class GetIdentifyCardInfoResponseEntity extends BaseResponse {
	private IdentifyCardInfoEntity artDocumentInformation;

	/**
	 * Returns null while the field is unset; callers must check.
	 */
	public IdentifyCardInfoEntity getArtDocumentInformation() {
		return artDocumentInformation;
	}

	public void setArtDocumentInformation(IdentifyCardInfoEntity artDocumentInformation) {
		this.artDocumentInformation = artDocumentInformation;
	}

}
