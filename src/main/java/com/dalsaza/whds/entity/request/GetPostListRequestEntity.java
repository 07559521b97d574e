/*
 * Paged post list request for one userCode, also sending the device screen width.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.PageOption;

public class GetPostListRequestEntity extends BaseRequest {

	public String userCode;

	public int deviceScreenWidth;

	public PageOption pageOption = new PageOption();

}
