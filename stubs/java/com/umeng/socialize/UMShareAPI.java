/*
 * get ignores its context and always returns one shared object. share adds the entity to SHARED at
 * call time and posts only the callback; nothing in this class removes entries, so SHARED keeps
 * growing across calls.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the UMeng social SDK's entry point (com.umeng.socialize.UMShareAPI), which cannot be
 * had here. No platform app or account exists on this host: a share is recorded in SHARED (what
 * would have been sent) and answered done; a sign-in is answered with an error. Answers come on the
 * main thread after the call returns, as the SDK's do.
 */
public class UMShareAPI {

    /** Action code passed to UMAuthListener for a sign-in. */
    public static final int ACTION_AUTHORIZE = 0;

    /** What was shared, oldest first. */
    public static final List<SocializeEntity> SHARED = Collections.synchronizedList(new ArrayList<SocializeEntity>());

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Sign-in with a platform account: there is none here, so the listener gets onError.
     */
    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(platform, ACTION_AUTHORIZE, new IllegalStateException("no " + platform + " account on this host"));
                }
            }
        });
    }

    /**
     * The SDK finishes a share or sign-in here when the platform app returns; nothing is pending
     * here, since no platform app is started.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Records the share and answers done (ShareAction.share). */
    void share(final SocializeEntity entity, final UMShareListener listener) {
        SHARED.add(entity);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(entity.platform);
                }
            }
        });
    }
}
