/*
 * Response for following or fan lists: userList starts empty while pageResults starts null.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.PageResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取我的关注、我的粉丝接口
 * 
 */
public class GetFansOrAttentionResponseEntity extends BaseResponse {

	public List<ArtUserInfo> userList = new ArrayList<ArtUserInfo>();
	/**
	 * Check for null before reading.
	 */
	public PageResults pageResults;

}
