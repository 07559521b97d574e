/*
 * Request body that carries only a pre-created PageOption for the notification list.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.PageOption;

public class GetNotifactionListRequestEntity extends BaseRequest {

	public PageOption pageOption = new PageOption();

}
