/*
 * openShare calls onStart and onComplete together in one main-thread run.
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

/**
 * Stand-in for the older UMeng social SDK's listener holder
 * (com.umeng.socialize.controller.listener.SocializeListeners), which cannot be had here.
 */
public class SocializeListeners {

    /** Share callback; eCode 200 means done. */
    public interface SnsPostListener {

        void onStart();

        void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity);
    }
}
