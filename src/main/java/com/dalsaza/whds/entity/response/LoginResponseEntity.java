/*
 * Login response holding user info, a token and a flag; getUserToken never returns null, storing
 * an empty string instead.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.ArtUserInfo;

/**
 * 
 * 登录接口返回实体类
 */
public class LoginResponseEntity extends BaseResponse {

    public ArtUserInfo userInfo = new ArtUserInfo();
    /**
     * Null until set; read it through getUserToken.
     */
    private String userToken;

    //    描述 Int，固定传值   1为客户端登录（包括 假登陆、直接登录），2为注册
    public int flag = 1;


    public String getUserToken() {
        if (userToken == null) {
            userToken = "";
        }
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }


}
