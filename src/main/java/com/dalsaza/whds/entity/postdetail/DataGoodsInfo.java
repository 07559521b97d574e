/*
 * Item for the post detail list that wraps one ArtGoodsInfo; the constructor sets type to
 * GOODS_INFO_TYPE (7).
 */
package com.dalsaza.whds.entity.postdetail;

import com.dalsaza.whds.entity.AbsDataItem;
import com.dalsaza.whds.entity.ArtGoodsInfo;

/** 商品信息Item对应的数据(需要使用gson进行转换) */
public class DataGoodsInfo extends AbsDataItem {
	public ArtGoodsInfo artGoodsInfo = new ArtGoodsInfo();

	public DataGoodsInfo() {
		this.type = PostDetailItemType.GOODS_INFO_TYPE;
	}

}
