/*
 * Request body that carries the taskCode whose detail is wanted.
 */
package com.dalsaza.whds.entity.request;

public class TaskDetailRequestEntity extends BaseRequest {

	public String taskCode;

}
