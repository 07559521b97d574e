/*
 * Serializable profile holder with a getter and setter for every field. It covers user code and
 * token, name, avatar and thumbnail URLs, introduction, sex, registration time, starts, two QR
 * code URLs, bjIconurl, user type, and three counts. Text values stay strings and may be null,
 * except that getUserCode never returns null. The counts are ints and read 0 until set.
 */
package com.dalsaza.whds.entity;

import java.io.Serializable;

/**
 * 用户信息
 */
public class ArtUserInfo implements Serializable {

    private String userCode;
    private String userToken;
    private String userName;
    private String userIconurl;
    private String userIconThumburl;
    private String userIntroduction;
    private String sex;
    private String registTime;
    private String starts;
    private String qrCodeUrl;
    private String qrCodeFlowUrl;
    private String bjIconurl;
    private String userType;
    /**
     * Counts default to 0, so a profile without them reads as zero follows, fans and posts rather
     * than as unknown.
     */
    private int attentionNum;
    private int fansNum;
    private int postNum;

    public String getUserCode() {
        // Never returns null: a missing code is replaced with an empty string and stored, so
        // callers can compare or concatenate the result without a null check.
        if (userCode == null) {
            userCode = "";
        }
        return userCode;
    }

    /**
     * Accepts null; the next getUserCode call turns it back into an empty string.
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Unlike getUserCode, this returns null when no token is set.
     */
    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIconurl() {
        return userIconurl;
    }

    public void setUserIconurl(String userIconurl) {
        this.userIconurl = userIconurl;
    }

    public String getUserIconThumburl() {
        return userIconThumburl;
    }

    public void setUserIconThumburl(String userIconThumburl) {
        this.userIconThumburl = userIconThumburl;
    }

    public String getUserIntroduction() {
        return userIntroduction;
    }

    public void setUserIntroduction(String userIntroduction) {
        this.userIntroduction = userIntroduction;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRegistTime() {
        return registTime;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    public String getStarts() {
        return starts;
    }

    public void setStarts(String starts) {
        this.starts = starts;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getQrCodeFlowUrl() {
        return qrCodeFlowUrl;
    }

    public void setQrCodeFlowUrl(String qrCodeFlowUrl) {
        this.qrCodeFlowUrl = qrCodeFlowUrl;
    }

    public String getBjIconurl() {
        return bjIconurl;
    }

    public void setBjIconurl(String bjIconurl) {
        this.bjIconurl = bjIconurl;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }
}
