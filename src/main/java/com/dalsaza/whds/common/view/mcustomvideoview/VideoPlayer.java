/*
 * Plays one video at a time through the static current. A click pauses this player if it is
 * current and playing. Otherwise any other current player is stopped through release, this one
 * becomes current and loads its videoUrl, and then playback starts or resumes.
 */
package com.dalsaza.whds.common.view.mcustomvideoview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

/**
 * 列表里的视频: 点击播放/暂停, 同一时间只播放一个
 */
public class VideoPlayer extends VideoView implements View.OnClickListener {

    /** 正在播放的视频 */
    private static VideoPlayer current;

    private String videoUrl;

    public VideoPlayer(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public void setVideoUrl(String videoUrl) {
        // Giving the current player a different url stops playback, so the old video does not keep
        // playing under the new url.
        if (this == current && !TextUtils.equals(videoUrl, this.videoUrl)) {
            release();
        }
        this.videoUrl = videoUrl;
    }

    @Override
    public void onClick(View v) {
        if (this == current && isPlaying()) {
            pause();
            return;
        }
        if (this != current) {
            // release stops the previous player and clears current before this one takes its
            // place.
            release();
            current = this;
            setVideoPath(videoUrl);
        }
        start();
    }

    /**
     * 停止正在播放的视频
     */
    public static void release() {
        // Once current is null, the next click on any player loads that player's path again
        // instead of only resuming.
        if (current != null) {
            current.stopPlayback();
            current = null;
        }
    }
}
