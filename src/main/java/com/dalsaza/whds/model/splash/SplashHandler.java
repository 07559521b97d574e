/*
 * Runs the timed steps of the splash screen on the looper of the thread that created this handler.
 * Message 1 shows the second splash image and always schedules message 0 two seconds later.
 * Message 0 leaves the splash through UpdateHelper.enterNextPage unless the activity has set
 * interrupted. Any other message code is ignored.
 */
package com.dalsaza.whds.model.splash;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.entity.AppConfigEntity;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                // When interrupted is set, message 0 does nothing, and this handler never leaves
                // the splash on its own.
                if (!activity.interrupted)
                    UpdateHelper.enterNextPage(activity);
                break;

            case 1:
                if (activity.secondPage != null) {
                    activity.secondPage.setVisibility(View.VISIBLE);
                    AppConfigEntity config = PrefsStore.loadLoadingPageConfig(activity.getActivity());
                    // With no local copy recorded, the image is loaded from the remote URL with
                    // R.drawable.splash as the placeholder, and a download of the same URL is
                    // started with no listener.
                    if (TextUtils.isEmpty(config.getLocalUrl())) {
                        ImageLoader.loadImage(activity.getActivity(), activity.secondPage, config.getConfigUrl(),
                                R.drawable.splash);
                        ImageLoader.downloadImage(activity.getActivity(), config.getConfigUrl(), null);
                    } else {
                        ImageLoader.loadImage(activity.getActivity(), activity.secondPage, config.getLocalUrl(),
                                R.drawable.splash);
                    }
                }
                Message message1 = new Message();
                message1.what = 0;
                // Queued even when secondPage is null, so message 1 always ends in a message 0 two
                // seconds later.
                activity.handler.sendMessageDelayed(message1, 2000L);
                break;
            default:
                break;
        }
    }
}
