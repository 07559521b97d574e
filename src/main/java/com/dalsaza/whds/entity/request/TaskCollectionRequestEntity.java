/*
 * Request to collect a task or cancel the collection; selectedType defaults to "3".
 */
package com.dalsaza.whds.entity.request;

public class TaskCollectionRequestEntity extends BaseRequest {

	public int operationType; //0：取消收藏，1，收藏

	public String collectionID;

	public String selectedType = "3";

}
