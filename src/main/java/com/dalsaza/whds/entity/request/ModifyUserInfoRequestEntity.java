/*
 * Request body that wraps one ArtUserInfo holding the edited user data.
 */
package com.dalsaza.whds.entity.request;

import com.dalsaza.whds.entity.ArtUserInfo;

public class ModifyUserInfoRequestEntity extends BaseRequest {

	public ArtUserInfo userInfo = new ArtUserInfo();

}
