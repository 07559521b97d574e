/*
 * Request body that carries one invitation code for checking.
 */
package com.dalsaza.whds.entity.request;

/**验证邀请码*/
public class CheckInvitationRequestEntity extends BaseRequest {

	public String invitationCode;

}
