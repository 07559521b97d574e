package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.MinsnsEntity;

/**
 * 通过taken获取用户信息返回model
 *
 */
public class GetMinsnsUserInfoResponsetEntity extends BaseResponse {
	/**
	 * minsnsToken对象
	 */
	public MinsnsEntity minsnsInfo = new MinsnsEntity();
}
