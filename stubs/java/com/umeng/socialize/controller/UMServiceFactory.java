/*
 * The descriptor is ignored; each call makes a new service.
 */
package com.umeng.socialize.controller;

/**
 * Stand-in for the older UMeng social SDK's service factory
 * (com.umeng.socialize.controller.UMServiceFactory), which cannot be had here.
 */
public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
