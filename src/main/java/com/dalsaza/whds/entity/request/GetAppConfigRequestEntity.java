/*
 * Request for app configuration, carrying a list of AppConfigEntity objects that starts empty.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.AppConfigEntity;

import java.util.ArrayList;
import java.util.List;

/**获取app相关配置 */
public class GetAppConfigRequestEntity extends BaseRequest {

	public List<AppConfigEntity> artConfiGuration = new ArrayList<AppConfigEntity>();

}
