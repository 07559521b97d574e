/*
 * Fields every response inherits: a public numeric status and an error message kept behind a
 * getter and setter.
 */
package com.dalsaza.whds.entity.response;

/**
 * 网络请求返回通用实体
 */
public class BaseResponse {

    /**
     * 1 为成功，801 为账号异常，其余为失败
     */
    public int status;

    /**
     * 错误信息
     */
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
