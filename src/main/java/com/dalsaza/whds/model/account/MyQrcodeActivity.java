/*
 * Shows the stored user's round profile picture, nickname, gender icon and QR-code image. Of the
 * screen's hooks, only initView does any work. It reads the user record from local preferences
 * once and hands it to showUserInfo, which fills the bound views. The other hooks are empty, so
 * nothing here refreshes the data after the screen is built.
 */
package com.dalsaza.whds.model.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.utils.imageloadutils.ImageStyleType;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.model.base.BaseActivity;

/**
 * 我的二维码界面
 */
public class MyQrcodeActivity extends BaseActivity {

    @Bind(R.id.sdv_myqrcodeactivity_icon)
    ImageView userIcon;
    @Bind(R.id.iv_myqrcodeactivity_seximg)
    ImageView sexIV;
    @Bind(R.id.tv_myqrcodeactivity_nick)
    TextView nickTV;
    @Bind(R.id.sdv_myqrcodeactivity_qrcode)
    ImageView qrcodeView;

    /**
     * Read once in initView. When it is null, showUserInfo leaves every view as the layout defines
     * it.
     */
    private ArtUserInfo userInfo;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_my_qrcode);
    }

    @Override
    public void initView() {
        setBackTitle("我的二维码");
        userInfo = PrefsStore.loadUserInfo(getActivity());
        showUserInfo();
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onViewClick(int viewId) {

    }

    private void showUserInfo() {
        if (userInfo != null) {
            ImageLoader.loadImage(getActivity(), userIcon, userInfo.getUserIconThumburl(), R.drawable.bg_touxiangcircledefault,
                    ImageStyleType.CropCircle);
            ImageLoader.loadImage(getActivity(), qrcodeView, userInfo.getQrCodeFlowUrl(), R.drawable.bg_erweima);
            nickTV.setText(userInfo.getUserName());
            // Only three gender codes are handled. Two of them show sexIV with the icon_woman or
            // icon_man drawable, and the third hides it. Any other value leaves sexIV as the
            // layout set it.
            switch (userInfo.getSex()) {
                case "dzsd4029100100030002":
                    sexIV.setVisibility(View.VISIBLE);
                    sexIV.setBackgroundResource(R.drawable.icon_woman);
                    break;
                case "dzsd4029100100030001":
                    sexIV.setVisibility(View.VISIBLE);
                    sexIV.setBackgroundResource(R.drawable.icon_man);
                    break;
                case "dzsd4029100100030003":
                    sexIV.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
