/*
 * Holds a bank card's details as private strings behind getters and setters. Every getter turns a
 * null field into an empty string and writes it back, so reads never return null and the first
 * read changes the stored value. Setters accept null, which the next read again replaces with an
 * empty string. The default flag is kept as a string, not a boolean, so it is compared as text.
 */
package com.dalsaza.whds.entity;

/**
 * 银行卡信息
 */
public class BankCardInfoEntity {

	/***
	 * 卡类型
	 */
	private String cardName;
	/***
	 * 是否为卡类型
	 */
	private String cardType;
	/***
	 * 卡号
	 */
	private String cardNumber;
	/***
	 * 是否为默认
	 */
	private String defaultCard;
	/***
	 * 真实姓名
	 */
	private String userName;
	/***
	 * 手机号码
	 */
	private String userPhone;

	public String getCardName() {
		if (cardName == null) {
			cardName = "";
		}
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public String getCardType() {
		if (cardType == null) {
			cardType = "";
		}
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	/**
	 * Returns the full stored number as given; no masking or format check happens here.
	 */
	public String getCardNumber() {
		if (cardNumber == null) {
			cardNumber = "";
		}
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getDefaultCard() {
		if (defaultCard == null) {
			defaultCard = "";
		}
		return defaultCard;
	}

	public void setDefaultCard(String defaultCard) {
		this.defaultCard = defaultCard;
	}

	public String getUserName() {
		if (userName == null) {
			userName = "";
		}
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPhone() {
		if (userPhone == null) {
			userPhone = "";
		}
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

}
