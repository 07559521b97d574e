/*
 * Shows the signed-in user's stored name, introduction and avatar, then requests the account info
 * from the server and shows its money total. Tapping withdraw opens WithdrawActivity with the
 * current money and sets pendingRefresh, so onResume fetches the account info again on return.
 * Tapping the other row shows a popup anchored to that row.
 */
package com.dalsaza.whds.model.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.utils.imageloadutils.ImageStyleType;
import com.dalsaza.whds.common.view.AnchoredPopup;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.MinsnsEntity;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.entity.response.GetMinsnsUserInfoResponsetEntity;
import com.dalsaza.whds.model.account.withdraw.WithdrawActivity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;

/**
 * 个人账户 -我的分润
 */
public class MyMinsnsActivity extends BaseActivity {

	@Bind(R.id.sdv_myminsns_icon)
	ImageView mUserIcon;
	@Bind(R.id.tv_myminsns_username)
	TextView mUserName;
	@Bind(R.id.tv_myminsns_userinstroduce)
	TextView mUserInstroduce;
	@Bind(R.id.tv_myminsns_useraccountmoney)
	TextView mAccountMoney;// 账户金额总计

	private ArtUserInfo userInfo;
	private String withdrawalsUrl = "";
	/**
	 * Money text from the last successful response; it stays null until one arrives and is passed
	 * unchanged to the withdraw screen.
	 */
	private String accountMoney;
	private boolean pendingRefresh = false;// 若退出提现页面 重新获取最新数据

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_myminsns);
		// Clicks on both ids are routed to onViewClick.
		bindDebouncedIdClicks(new int[]{R.id.tv_myminsns_getmondy, R.id.rl_myminsns_kabi});
	}

	@Override
	public void initView() {
		setBackTitle("账户");
		enableTrackingWithName("110");
		// With nothing stored, an empty ArtUserInfo is used and the header views keep their layout
		// values.
		userInfo = PrefsStore.loadUserInfo(getActivity());
		if (null != userInfo) {
			mUserName.setText(userInfo.getUserName());
			mUserInstroduce.setText(userInfo.getUserIntroduction());
			ImageLoader.loadImage(getActivity(), mUserIcon, userInfo.getUserIconThumburl(), R.drawable.bg_touxiangcircledefault, ImageStyleType.CropCircle);
		} else {
			userInfo = new ArtUserInfo();
		}
	}

	@Override
	public void bindListeners() {
	}

	@Override
	public void requestData() {
		// No request is sent when checkNetwork fails; it is only sent again when onResume follows
		// a tap on withdraw.
		if (checkNetwork()) {
			RequestUtils.getMinsnsUserInfo(getRequestTag(), this);
		}
	}

	@Override
	public void initOthers() {

	}

	@Override
	public void onViewClick(int id) {
		Bundle bundle;
		switch (id) {
		case R.id.tv_myminsns_getmondy:
			EventTracker.onEvent(activity, "1100001");
			if (checkNetwork()) {
				// Set before the launch so that returning to this screen fetches the balance
				// again; it is set only when the network check passes.
				pendingRefresh = true;
				bundle = new Bundle();
				bundle.putString("TO_WITHDRAW_AVAILABLEMONEY", accountMoney);
				ActivityLauncher.startActivityWithBundle(getActivity(), WithdrawActivity.class, bundle);
			}
			break;
		case R.id.rl_myminsns_kabi:
			View layout = findViewById(R.id.rl_myminsns_kabi);
			View view = View.inflate(getActivity(), R.layout.popup_layout, null);
			view.setBackgroundResource(R.drawable.bg_txsm);
			AnchoredPopup popup = new AnchoredPopup(view);
			popup.setAnimationStyle(R.style.AnimRightBottom);
			// The x offset is the label width minus 25, and the y offset lifts the popup by the
			// row height plus the popup height, less 15. Example: a row 100 high and a popup 60
			// high give y = -(100 + 60 - 15) = -145.
			popup.setOffset(findViewById(R.id.tv_myminsns_kabi).getWidth() - 25, -(layout.getHeight() + popup.getHeight() - 15)).show(layout);

			break;

		default:
			break;
		}
	}

	@Override
	public void onHttpRequestSuccess(String threadTag, HttpContext content) {
		super.onHttpRequestSuccess(threadTag, content);
		// Any request tag is handled as the account response; the screen changes only for status 1
		// with a non-null minsnsInfo.
		if (((BaseResponse) content.getResponseObject()).status == 1) {
			GetMinsnsUserInfoResponsetEntity retEntiy = (GetMinsnsUserInfoResponsetEntity) content.getResponseObject();
			if (null != retEntiy.minsnsInfo) {
				bindAccountInfo(retEntiy.minsnsInfo);
			}
		}
	}

	private void bindAccountInfo(MinsnsEntity minsnsInfo) {
		accountMoney = minsnsInfo.getAccountMoney();
		mAccountMoney.setText(accountMoney);
		withdrawalsUrl = minsnsInfo.getWithdrawalsUrl();
	}

	@Override
	public void onHttpRequestFailed(String threadTag, HttpContext content, Throwable error) {
		super.onHttpRequestFailed(threadTag, content, error);
	}

	@Override
	public void onHttpRequestComplete(String threadTag, HttpContext content) {
		super.onHttpRequestComplete(threadTag, content);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetches once after returning from the withdraw screen, then clears the flag; on the
		// first start the flag is false.
		if (pendingRefresh) {
			requestData();
			pendingRefresh = false;
		}
	}
}
