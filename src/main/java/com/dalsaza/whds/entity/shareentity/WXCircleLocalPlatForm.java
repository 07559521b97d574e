/*
 * Adds a custom entry to the Umeng share panel that, when tapped, sends all of the current share
 * entity's images at once to WeChat's timeline screen through an explicit intent rather than
 * through an SDK handler. setSharecontent must run before the entry is tapped, because the click
 * handler reads the stored entity. The content type argument is ignored.
 */
package com.dalsaza.whds.entity.shareentity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.AnalyticsUtils;
import com.dalsaza.whds.um.share.ShareImageFiles;
import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.io.File;
import java.util.ArrayList;

public class WXCircleLocalPlatForm extends SharePlatform {
    private CustomPlatform mWXCircleLocalPlatForm;
    /**
     * Only setSharecontent sets this, and each click reads it, so it stays null until that call.
     */
    UMShareEntity shareEntity;

    public WXCircleLocalPlatForm(final Activity mActivity, UMSocialService mController) {
        super(mActivity, mController);

        mWXCircleLocalPlatForm = new CustomPlatform("WX本地分享",
                R.drawable.umeng_socialize_wechat);
        mWXCircleLocalPlatForm.mClickListener = new SocializeListeners.OnSnsPlatformClickListener() {

            @Override
            public void onClick(final Context context, SocializeEntity config, SocializeListeners.SnsPostListener socializeListener) {
                shareMultiplePictureToTimeLine(shareEntity);
                AnalyticsUtils.onEvent(mActivity, "本地分享到朋友圈");
            }
        };
        // Registers the entry with this controller's config, so a share panel opened from the same
        // controller can list it.
        mController.getConfig().addCustomPlatform(mWXCircleLocalPlatForm);
    }

    @Override
    public void setSharecontent(UMShareEntity shareEntity, ShareContentType contentType) {
        this.shareEntity = shareEntity;
    }


    /**
     * Builds a multi-image send intent aimed at one fixed component and turns each image URL of
     * the entity into a local file URI through ShareImageFiles. The entity's text goes under the
     * extra key "Kdescription". If the target app is missing, a long toast is shown; any other
     * exception is only printed.
     */
    final void shareMultiplePictureToTimeLine(final UMShareEntity mShareEntity) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        ArrayList<Uri> imageUris = new ArrayList<>();

        File[] files = ShareImageFiles.getFiles(mActivity, mShareEntity.getImageUrlList());
        for (File file : files) {
            imageUris.add(Uri.fromFile(file));
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        intent.putExtra("Kdescription", mShareEntity.getContent());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mActivity, "您的手机没有安装微信客户端", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
