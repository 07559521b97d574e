/*
 * Request body naming a collection target, an operation type and a selected type.
 */
package com.dalsaza.whds.entity.request;

public class CollectingRequestEntity extends BaseRequest {

	public String collectionID;
	public String operationType;
	public String selectedType;

}
