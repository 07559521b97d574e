/*
 * User center screen. On each resume, unless it is returning from image clipping, it reloads the
 * stored user info and shows it, and for logged-in users it requests fresh account data; a
 * successful response is merged into storage and shown again. Taps go through onViewClick: some
 * are tracked and open an activity directly, while the others post a LoginModel over CenterBus
 * after registering a callback for that action. Changing the background runs a dialog-driven flow
 * in which a camera or gallery result reaches onActivityResult and startClip hands the image path
 * to ClipActivity.
 */
package com.dalsaza.whds.model.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import app.postaction.PostActionEvent;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.DialogUtils;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.FileUtils;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.utils.UserStatus;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.utils.imageloadutils.ImageStyleType;
import com.dalsaza.whds.common.view.SimpleDialogView;
import com.dalsaza.whds.config.constants.IntConstant;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.entity.response.GetUserAccountInfoResponseEntity;
import com.dalsaza.whds.model.base.BaseFragment;
import com.dalsaza.whds.model.loginandregist.LoginModel;
import com.dalsaza.whds.model.setting.SettingAcitivity;
import com.dalsaza.whds.net.http.HttpContext;

import java.io.File;

public class UserCenterFragment extends BaseFragment {

	@Bind(R.id.sdv_fragmentusercemter_icon)
	ImageView mUserIcon;

	@Bind(R.id.tv_fragmentusercenter_username)
	TextView mUserNameTV;

	@Bind(R.id.iv_fragmentusercenter_userbg)
	ImageView mUserBg;

	@Bind(R.id.tv_fragmentusercenter_attentioncount)
	TextView mUserMarkAttention;

	@Bind(R.id.tv_fragmentusercenter_fanscount)
	TextView mUserFuns;

	@Bind(R.id.tv_fragmentusercenter_postcount)
	TextView mUserPost;

	@Bind(R.id.btn_fragmentusercenter_geek)
	Button geekBtn;

	/**
	 * The profile being shown. onResume replaces it with the stored copy, and each successful
	 * account request replaces it with the merged copy.
	 */
	ArtUserInfo userInfo;

	@OnClick(R.id.btn_fragmentusercenter_setting)
	void openSettings() {
		EventTracker.onEvent(getContext(), "1060006");
		ActivityLauncher.startActivityForResult(getActivity(), SettingAcitivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	/**
	 * Nothing is loaded on first visibility; loading happens in onResume instead.
	 */
	@Override
	protected void onFirstVisible() {
	}

	@Override
	public void setLayout() {
		setContentLayout(R.layout.fragment_my_account);
	}

	@Override
	public void initView() {
		initLoadingView();
		setPageId("106");
		// Starts as an empty ArtUserInfo until onResume swaps in the stored copy.
		userInfo = new ArtUserInfo();
	}

	@Override
	public void bindListeners() {
		// The ids listed here are the ones onViewClick handles. The settings button is left out
		// because openSettings handles it through @OnClick.
		bindDebouncedIdClicks(new int[] { R.id.sdv_fragmentusercemter_icon, R.id.ll_fragmentcenter_attentionlay, R.id.ll_fragmentcenter_fanslay, R.id.ll_fragmentcenter_attentionlay, R.id.tv_fragmentusercenter_order, R.id.tv_fragmentusercenter_collection, R.id.tv_fragmentusercenter_message,
				R.id.tv_fragmentusercenter_minsnsaccount, R.id.ll_fragmentcenter_postlay, R.id.iv_fragmentusercenter_userbg, R.id.btn_fragmentusercenter_geek, R.id.tv_fragmentusercenter_task });
	}

	/**
	 * Empty, because the account request is sent from onResume through requestAccountInfo.
	 */
	@Override
	public void requestData() {
	}

	private void requestAccountInfo() {
		RequestUtils.getUserAccountInfo(this.getRequestTag(), this);
	}

	@Override
	public void onViewClick(int id) {
		// A fresh LoginModel tagged "login" is built for every click. The gated actions below
		// register their own callback for this model on CenterBus and post it in the same chain.
		LoginModel model = new LoginModel(getContext(), "login");
		switch (id) {
		case R.id.sdv_fragmentusercemter_icon:// 查看个人信息
			EventTracker.onEvent(getContext(), "1060005");
			// Logged-in users open their info page directly; otherwise the model is posted with no
			// callback registered.
			if (UserStatus.isLoggedIn(getContext())) {
				ActivityLauncher.startActivity(getActivity(), MyUserInfoActivity.class);
			} else {
				CenterBus.getInstance().post(model);
			}
			break;
		case R.id.iv_fragmentusercenter_userbg:// 更换个人背景图
			onBackgroundClick();
			break;
		case R.id.btn_fragmentusercenter_geek:
			// Both branches open GeekActivity; geek status only decides which event id is tracked.
			if (UserStatus.isGeek(getContext())) {// 成为了极客，点击进入极客页面
				EventTracker.onEvent(getContext(), "1060008");
			} else {// 尚未成为极客，点击进入成为极客详情页.
				EventTracker.onEvent(getContext(), "1060007");
			}
			ActivityLauncher.startActivity(getActivity(), GeekActivity.class);
			break;
		case R.id.ll_fragmentcenter_fanslay:// 粉丝
			OpenFansCallback openFansCallback = new OpenFansCallback(this);
			CenterBus.getInstance().register(model, openFansCallback).post(model);
			break;
		case R.id.ll_fragmentcenter_attentionlay://关注
			OpenAttentionCallback openAttentionCallback = new OpenAttentionCallback(this);
			CenterBus.getInstance().register(model, openAttentionCallback).post(model);
			break;
		case R.id.ll_fragmentcenter_postlay:// 发表
			OpenPersonalInfoCallback openPersonalInfoCallback = new OpenPersonalInfoCallback(this);
			CenterBus.getInstance().register(model, openPersonalInfoCallback).post(model);
			break;
		case R.id.tv_fragmentusercenter_order:
			EventTracker.onEvent(getContext(), "1060001");
			OpenOrderListCallback openOrderListCallback = new OpenOrderListCallback(this);
			CenterBus.getInstance().register(model, openOrderListCallback).post(model);
			break;
		case R.id.tv_fragmentusercenter_collection:
			EventTracker.onEvent(getContext(), "1060002");
			OpenCollectionsCallback openCollectionsCallback = new OpenCollectionsCallback(this);
			CenterBus.getInstance().register(model, openCollectionsCallback).post(model);
			break;
		case R.id.tv_fragmentusercenter_message:
			EventTracker.onEvent(getContext(), "1060003");
			OpenNotificationsCallback openNotificationsCallback = new OpenNotificationsCallback(this);
			CenterBus.getInstance().register(model, openNotificationsCallback).post(model);
			break;
		case R.id.tv_fragmentusercenter_minsnsaccount:
			EventTracker.onEvent(getContext(), "1060004");
			OpenMinsnsCallback openMinsnsCallback = new OpenMinsnsCallback(this);
			CenterBus.getInstance().register(model, openMinsnsCallback).post(model);
			break;
		case R.id.tv_fragmentusercenter_task:
			EventTracker.onEvent(getContext(), "1060009");
			OpenTaskManagerCallback openTaskManagerCallback = new OpenTaskManagerCallback(this);
			CenterBus.getInstance().register(model, openTaskManagerCallback).post(model);
			break;
		default:
			break;

		}
	}

	/**
	 * The name color, avatar, background, counts and geek button are all drawn from the userInfo
	 * field, so that field must be set before this runs.
	 */
	private void refreshUserInfoViews() {
		if (UserStatus.isLoggedIn(getContext())) {
			mUserNameTV.setTextColor(getResources().getColor(R.color.color_text_gold));
		} else {
			mUserNameTV.setTextColor(getResources().getColor(R.color.color_btn_gray));
		}

		//加载用户头像
		ImageLoader.loadImage(getContext(), mUserIcon, userInfo.getUserIconThumburl(), R.drawable.bg_touxiangcircledefault, ImageStyleType.CropCircle);
		//加载用户个人头部背景图
		ImageLoader.loadImage(getContext(), mUserBg, userInfo.getBjIconurl(), R.drawable.icon_userinfobg);
		mUserNameTV.setText(userInfo.getUserName());
		mUserFuns.setText(String.valueOf(userInfo.getFansNum()));
		mUserMarkAttention.setText(String.valueOf(userInfo.getAttentionNum()));
		mUserPost.setText(String.valueOf(userInfo.getPostNum()));

		updateGeekButton(UserStatus.isGeek(getContext()));
	}

	/**
	 * 更新极客按钮状态
	 */
	private void updateGeekButton(boolean isGeek) {
		// Logged-out users do not see the button; logged-in users see it selected when isGeek is
		// true.
		if (UserStatus.isLoggedIn(getContext())) {
			geekBtn.setVisibility(View.VISIBLE);
			if (isGeek) {
				geekBtn.setSelected(true);
			} else {
				geekBtn.setSelected(false);
			}
		} else {
			geekBtn.setVisibility(View.GONE);
		}
	}

	@Override
	public void onHttpRequestSuccess(String url, HttpContext context) {
		super.onHttpRequestSuccess(url, context);
		// Only responses with status 1 are applied. Any other status or a null response object
		// leaves the screen unchanged, and a missing userInfo only shows a toast.
		if (context.getResponseObject() != null) {
			BaseResponse baseRsp = (BaseResponse) context.getResponseObject();
			if (baseRsp.status == 1) {
				GetUserAccountInfoResponseEntity getUserAccountInfo = (GetUserAccountInfoResponseEntity) context.getResponseObject();
				// This local variable shadows the field. saveUserInfo then reassigns the field,
				// and refreshUserInfoViews reads that field.
				ArtUserInfo userInfo;
				userInfo = getUserAccountInfo.userInfo;

				if (userInfo != null) {
					// The QR code url is held on the response wrapper, so it is copied onto
					// userInfo before the merge.
					userInfo.setQrCodeFlowUrl(getUserAccountInfo.getQrCodeFlowUrl());
					saveUserInfo(userInfo);
					refreshUserInfoViews();
				} else {
					ToastUtils.show(getContext(), "userinfo 为空了");
				}
			}
		}
	}

	@Override
	public void onHttpRequestFailed(String url, HttpContext context, Throwable throwable) {
		super.onHttpRequestFailed(url, context, throwable);
	}

	@Override
	public void onHttpRequestComplete(String url, HttpContext context) {
		super.onHttpRequestComplete(url, context);
	}

	/**
	 * Set by startClip so that the resume following the clip screen skips the reload and the
	 * request once; it is then cleared.
	 */
	private boolean returningFromClip;

	@Override
	public void onResume() {
		super.onResume();
		if (returningFromClip) {
			returningFromClip = false;
		} else {
			// Stored info is shown straight away, and the network request, sent only when logged
			// in, updates it later if it succeeds.
			userInfo = PrefsStore.loadUserInfo(getContext());
			if (UserStatus.isLoggedIn(getContext())) {
				requestAccountInfo();
			}
			refreshUserInfoViews();
		}
	}

	private void onBackgroundClick() {
		// A PostActionEvent tagged "login_opertion" is posted over CenterBus with
		// ShowDialogCallback registered for it first, the same register-then-post pattern used in
		// onViewClick.
		PostActionEvent actionEvent = new PostActionEvent(getContext(), "login_opertion");
		ShowDialogCallback showDialogCallback = new ShowDialogCallback(this);
		CenterBus.getInstance().register(actionEvent, showDialogCallback).post(actionEvent);
	}

	/**
	 * 汇聚用户的基本数据
	 */
	private void saveUserInfo(ArtUserInfo info) {
		// Starts from the stored copy and overwrites only the ten fields listed, so every other
		// stored field survives. The result is both saved and kept in userInfo.
		userInfo = PrefsStore.loadUserInfo(getContext());
		userInfo.setUserIconurl(info.getUserIconurl());
		userInfo.setUserIconThumburl(info.getUserIconThumburl());
		userInfo.setUserName(info.getUserName());
		userInfo.setAttentionNum(info.getAttentionNum());
		userInfo.setFansNum(info.getFansNum());
		userInfo.setPostNum(info.getPostNum());
		userInfo.setUserIntroduction(info.getUserIntroduction());
		userInfo.setQrCodeFlowUrl(info.getQrCodeFlowUrl());
		userInfo.setBjIconurl(info.getBjIconurl());
		userInfo.setUserType(info.getUserType());

		PrefsStore.saveUserInfo(getContext(), userInfo);
	}

	/**
	 * Camera output file on external storage; showChooseDialog resets it and takePhoto passes it
	 * to the camera app.
	 */
	private String iconPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "iconphoto.jpg";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored.
		if (resultCode == Activity.RESULT_OK) {
			Uri uri;
			switch (requestCode) {
			case IntConstant.CAMERA:// 拍照返回
				// The camera result is read from the file at PhotoPickerHelper.photoPath rather
				// than from data.
				uri = Uri.fromFile(new File(PhotoPickerHelper.photoPath));
				if (uri != null) {
					startClip(uri);
				}
				break;
			case IntConstant.PICTURE:// 相册返回
				// The gallery result is the picked image's uri in data, and both null checks skip
				// clipping when it is missing.
				if (data != null) {
					uri = data.getData();
					if (uri != null) {
						startClip(uri);
					}
				}
				break;
			default:
				break;
			}
		}
	}

	private void startClip(Uri uri) {
		// The flag is set first, so the resume after ClipActivity does not reload over the clip
		// flow.
		returningFromClip = true;
		Bundle bundle = new Bundle();
		// ClipActivity receives a file path rather than the uri, and getPathFromUri may return
		// null for a uri it cannot resolve.
		bundle.putString("imagepath", getPathFromUri(getContext(), uri));
		bundle.putInt("", IntConstant.CLIPIMAGETYPE_USERMSGBG);
		ActivityLauncher.startActivityWithBundle(getActivity(), ClipActivity.class, bundle);
	}

	/**
	 * Try to return the absolute file path from the given Uri
	 * 
	 * @return the file path or null
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		// A uri with no scheme or with the file scheme yields its path. A content uri is queried
		// for the MediaStore DATA column of its first row. A null uri, any other scheme, a null or
		// empty cursor, or a missing column leaves the result null.
		String ret = null;
		if (uri != null) {
			String scheme = uri.getScheme();
			if (scheme == null)
				ret = uri.getPath();
			else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
				ret = uri.getPath();
			} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
				Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
						if (index > -1) {
							ret = cursor.getString(index);
						}
					}
					// The cursor is closed whether or not a row was found.
					cursor.close();
				}
			}
		}
		return ret;
	}

	Dialog chooseDialog;

	final void showChooseDialog() {
		// The camera output path is recomputed each time the dialog opens, before the options are
		// shown.
		iconPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "iconphoto.jpg";
		SimpleDialogView simpleDialogView = new SimpleDialogView(mContext);
		simpleDialogView.getBottomTV().setText("取消");
		simpleDialogView.getTopTV().setText("相机");
		simpleDialogView.getCenterTV().setText("相册");

		// Top is camera, center is gallery and bottom is cancel. The dialog is kept in
		// chooseDialog, where it can be reached through this fragment, which each listener
		// receives.
		chooseDialog = DialogUtils.createDialog(mContext, simpleDialogView, true);
		simpleDialogView.getBottomTV().setOnClickListener(new DismissDialogClickListener(this));
		simpleDialogView.getCenterTV().setOnClickListener(new DismissAndPickGalleryClickListener(this));
		simpleDialogView.getTopTV().setOnClickListener(new DismissAndTakePhotoClickListener(this));
	}

	final void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// PICTURE must match the gallery case in onActivityResult.
		startActivityForResult(intent, IntConstant.PICTURE);
	}

	final void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Without mounted external storage nothing is launched, and the tap has no effect.
		if (FileUtils.isExternalStorageMounted()) {
			// The camera app writes the full image to iconPhotoPath, and CAMERA must match the
			// camera case in onActivityResult.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(iconPhotoPath)));
			startActivityForResult(intent, IntConstant.CAMERA);
		}
	}
}
