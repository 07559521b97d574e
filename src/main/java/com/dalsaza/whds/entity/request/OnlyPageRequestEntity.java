/*
 * Base for paged requests; ProductTaskRequestEntity and TaskHomePageRequestEntity extend it.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.PageOption;

/** 只有分页参数的请求体 */
public class OnlyPageRequestEntity extends BaseRequest {

	public PageOption pageOption = new PageOption();

}
