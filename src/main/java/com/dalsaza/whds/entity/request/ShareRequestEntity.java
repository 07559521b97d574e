/*
 * Request body that carries the postId being shared.
 */
package com.dalsaza.whds.entity.request;

public class ShareRequestEntity extends BaseRequest {

	public String postId;

}
