/*
 * Binds picture and video items into square cells, each a third of the screen wide. Selected items
 * show a delete button that removes the row and fires DeleteCallback. Delete mode hides the video
 * time on those items.
 */
package com.dalsaza.whds.model.task.activities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ScreenUtils;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;
import com.dalsaza.whds.entity.ArticleInfo;

import java.util.List;

/**
 * 视频图片添加适配器
 */
public class PicVideoAdapter extends BaseQuickAdapter<ArticleInfo> {

    /**
     * Read only in convert, so a change shows up only after the rows are bound again.
     */
    private boolean deleteMode;

    public PicVideoAdapter(Context context, List<ArticleInfo> data) {
        super(context, R.layout.item_activitypicvideo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleInfo item) {

        // The cell side is one third of the display width, e.g. 1080 / 3 = 360 px. The context
        // must be an Activity or this cast throws.
        int width = (ScreenUtils.getDisplayMetrics((Activity) context)).widthPixels / 3;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);
        helper.getConvertView().setLayoutParams(lp);

        if (item.isSelected()) {
            helper.getView(R.id.iv_itempicvideo_selected).setVisibility(View.GONE);
            helper.getView(R.id.iv_itempicvideo_delete).setVisibility(View.VISIBLE);

            // A new listener is attached on each bind, so it always refers to the holder being
            // bound.
            helper.getView(R.id.iv_itempicvideo_delete).setOnClickListener(new DeletePicVideoClickListener(this,helper));

            TextView videoTimeTv = helper.getView(R.id.iv_itempicvideo_videotime);
            if (deleteMode) {
                videoTimeTv.setVisibility(View.GONE);
            } else {
                videoTimeTv.setVisibility(View.VISIBLE);
                videoTimeTv.setText(item.videoTime);
            }

            ImageLoader.loadImage(context, helper.getView(R.id.iv_itempicvideo_pic), item.articleContent);

        } else {
            helper.getView(R.id.iv_itempicvideo_delete).setVisibility(View.GONE);
            helper.getView(R.id.iv_itempicvideo_selected).setVisibility(View.VISIBLE);

            ImageLoader.loadImage(context, helper.getView(R.id.iv_itempicvideo_pic), item.articleContent);
        }
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    /**
     * Optional and may be null; DeletePicVideoClickListener checks for null before calling
     * onDeleted.
     */
    DeleteCallback listener;
    public DeleteCallback getListener() {
        return listener;
    }

    public void setListener(DeleteCallback listener) {
        this.listener = listener;
    }

    /**
     * Called after a row has been removed from the data and the list refreshed.
     */
    interface DeleteCallback{
        void onDeleted();
    }

}
