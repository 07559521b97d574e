/*
 * Share SDK callback set by the share button: on a share result it runs the sales guide and sends
 * the share record, while error and cancel only log.
 */
package com.dalsaza.whds.model.post.activities;

import com.dalsaza.whds.common.utils.Logger;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {

    final PostDetailH5Activity activity;

    ShareResultListener(PostDetailH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        // The guide step runs before the share record request, and only on a result, never on
        // error or cancel.
        activity.showSalesGuide();
        activity.sendShareRecord();
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {
        Logger.getMainLogger().error("onError");
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        Logger.getMainLogger().error("onCancel");
    }
}
