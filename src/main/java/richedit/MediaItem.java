/*
 * Adds a display duration string and a thumbnail bitmap to BlockData; RichVideoView reads both
 * when building a video block.
 */
package richedit;

import android.graphics.Bitmap;

import blockdata.BlockData;

/**
 * 图片/视频块的数据, 视频另有时长和首帧缩略图
 */
public class MediaItem extends BlockData {

    /**
     * Kept as text and shown as is, with no parsing.
     */
    private String duration;

    private Bitmap thumbnail;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }
}
