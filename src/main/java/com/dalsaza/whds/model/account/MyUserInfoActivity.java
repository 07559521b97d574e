/*
 * Profile screen that lists the user's nickname, gender, introduction and picture and sends each
 * row to its own editing screen. onResume reloads the record from preferences every time. A tap on
 * the picture opens a photo dialog; the camera or gallery result returns through onActivityResult,
 * is turned into a file path and is passed to ClipActivity. Back does not close the screen
 * directly. saveUserInfo stores the record and starts the modify request, and the HTTP callbacks
 * call finish once that request ends.
 */
package com.dalsaza.whds.model.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.utils.imageloadutils.ImageStyleType;
import com.dalsaza.whds.config.constants.IntConstant;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.request.ModifyUserInfoRequestEntity;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;

import java.io.File;

public class MyUserInfoActivity extends BaseActivity {

    @Bind(R.id.sdv_userinfoactivity_icon)
    ImageView userIcon;
    @Bind(R.id.tv_userinfoactivity_nick)
    TextView userNickTV;
    @Bind(R.id.tv_userinfoactivity_sex)
    TextView userSex;
    @Bind(R.id.tv_userinfoactivity_instroduce)
    TextView userInstroduce;

    /**
     * Photo picker dialog, null until the picture is first tapped.
     */
    private Dialog dialog;

    /**
     * Replaced from preferences on every onResume. onViewClick and saveUserInfo use whichever copy
     * was read last.
     */
    private ArtUserInfo userInfo;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_my_user_info);
    }

    @Override
    public void initView() {
        setBackTitle("个人信息");
        enableTrackingWithName("107");
        setCancelRequestsOnDestroy(false);
        getLeftView().setOnClickListener(new UserInfoClickListener(this));
    }

    private void showUserInfo() {
        // Precondition: a user record is stored, since its getters are called below without a null
        // check.
        userInfo = PrefsStore.loadUserInfo(getActivity());
        userNickTV.setText(userInfo.getUserName());
        userInstroduce.setText(userInfo.getUserIntroduction());
        // Maps the two known codes to 女 and 男. Any other stored value, including the third code
        // the QR screen handles, shows 未设置.
        switch (userInfo.getSex()) {
            case "dzsd4029100100030002":
                //女
                userSex.setText("女");
                break;
            case "dzsd4029100100030001":
                //男
                userSex.setText("男");
                break;
            default:
                //默认
                userSex.setText("未设置");
                break;
        }
        // Prefers the thumbnail and falls back to the full-size icon URL when the thumbnail URL is
        // null or empty. For example, thumb "" and icon "a.jpg" loads "a.jpg".
        String iconUrl = TextUtils.isEmpty(userInfo.getUserIconThumburl()) ? userInfo.getUserIconurl() : userInfo
                .getUserIconThumburl();
        ImageLoader.loadImage(getActivity(), userIcon, iconUrl, R.drawable.bg_touxiangcircledefault,
                ImageStyleType.CropCircle);
    }

    @Override
    public void bindListeners() {
        // Only ids in this array reach onViewClick's switch. A new clickable row needs an entry
        // here and a case there.
        bindDebouncedIdClicks(new int[]{R.id.sdv_userinfoactivity_icon, R.id.rl_activityuserinfo_addresslay,
                R.id.rl_activityuserinfo_sexlay, R.id.rl_activityuserinfo_nicklay,
                R.id.tv_userinfoactivity_qrcode, R.id.rl_activityuserinfo_instroducelay});
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onViewClick(int id) {
        // The bundle is built on every click, but only the QR-code case passes it on. It carries
        // the record read in the last onResume.
        Bundle bundle = new Bundle();
        bundle.putSerializable("userinfo", userInfo);
        // Each case logs its own event id, numbered 1070001 to 1070006, before acting.
        switch (id) {
            case R.id.sdv_userinfoactivity_icon:
                // 修改头像
                EventTracker.onEvent(getActivity(), "1070001");
                showPhotoDialog();
                break;
            case R.id.rl_activityuserinfo_nicklay:
                //修改用户昵称
                EventTracker.onEvent(getActivity(), "1070002");
                ActivityLauncher.startActivity(getActivity(), ModifyNickActivity.class);
                break;
            case R.id.tv_userinfoactivity_qrcode:
                //打开二维码
                EventTracker.onEvent(getActivity(), "1070003");
                ActivityLauncher.startActivityWithBundle(getActivity(), MyQrcodeActivity.class, bundle);
                break;
            case R.id.rl_activityuserinfo_addresslay:
                //修改地址
                EventTracker.onEvent(getActivity(), "1070004");
                ActivityLauncher.startActivity(getActivity(), AddressActivity.class);
                break;
            case R.id.rl_activityuserinfo_sexlay:
                //选择性别
                EventTracker.onEvent(getActivity(), "1070005");
                ActivityLauncher.startActivity(getActivity(), ModifySexActivity.class);
                break;
            case R.id.rl_activityuserinfo_instroducelay:
                //简介
                EventTracker.onEvent(getActivity(), "1070006");
                ActivityLauncher.startActivity(getActivity(), ModifyInstroduceActivity.class);
                break;
        }

    }

    private void showPhotoDialog() {
        // The photo dialog is created once, inside createPhotoDialog(), and reused on later taps.
        if (dialog == null) {
            createPhotoDialog();
        }
        dialog.show();
    }

    private void createPhotoDialog() {
        dialog = PhotoPickerHelper.showPhotoDialog(activity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, so the clip screen is not opened.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case IntConstant.CAMERA:
                // 拍照结果
                Uri uri = Uri.fromFile(new File(PhotoPickerHelper.photoPath));
                if (uri != null) {
                    startClipActivity(uri);
                }
                break;
            case IntConstant.PICTURE:
                // 图库结果
                if (data == null) {
                    return;
                }
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    startClipActivity(selectedImage);
                }
                break;
        }

    }

    /**
     * 跳转至剪切页面
     */
    private void startClipActivity(Uri uri) {
        Bundle bundle = new Bundle();
        // The clip screen receives a file path rather than the Uri. A null path from
        // getRealPathFromUri is still passed on.
        String imgPath = getRealPathFromUri(getActivity(), uri);
        bundle.putString("imagepath", imgPath);
        bundle.putInt("", IntConstant.CLIPIMAGETYPE_ICON);
        ActivityLauncher.startActivityWithBundle(getActivity(), ClipActivity.class, bundle);
    }

    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String[] proj = {"_data"};
        String result = null;
        if (contentUri != null) {
            String scheme = contentUri.getScheme();
            if (scheme == null)
                result = contentUri.getPath();
            else if ("file".equals(scheme)) {
                result = contentUri.getPath();
            } else if ("content".equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex("_data");
                        if (index > -1) {
                            result = cursor.getString(index);
                        }
                    }
                    cursor.close();
                }
            }
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext httpContext) {
        super.onHttpRequestSuccess(url, httpContext);
        BaseResponse response = (BaseResponse) httpContext.getResponseObject();
        // A reply to the profile update closes the screen, as a failed request does; a refusal first
        // shows the server's reason. Only an account-abnormal reply (801) keeps it open, under the
        // re-login dialog. So leaving after back waits until this request ends.
        if (response.status != 801 && "/api/artUserController/modifyUserMessage".equals(url)) {
            if (response.status != 1) {
                ToastUtils.show(getActivity(), response.getError());
            }
            finish();
        }
    }

    @Override
    public void onHttpRequestComplete(String url, HttpContext httpContext) {
        super.onHttpRequestComplete(url, httpContext);
    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext httpContext, Throwable error) {
        super.onHttpRequestFailed(url, httpContext, error);
        // A failed profile update also closes the screen, with no message shown here; other URLs
        // are left to the base class.
        if ("/api/artUserController/modifyUserMessage".equals(url)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and after each return from another screen, reloading the record from
        // preferences each time.
        showUserInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here. The screen stays open until the modify request's success or
        // failure callback calls finish, and other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveUserInfo();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 保存用户信息至本地/服务器
     */
    final void saveUserInfo() {
        // 保存至本地
        PrefsStore.saveUserInfo(getActivity(), userInfo);
        // 保存至服务器
        ModifyUserInfoRequestEntity mModifyUserInfoRequestEntity = new ModifyUserInfoRequestEntity();
        // The whole record is sent, and the local copy is saved first, so it is kept even if the
        // request fails.
        mModifyUserInfoRequestEntity.userInfo = userInfo;
        // This activity is the callback target, and its success and failure handlers watch for
        // this request's URL to finish the screen.
        RequestUtils.modifyUserInfo(getRequestTag(), mModifyUserInfoRequestEntity, this);
    }

}
