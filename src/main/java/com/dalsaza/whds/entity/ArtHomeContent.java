package com.dalsaza.whds.entity;

/**
 * 首页发现内容
 */
public class ArtHomeContent {
	/**
	 * 动态实体
	 */
	public ArtSimplePost postSimpleDetail = new ArtSimplePost();
	/**
	 * 商品实体
	 */
	public ArtSimpleGoodsInfo goodsSimpDetail = new ArtSimpleGoodsInfo();
}
