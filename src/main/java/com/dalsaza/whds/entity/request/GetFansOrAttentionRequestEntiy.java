/*
 * Paged request for a user's list, chosen by operationType and identified by userCode.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.PageOption;

public class GetFansOrAttentionRequestEntiy extends BaseRequest {

	public int operationType;

	public PageOption pageOption = new PageOption();

	public String userCode;
}
