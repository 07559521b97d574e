/*
 * Paging defaults: ten items per page, starting from page zero.
 */
package com.dalsaza.whds.entity;

public class PageOption {
	/**
	 * 每页获取的数量
	 */
	public int itemCount = 10;
	/**
	 * 页码
	 */
	public int pageNum = 0;
	
	
}
