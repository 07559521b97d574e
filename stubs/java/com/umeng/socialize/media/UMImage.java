/*
 * The context is unused; toUrl returns the constructor's string unchanged.
 */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the UMeng social SDK's image media (com.umeng.socialize.media.UMImage), which cannot
 * be had here. It only keeps the image address; nothing is fetched.
 */
public class UMImage {

    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String toUrl() {
        return imageUrl;
    }
}
