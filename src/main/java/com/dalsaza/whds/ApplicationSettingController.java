package com.dalsaza.whds;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 应用级开关
 */
public class ApplicationSettingController {

    /** 网络请求日志级别 */
    public static HttpLoggingInterceptor.Level httpLogLevel = HttpLoggingInterceptor.Level.BODY;
}
