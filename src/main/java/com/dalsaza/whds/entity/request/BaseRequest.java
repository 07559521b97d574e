/*
 * Each request body that extends this gets a new Zoo when it is constructed.
 */
package com.dalsaza.whds.entity.request;

/** 网络请求通用实体 */
public class BaseRequest {

	public Zoo zoo = new Zoo();

}
