package com.dalsaza.whds.entity.shareentity;

/**
 * 第三方授权常量
 **/

public interface UMShareConstant {
    /**
     * 友盟KEY
     */
    public static final String UMKEY = "YOUR_UMENG_APP_KEY";

    /**
     * 微信appId
     */
    public static final String WXAPPID = "YOUR_WECHAT_APP_ID";

    /**
     * 微信密钥
     */
    public static final String WXAPPSECRET = "YOUR_WECHAT_APP_SECRET";


    /**
     * 新浪微博key
     */
    public static final String SINAAPPKEY = "YOUR_SINA_APP_KEY";

    /**
     * 新浪微博secret
     */
    public static final String SINAAPPSECTET = "YOUR_SINA_APP_SECRET";


    /**
     * QQ的appid
     */
    public static final String QQAPPID = "YOUR_QQ_APP_ID";


    /**
     * QQ的Appkey
     */
    public static final String QQAPPKEY = "YOUR_QQ_APP_KEY";

}
