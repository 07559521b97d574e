/*
 * Adapter that renders each ArtUserInfo as one row of a fans list. createItemView inflates the row
 * layout without attaching it, and bindItemView fills the row with the avatar, name, counts and
 * introduction, then sets a click listener for that item. The stored context is reused for image
 * loading and by FansItemClickListener, which casts it to Activity.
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
import com.dalsaza.whds.common.view.BaseItemAdapter;
import com.dalsaza.whds.entity.ArtUserInfo;

public class ArtFansAdapter extends BaseItemAdapter<ArtUserInfo> {

	/**
	 * FansItemClickListener reads this and casts it to Activity to launch the profile screen, so
	 * the adapter has to be built with an Activity context.
	 */
	Context context;

	public ArtFansAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public View createItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
		return inflater.inflate(R.layout.item_fragment_fans, parent, false);
	}

	@Override
	public void bindItemView(final ArtUserInfo item, BaseListViewHolder holder, int position) {

		ImageLoader.loadImage(context, ViewFinder.findView(holder.itemView, R.id.sdv_itemfans_icon),
				item.getUserIconThumburl(), R.drawable.bg_touxiang_default_rect, ImageStyleType.RoundedCorners);

		// Each bind creates a new listener that captures this row's item, so a recycled row opens
		// the user it now shows.
		holder.itemView.setOnClickListener(new FansItemClickListener(this, item));
		((TextView) ViewFinder.findView(holder.itemView,R.id.tv_itemfans_username)).setText(item.getUserName());

		((TextView) ViewFinder.findView(holder.itemView,R.id.tv_itemfans_attentioncount)).setText(NumberFormatUtil.formatCount(item.getAttentionNum()));
		((TextView) ViewFinder.findView(holder.itemView,R.id.tv_itemfans_fanscount)).setText(NumberFormatUtil.formatCount(item.getFansNum()));
		((TextView) ViewFinder.findView(holder.itemView,R.id.tv_itemfans_postcount)).setText(NumberFormatUtil.formatCount(item.getPostNum()));
		((TextView) ViewFinder.findView(holder.itemView,R.id.tv_itemfans_userinstroduce)).setText(item.getUserIntroduction());
	}
}
