/*
 * Builds a video block like RichImageView builds an image, but shows the MediaItem's thumbnail
 * bitmap instead of loading a path, with the duration text in the bottom right and the inherited
 * delete button on top.
 */
package richview;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import richedit.MediaItem;

/**
 * 视频块: 显示首帧缩略图和时长, 右上角删除
 */
public class RichVideoView extends RichImageView {

    @Override
    protected View createView() {
        // The block data must be a MediaItem; any other BlockData throws ClassCastException here.
        MediaItem item = (MediaItem) blockData;
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Nothing is loaded; a null thumbnail leaves the image empty.
        imageView.setImageBitmap(item.getThumbnail());
        layout.addView(imageView, new RelativeLayout.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView duration = new TextView(context);
        duration.setTextColor(Color.WHITE);
        duration.setText(item.getDuration());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(duration, lp);

        // Added last, so it is drawn over both the thumbnail and the duration text.
        addDeleteButton(layout);
        return layout;
    }
}
