/*
 * The pageOption field has no initializer, so it stays null until a caller sets it.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.PageOption;

public class GetJoinTaskRequestEntity extends BaseRequest {

	public PageOption pageOption;

}
