/*
 * Paged request that adds productNo and the device screen width to OnlyPageRequestEntity.
 */
package com.dalsaza.whds.entity.request;

public class ProductTaskRequestEntity extends OnlyPageRequestEntity {

	public String productNo;
	public int deviceScreenWidth;
}
