/*
 * Bank card details response with bank name and type; each getter turns a null field into a stored
 * empty string.
 */
package com.dalsaza.whds.entity.response;

/**
 * 获取银行卡消息接口返回实体类
 */
public class GetBankCardMsgResponseEntity extends BaseResponse {
	/**
	 * Both stay null until set.
	 */
	private String bankName;
	private String bankType;

	public String getBankName() {
		if (bankName == null) {
			bankName = "";
		}
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankType() {
		if (bankType == null) {
			bankType = "";
		}
		return bankType;
	}

	public void setBankType(String bankType) {
		this.bankType = bankType;
	}

}
