/*
 * Serializable address built from public strings plus a private userCode. A new instance starts
 * with addressDefault set to "0" and every other field null, and the default flag must be compared
 * as a string.
 */
package com.dalsaza.whds.entity;

import java.io.Serializable;

/**
 * 地址信息
 */
public class GoodsAddress implements Serializable {

	/**
	 * 用户ID
	 */
	private String userCode;

	public String addressId;
	public String addressName;
	public String addressDetail;
	public String addressDistrict;
	public String addressProvince;
	public String addressCity;
	public String addressDistrictCode;
	public String addressMobile;
	public String addressPostalcode;
	/**
	 * 当前地址是否是默认地址，字符串类型：0代表否；1代表是。
	 */
	public String addressDefault = "0";

}
