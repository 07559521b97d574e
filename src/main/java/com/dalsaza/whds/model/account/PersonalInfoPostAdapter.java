/*
 * Row adapter for a profile's posts: BaseQuickAdapter inflates item_collectionitem for each item
 * and calls convert with the row's holder and post, which loads the image and fills the text
 * fields.
 */
package com.dalsaza.whds.model.account;

import android.content.Context;
import android.view.View;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.NumberFormatUtil;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;
import com.dalsaza.whds.entity.ArtSimplePost;

import java.util.List;

/**
 * Binds the posts of the profile on screen into item_collectionitem rows; the three counts go
 * through formatCount rather than showing raw numbers.
 */
public class PersonalInfoPostAdapter extends BaseQuickAdapter<ArtSimplePost> {
    public PersonalInfoPostAdapter(Context context, List<ArtSimplePost> list) {
        // The layout passed here must contain every id that convert looks up.
        super(context, R.layout.item_collectionitem, list);
    }

    @Override // com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, ArtSimplePost artSimplePost) {
        // The image goes through ImageLoader with the adapter's context; the texts follow as one
        // chain, since each setText returns the holder.
        ImageLoader.loadImage(this.context, baseViewHolder.getView(R.id.sdv_itemcollection_postimg), artSimplePost.imageUrl);
        // postType is used without a null check, so every post must carry one.
        // The type label gets a "# " prefix: postTypeName "Oil" shows as "# Oil".
        baseViewHolder.setText(R.id.tv_itemcollection_posttittle, artSimplePost.title).setText(R.id.tv_itemcollection_posttype, "# " + artSimplePost.postType.postTypeName).setText(R.id.tv_itemcollection_postcontent, artSimplePost.postInstroduce).setText(R.id.tv_itemcollection_attentioncount, NumberFormatUtil.formatCount(artSimplePost.saveNum)).setText(R.id.tv_itemcollection_sharecount, NumberFormatUtil.formatCount(artSimplePost.shareCount)).setText(R.id.tv_itemcollection_commentcount, NumberFormatUtil.formatCount(artSimplePost.commentNum));
        // Set on every bind so the count row shows regardless of the recycled view's state.
        baseViewHolder.getView(R.id.ll_itemmyaccount_countlay).setVisibility(View.VISIBLE);
    }
}
