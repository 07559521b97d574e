/*
 * Bank card list response exposing the card list through a getter and setter.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.BankCardInfoEntity;

import java.util.List;

/**
 * 获取银行卡列表返回实体类
 */
public class GetBankCardListResponseEntity extends BaseResponse {
	/**
	 * Unlike sibling getters, this returns null when never set.
	 */
	private List<BankCardInfoEntity> bankcardList;

	public List<BankCardInfoEntity> getBankcardList() {
		return bankcardList;
	}

	public void setBankcardList(List<BankCardInfoEntity> bankcardList) {
		this.bankcardList = bankcardList;
	}

}
