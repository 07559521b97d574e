/*
 * Request body carrying an operationType and the target userID.
 */
package com.dalsaza.whds.entity.request;

public class MarkAttentionRequestEntity extends BaseRequest {

	public int operationType;
	public String userID;

}
