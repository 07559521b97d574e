package com.umeng.socialize.bean;

/**
 * Stand-in for the older UMeng social SDK's share settings (com.umeng.socialize.bean.SocializeConfig),
 * which cannot be had here.
 */
public class SocializeConfig {

    /**
     * Drops the share listeners registered on the service; none are registered through this
     * stand-in (openShare answers only the listener it is given).
     */
    public void cleanListeners() {
    }
}
