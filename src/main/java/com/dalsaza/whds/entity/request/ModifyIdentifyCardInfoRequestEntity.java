/*
 * Request body carrying a document's name, number and type.
 */
package com.dalsaza.whds.entity.request;

public class ModifyIdentifyCardInfoRequestEntity extends BaseRequest {

	public String documentName;
	public String documentNumber;
	public String documentType;

}
