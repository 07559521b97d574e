/*
 * Result of checking an invitation code: the user type as a string and a company flag, both
 * read-only.
 */
package com.dalsaza.whds.entity.response;

/**
 * 验证邀请码返回
 */
public class CheckInvitationResponseEntity extends BaseResponse {

    private String userType;
    private boolean companyFlag;

    public String getUserType() {
        return userType;
    }

    public boolean isCompanyFlag() {
        return companyFlag;
    }
}
