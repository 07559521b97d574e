/*
 * Setters only: the caller fills in the access token, refresh token, uid and platform type one at
 * a time, and this class gives no way to read them back.
 */
package com.dalsaza.whds.entity;

/**
 * 第三方授权信息
 */
public class AuthorizationInformation {

    private String accessToken;
    private String refreshToken;
    private String uid;
    private String platformType;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }
}
