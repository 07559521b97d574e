/*
 * Shows experts as an avatar and a name, starting from an empty list.
 */
package app.discover;

import android.content.Context;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.AvatorView;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;
import com.dalsaza.whds.entity.ArtUserInfo;

import java.util.ArrayList;

/**
 * 达人: 头像 + 名字, 点击头像进入其个人主页并统计 trackingCode
 */
public class ExpertAdapter extends BaseQuickAdapter<ArtUserInfo> {

	/**
	 * Null until setTrackingCode runs. Each row reads it when it is bound, so rows bound earlier
	 * keep the value they were given.
	 */
	private String trackingCode;

	public ExpertAdapter(Context context) {
		super(context, R.layout.item_expert, new ArrayList<ArtUserInfo>());
	}

	public void setTrackingCode(String trackingCode) {
		this.trackingCode = trackingCode;
	}

	@Override
	protected void convert(BaseViewHolder holder, ArtUserInfo userInfo) {
		AvatorView avator = holder.getView(R.id.av_expert_avator);
		avator.setUserInfo(userInfo);
		avator.setEventID(trackingCode);
		holder.setText(R.id.tv_expert_name, userInfo.getUserName());
	}
}
