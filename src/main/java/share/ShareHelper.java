/*
 * Shows a dialog listing five fixed Umeng platforms followed by any custom platforms added, and on
 * a choice either builds a ShareAction from the stored ShareEntity or hands the activity to the
 * custom platform. shareEntity must be set before a fixed platform is chosen.
 */
package share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.dalsaza.whds.entity.shareentity.CopyPlateForm;
import com.dalsaza.whds.entity.shareentity.ShareEntity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板: 列出分享平台和添加的自定义平台(如复制链接), 点选后分享 shareEntity 的内容
 */
public class ShareHelper {

    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
    /**
     * Must line up index by index with PLATFORMS, because the tapped name's index picks the
     * platform.
     */
    private static final String[] PLATFORM_NAMES = {"微信", "朋友圈", "微博", "QQ", "QQ空间"};

    private final Activity activity;
    private ShareEntity shareEntity;
    /**
     * Kept across openBoardWithCallback calls, so each board lists every platform added so far.
     */
    private final List<CopyPlateForm> customPlatforms = new ArrayList<CopyPlateForm>();

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareEntity(ShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }

    public void addPlatform(CopyPlateForm platform) {
        customPlatforms.add(platform);
    }

    /**
     * 打开分享面板, 分享结果回调给 listener (自定义平台自行处理, 不回调)
     */
    public void openBoardWithCallback(final UMShareListener listener) {
        // Fixed names first, custom ones after: with five fixed platforms and one custom, the
        // custom name sits at index 5.
        String[] names = new String[PLATFORMS.length + customPlatforms.size()];
        System.arraycopy(PLATFORM_NAMES, 0, names, 0, PLATFORMS.length);
        for (int i = 0; i < customPlatforms.size(); i++) {
            names[PLATFORMS.length + i] = customPlatforms.get(i).getName();
        }
        new AlertDialog.Builder(activity).setTitle("分享到").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which < PLATFORMS.length) {
                    share(PLATFORMS[which], listener);
                } else {
                    // Example: which 5 minus the five fixed entries picks custom platform 0.
                    customPlatforms.get(which - PLATFORMS.length).share(activity);
                }
            }
        }).show();
    }

    private void share(SHARE_MEDIA platform, UMShareListener listener) {
        ShareAction action = new ShareAction(activity).setPlatform(platform)
                .withTitle(shareEntity.getShareTittle())
                .withText(shareEntity.getShareContent())
                .withTargetUrl(shareEntity.getShareTargetUrl())
                .setCallback(listener);
        // isEmpty also covers null, so a share without an image goes out as title, text and link
        // only.
        if (!TextUtils.isEmpty(shareEntity.getImageUrl())) {
            action.withMedia(new UMImage(activity, shareEntity.getImageUrl()));
        }
        action.share();
    }
}
