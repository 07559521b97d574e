package com.dalsaza.whds.entity;

/**
 * 认证类型
 */
public class IdentifyTypeEntity {
	/**
	 * 名称
	 */
	public String name;
	/**
	 * 是否选中
	 */
	public boolean isChecked;
}
