/*
 * Serializable identity document record holding name, number and type strings. Each getter swaps
 * null for an empty string and saves it back. An object that has been read before serialization
 * therefore carries empty strings rather than nulls.
 */
package com.dalsaza.whds.entity;

import java.io.Serializable;

/**
 * 身份证信息
 */
public class IdentifyCardInfoEntity implements Serializable{
	/**
	 * 文档类型名称
	 */
	private String documentName;
	/**
	 * 文档号码
	 */
	private String documentNumber;
	/**
	 * 文档类型
	 */
	private String documentType;

	public String getDocumentName() {
		if (documentName == null) {
			documentName = "";
		}
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	/**
	 * Returns the stored number unchanged; no format validation happens here.
	 */
	public String getDocumentNumber() {
		if (documentNumber == null) {
			documentNumber = "";
		}
		return documentNumber;
	}

	public void setDocumentNumber(String documentNumber) {
		this.documentNumber = documentNumber;
	}

	public String getDocumentType() {
		if (documentType == null) {
			documentType = "";
		}
		return documentType;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}

}
