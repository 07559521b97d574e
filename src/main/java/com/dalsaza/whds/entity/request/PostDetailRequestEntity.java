/*
 * Request for one post's detail that also sends the device screen width.
 */
package com.dalsaza.whds.entity.request;

public class PostDetailRequestEntity extends BaseRequest {

	public String postID;

	public int deviceScreenWidth;

}
