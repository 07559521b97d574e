/*
 * Request body that carries one free-text advice content string.
 */
package com.dalsaza.whds.entity.request;

public class CommitAdviceRequestEntity extends BaseRequest {

	public String content;

}
