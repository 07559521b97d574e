/*
 * Response to a geek application, holding the returned authentication record on top of the
 * BaseResponse status.
 */
package com.dalsaza.whds.entity.response;

import com.dalsaza.whds.entity.AuthenticationMessage;

/**
 * 申请成为极客返回
 */
public class AppToGeekResponseEntity extends BaseResponse {

    private AuthenticationMessage artUserAuthentication;

    public AuthenticationMessage getArtUserAuthentication() {
        return artUserAuthentication;
    }
}
