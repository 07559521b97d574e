/*
 * Binds recommended posts into one fixed layout: convert casts each item to ArtSimplePost, and
 * fillPostViews fills the picture, author avatar, title, introduction, author name, type label and
 * image description.
 */
package app.discover;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.view.AvatorView;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;
import com.dalsaza.whds.common.view.customrecycleviewadapter.SimpleRecyclerAdapter;
import com.dalsaza.whds.entity.ArtSimplePost;

public class DiscoverRecommendPostAdapter extends SimpleRecyclerAdapter {

	@Override
	protected void convert(BaseViewHolder holder,
			Object object) {
		// Any item that is not an ArtSimplePost fails this cast.
		bindPost(holder, (ArtSimplePost) object);
	}

	public DiscoverRecommendPostAdapter(Context context) {
		super(context, R.layout.item_discover_recommend_post);
	}

	public void bindPost(BaseViewHolder viewHolder, ArtSimplePost simplePost) {
		fillPostViews(viewHolder, simplePost);
	}

	private void fillPostViews(BaseViewHolder viewHolder,
			ArtSimplePost simplePost) {
		ImageLoader.loadImage(context, (ImageView) viewHolder
				.getView(R.id.sdv_recommend_pic), simplePost.imageUrl, R.drawable.default_loading);
		AvatorView userAvator = viewHolder.getView(R.id.av_discover_list_user_avator);
		userAvator.setUserInfo(simplePost.senderInfo);
		userAvator.setEventID("1020004");
		viewHolder.setText(R.id.tv_recommend_post_title, simplePost.title);
		viewHolder.setText(R.id.tv_recommend_post_description, simplePost.postInstroduce);
		// senderInfo must not be null, since the avatar and name both read from it.
		viewHolder.setText(R.id.tv_discover_username, simplePost.senderInfo.getUserName());
		TextView lableView = viewHolder.getView(R.id.tv_post_lable);
		// Visibility is reset first because holders are reused, so a label hidden for an earlier
		// post would otherwise stay hidden.
		lableView.setVisibility(View.VISIBLE);
		// An empty or null type name hides the label; otherwise it reads "# " followed by the
		// name.
		if(!TextUtils.isEmpty(simplePost.postType.postTypeName))
			lableView.setText("# " + simplePost.postType.postTypeName);
		else
			lableView.setVisibility(View.GONE);
		viewHolder.setText(R.id.image_description, simplePost.imageDescription);
	}
}
