/*
 * Paged home list request that also sends the device screen width.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.PageOption;

public class HomeListRequestEntity extends BaseRequest {

	public int deviceScreenWidth;
	
	public PageOption pageOption = new PageOption();

}
