/*
 * Holds one certification record with getters only. The platform and status getters never return
 * null: each replaces a missing value with an empty string and stores it. The other getters may
 * return null.
 */
package com.dalsaza.whds.entity;

/**
 * 极客认证信息
 */
public class AuthenticationMessage {

    private String authenticationPlatform;
    private String authenticationHead;
    private String authenticationStats;
    private String nickName;
    private String personalHomepage;
    private String certificationFailureReason;

    public String getAuthenticationPlatform() {
        if (authenticationPlatform == null) {
            authenticationPlatform = "";
        }
        return authenticationPlatform;
    }

    public String getAuthenticationHead() {
        return authenticationHead;
    }

    public String getAuthenticationStats() {
        // Callers can test the status with equals on the result without a null check.
        if (authenticationStats == null) {
            authenticationStats = "";
        }
        return authenticationStats;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPersonalHomepage() {
        return personalHomepage;
    }

    public String getCertificationFailureReason() {
        return certificationFailureReason;
    }
}
