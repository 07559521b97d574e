/*
 * Request body that carries the taskCode being applied for.
 */
package com.dalsaza.whds.entity.request;

public class TaskApplicationRequestEntity extends BaseRequest {

	public String taskCode;

}
