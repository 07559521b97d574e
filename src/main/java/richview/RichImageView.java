/*
 * Builds the editor view for one image block: a full-width RelativeLayout holding the image loaded
 * from blockData.text and a delete button in the top right corner. addDeleteButton is shared with
 * RichVideoView.
 */
package richview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;

import blocks.EditorBlock;

/**
 * 图片块: 显示本地图片, 右上角删除
 */
public class RichImageView extends EditorBlock {

    @Override
    protected View createView() {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A positive width from the block fixes the image width; otherwise the image fills the row
        // and adjustViewBounds keeps its height in proportion.
        layout.addView(imageView, new RelativeLayout.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageLoader.loadImage(context, imageView, blockData.text);

        // Added after the image so it draws on top of it.
        addDeleteButton(layout);
        return layout;
    }

    /**
     * 右上角的删除按钮, 点击后请编辑器删掉本块
     */
    final void addDeleteButton(final RelativeLayout layout) {
        ImageView delete = new ImageView(context);
        delete.setImageResource(R.drawable.ic_close);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layout.addView(delete, lp);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (removalListener != null) {
                    // The root layout is passed, so the editor removes the whole block view, image
                    // and button together; with no listener set the tap does nothing.
                    removalListener.onBlockRemoved(layout);
                }
            }
        });
    }
}
