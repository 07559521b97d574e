/*
 * Binds ArtSimplePost items to list rows. createItemView inflates one row layout per item, and
 * bindItemView fills that row. It loads the post image through ImageLoader and writes the title
 * plus the save, share and comment counts, each passed through NumberFormatUtil.formatCount before
 * display.
 */
package com.dalsaza.whds.model.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.NumberFormatUtil;
import com.dalsaza.whds.common.utils.ViewFinder;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.view.BaseItemAdapter;
import com.dalsaza.whds.entity.ArtSimplePost;

public class CollectionItemAdapter extends BaseItemAdapter<ArtSimplePost> {

    /**
     * Kept for ImageLoader, which takes the context separately from the target view.
     */
    private Context context;

    public CollectionItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
        // attachToRoot false applies the parent's layout params but leaves adding the row to the
        // list machinery.
        View contentView = inflater.inflate(R.layout.item_collectionitem,
                parent, false);
        return contentView;
    }

    @Override
    public void bindItemView(ArtSimplePost data, BaseListViewHolder holder, int position) {
        // Each bind overwrites the image and the four text views it writes, so a reused row shows
        // none of the previous post's data.
        ImageLoader.loadImage(context,
                ViewFinder.findView(holder.itemView,R.id.sdv_itemcollection_postimg), data.imageUrl);
        ((TextView) ViewFinder.findView(holder.itemView,R.id.tv_itemcollection_posttittle)).setText(data.title);
        ((TextView) ViewFinder.findView(holder.itemView,R.id.tv_itemcollection_attentioncount)).setText(NumberFormatUtil
                .formatCount(data.saveNum));
        ((TextView) ViewFinder.findView(holder.itemView,R.id.tv_itemcollection_sharecount)).setText(NumberFormatUtil
                .formatCount(data.shareCount));
        ((TextView) ViewFinder.findView(holder.itemView,R.id.tv_itemcollection_commentcount)).setText(NumberFormatUtil
                .formatCount(data.commentNum));
    }

}
