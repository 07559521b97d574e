/*
 * Binds users of a fans list to rows. Each row shows the avatar with rounded corners, the name,
 * the introduction, and the attention, fans and post counts, each passed through
 * NumberFormatUtil.formatCount. LoadMoreAdapter drives row creation and reuse, and this class only
 * supplies the layout and fills its views.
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
import com.dalsaza.whds.common.utils.imageloadutils.ImageStyleType;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.model.base.LoadMoreAdapter;

import java.util.List;

public class FansListAdapter extends LoadMoreAdapter<ArtUserInfo> {
    public FansListAdapter(Context context, List<ArtUserInfo> list) {
        super(context, list);
    }

    @Override // com.dalsaza.whds.model.base.LoadMoreAdapter
    protected View createItemView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false keeps the inflated row out of the parent, because the list view attaches
        // rows itself.
        return layoutInflater.inflate(R.layout.item_fragment_fans, viewGroup, false);
    }

    @Override // com.dalsaza.whds.model.base.LoadMoreAdapter
    protected void bindItemView(int i, ArtUserInfo artUserInfo, View view) {
        // The base class's own binding for the row runs before the row's fields are filled.
        super.bindItemView(i, artUserInfo, view);
        // The avatar is loaded from the thumbnail URL, with bg_touxiang_default_rect passed as the
        // default image resource.
        ImageLoader.loadImage(getContext(), ViewFinder.findView(view, R.id.sdv_itemfans_icon), artUserInfo.getUserIconThumburl(), R.drawable.bg_touxiang_default_rect, ImageStyleType.RoundedCorners);
        ((TextView) ViewFinder.findView(view, R.id.tv_itemfans_username)).setText(artUserInfo.getUserName());
        ((TextView) ViewFinder.findView(view, R.id.tv_itemfans_userinstroduce)).setText(artUserInfo.getUserIntroduction());
        ((TextView) ViewFinder.findView(view, R.id.tv_itemfans_attentioncount)).setText(NumberFormatUtil.formatCount(artUserInfo.getAttentionNum()));
        ((TextView) ViewFinder.findView(view, R.id.tv_itemfans_fanscount)).setText(NumberFormatUtil.formatCount(artUserInfo.getFansNum()));
        ((TextView) ViewFinder.findView(view, R.id.tv_itemfans_postcount)).setText(NumberFormatUtil.formatCount(artUserInfo.getPostNum()));
    }
}
