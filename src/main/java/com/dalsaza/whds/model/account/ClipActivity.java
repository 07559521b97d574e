/*
 * Crop screen for a picked image. requestData decodes the file off the main thread through
 * ClipBitmapOnSubscribe and hands it to ClipImageSubscriber on the main thread. The confirm text
 * runs clipAndUpload, which crops, saves a PNG in the cache directory and passes it to
 * ImageCompressor, whose result goes to ClipUploadSubscriber. addHead and addLableOk write an
 * uploaded URL into the stored user info; a head icon finishes at once, a background only after
 * the modify request completes.
 */
package com.dalsaza.whds.model.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.FileUtils;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.view.ClipImageView;
import com.dalsaza.whds.config.constants.IntConstant;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.request.ModifyUserInfoRequestEntity;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 裁剪图片(1:1), 压缩后上传; clipType 0 设为头像, 1 设为个人主页背景
 */
public class ClipActivity extends BaseActivity {

    ClipImageView imageView;

    /** 图片的本地路径, 来自 "imagepath" */
    String imageSource;

    Bitmap clipBitmap;

    /** 调用方把类型放在空字符串键下: 0 头像, 1 背景 */
    int clipType;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_clip);
    }

    @Override
    public void initView() {
        setBackTitle("裁剪图片");
        setRightText("确定");
        setRightClickListener(new ClipConfirmClickListener(this));
        imageView = findViewById(R.id.iv_clipactivity_image);
        imageSource = getIntent().getStringExtra("imagepath");
        clipType = getIntent().getIntExtra("", IntConstant.CLIPIMAGETYPE_ICON);
    }

    @Override
    public void requestData() {
        // The loading dialog is shown before decoding starts and cannot be cancelled by the user.
        showLoading(false);
        Observable.create(new ClipBitmapOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClipImageSubscriber(this));
    }

    /**
     * 按路径读图, 长边缩到 1280 以内; 没有路径或读不出时为 null
     */
    Bitmap loadBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // First pass reads only the dimensions into options, without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side divided by it is at most 1280; for
        // 4000x3000 the steps are 4000, 2000, 1000, so inSampleSize ends at 4 and the decode is
        // about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 裁剪 → 存成文件 → 压缩 → 上传(ClipUploadSubscriber)
     */
    void clipAndUpload() {
        Bitmap clipped = imageView.clip();
        // The timestamp gives each attempt its own file name in the cache directory.
        String name = "clip_" + System.currentTimeMillis() + ".png";
        // A null crop or a failed save dismisses the loading and leaves the screen open, so the
        // user can press confirm again.
        if (clipped == null || !FileUtils.saveBitmapAsPng(getCacheDir().getPath(), name, clipped)) {
            dismissLoading();
            return;
        }
        new ImageCompressor(this).compress(new File(getCacheDir(), name), new ClipUploadSubscriber(this));
    }

    /**
     * 新头像存到本地, 个人信息页返回时再提交到服务器
     */
    void addHead(String url) {
        ArtUserInfo userInfo = PrefsStore.loadUserInfo(getActivity());
        // Icon and thumbnail URL are both set to the same uploaded URL.
        userInfo.setUserIconurl(url);
        userInfo.setUserIconThumburl(url);
        PrefsStore.saveUserInfo(getActivity(), userInfo);
        finish();
    }

    /**
     * 新背景存到本地并提交到服务器, 请求结束后关闭(否则账户页刷新时服务器的旧背景会覆盖它)
     */
    void addLableOk(String url) {
        ArtUserInfo userInfo = PrefsStore.loadUserInfo(getActivity());
        userInfo.setBjIconurl(url);
        PrefsStore.saveUserInfo(getActivity(), userInfo);
        ModifyUserInfoRequestEntity requestEntity = new ModifyUserInfoRequestEntity();
        requestEntity.userInfo = userInfo;
        RequestUtils.modifyUserInfo(getRequestTag(), requestEntity, this);
    }

    @Override
    public void onHttpRequestComplete(String url, HttpContext context) {
        super.onHttpRequestComplete(url, context);
        // Only the modify request for the background ends the screen; other completions get the
        // base class handling alone.
        if ("/api/artUserController/modifyUserMessage".equals(url)) {
            finish();
        }
    }
}
