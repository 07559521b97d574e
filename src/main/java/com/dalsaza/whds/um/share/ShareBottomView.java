/*
 * A bottom panel that shows a grid of share platforms and starts sharing to the one tapped.
 * initPlatforms builds a map from ShareType to a display entity holding a name, an icon and an SDK
 * platform name. setSharePlatform copies chosen entries from that map into the list the grid
 * adapter shows. A tap notifies the listener, then either passes the "goodfriends" entry to its
 * own callback or asks UMShareController to share to the matching SnsPlatform. The content to send
 * is supplied through share().
 */
package com.dalsaza.whds.um.share;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.entity.shareentity.ShareContentType;
import com.dalsaza.whds.entity.shareentity.ShareEntity;
import com.dalsaza.whds.entity.shareentity.SharePlatformEntity;
import com.dalsaza.whds.entity.shareentity.ShareType;
import com.umeng.socialize.bean.SnsPlatform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareBottomView extends RelativeLayout implements AdapterView.OnItemClickListener {

    private TextView cancelText;
    private Button optimizationButton;
    /**
     * Receives taps on the entry whose SDK name is "goodfriends"; if it is null, that tap only
     * notifies shareViewClickListener.
     */
    private GoodFriendsClickListener goodFriendsClickListener;
    ShareViewClickListener shareViewClickListener;

    private GridView platformGrid;
    private ShareGridAdapter platformAdapter;
    /**
     * Entities in grid order: onItemClick's position indexes this list, and setSharePlatform
     * clears and refills it in place.
     */
    private List<SharePlatformEntity> platforms;
    private Map<ShareType, SharePlatformEntity> platformMap;
    private View shareView;

    private UMShareController shareHelper;

    public ShareBottomView(Activity context) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.view_shareview_bottom, this);
        // No field is assigned before this check, so it always passes and creates an empty list
        // and map; the map is filled once setSharePlatform calls initPlatforms.
        if (platforms == null) {
            platformMap = new HashMap<ShareType, SharePlatformEntity>();
            platforms = new ArrayList<SharePlatformEntity>();

        }
        initViews(context, view);
    }

    public ShareBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.view_shareview_bottom, this);
        initPlatforms();
        if (platforms == null) {
            platformMap = new HashMap<ShareType, SharePlatformEntity>();
            platforms = new ArrayList<SharePlatformEntity>();

        }
        initViews(context, view);
    }


    /**
     * 初始化分享平台
     */
    private void initPlatforms() {
        ShareType shareTypes[] = {ShareType.WX, ShareType.WXCIRCLE, ShareType.GOODFRIENDS, ShareType.SINA, ShareType.LOCALQZONE, ShareType.QZONE,
                ShareType.LOCALSMS, ShareType.QQ, ShareType.COPY, ShareType.LOCALSINA, ShareType.LOCALWXCIRCLE
        };
        String platformNames[] = {"微信", "朋友圈", "微博", "QQ空间", "QQ空间", "短信", "QQ", "复制", "微博", "朋友圈"};
        String umPlatformNames[] = {"weixin", "weixin_circle", "goodfriends", "sina", "QZone本地分享", "qzone", "短信分享", "qq", "复制", "SINA本地分享", "WX本地分享"};

        int platformIcons[] = {R.drawable.umeng_socialize_wechat, R.drawable.umeng_socialize_wxcircle, R.drawable.umeng_socialize_sina_on, R
                .drawable.umeng_socialize_qzone_on, R.drawable.umeng_socialize_qzone_on, R.drawable.umeng_socialize_sms_on, R.drawable
                .umeng_socialize_qq_on, R.drawable.umeng_socialize_sms_on, R.drawable.umeng_socialize_sina_on, R.drawable.umeng_socialize_wxcircle
        };


        if (platformMap == null) {
            platformMap = new HashMap<ShareType, SharePlatformEntity>();
        }
        // Entries are paired by index across the arrays, e.g. i = 0 joins ShareType.WX, "微信",
        // "weixin" and the wechat icon; the bound is platformNames.length, so every array needs at
        // least that many entries, and repeat calls overwrite the same keys.
        for (int i = 0; i < platformNames.length; i++) {
            SharePlatformEntity sharePlatformEntity = new SharePlatformEntity();
            sharePlatformEntity.setPlateFormIconID(platformIcons[i]);
            sharePlatformEntity.setPlateFormName(platformNames[i]);
            sharePlatformEntity.setUmPlateformName(umPlatformNames[i]);
            platformMap.put(shareTypes[i], sharePlatformEntity);
        }
    }

    private void initViews(Context context, View view) {

        // This cast means either constructor needs an Activity as its context, otherwise it throws
        // ClassCastException.
        shareHelper = new UMShareController((Activity) context);

        cancelText = (TextView) findViewById(R.id.tv_share_cancle);
        shareView = findViewById(R.id.share_view);
        optimizationButton = (Button) findViewById(R.id.btn_optimization_share);
        platformGrid = (GridView) view.findViewById(R.id.gv_shareview_platform);
        // The adapter receives the same list object that setSharePlatform later clears and
        // refills.
        platformAdapter = new ShareGridAdapter(context, platforms);
        platformGrid.setAdapter(platformAdapter);
        platformGrid.setOnItemClickListener(this);
        cancelText.setOnClickListener(new CancelClickListener(this));
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener hears of every selection, "goodfriends" included, before any share is
        // dispatched.
        if (shareViewClickListener!=null){
            shareViewClickListener.onPlatformSelected(position);
        }
        String umPlatformName = platforms.get(position).getUmPlateformName();
        // This entry bypasses the SDK: the caller's callback decides what to share, and no share
        // starts here.
        if ("goodfriends".equals(umPlatformName)) {
            if (goodFriendsClickListener != null) {
                goodFriendsClickListener.onGoodFriendsClick();
            }
            return;
        }
        // The SDK platform is looked up by the entry's um name; the flag tells the controller
        // whether that name is one of the local channels listed in isLocalPlatform.
        SnsPlatform snsPlatform = (SnsPlatform) shareHelper.getPlatformMap().get(umPlatformName);
        shareHelper.shareToPlatform(snsPlatform, isLocalPlatform(umPlatformName));
    }

    /**
     * 执行分享
     */
    public void share(ShareEntity shareEntity, ShareContentType shareContentType) {
        shareHelper.share(shareEntity, shareContentType);
    }

    /**
     * True only for the five names that umPlatformNames pairs with LOCALQZONE, LOCALSMS, COPY,
     * LOCALSINA and LOCALWXCIRCLE.
     */
    private boolean isLocalPlatform(String umPlatformName) {
        return "复制".equals(umPlatformName) || "SINA本地分享".equals(umPlatformName) ||
                "WX本地分享".equals(umPlatformName) || "短信分享".equals(umPlatformName) || "QZone本地分享".equals(umPlatformName);
    }

    /**
     * 选择分享平台
     */
    public void setSharePlatform(ShareType... platform) {
        // The map is rebuilt before any lookup, so this works even when a constructor left it
        // empty.
        initPlatforms();
        if (this.platforms == null) {
            this.platforms = new ArrayList<SharePlatformEntity>();
        } else {
            this.platforms.clear();
        }
        if (platform != null && platform.length > 0) {
            for (ShareType shareType : platform) {
                // Entities are added in argument order, which becomes grid order; a type with no
                // map entry adds null.
                SharePlatformEntity sharePlatformEntity = this.platformMap.get(shareType);
                this.platforms.add(sharePlatformEntity);
            }
        }
        if (this.platformGrid != null) {
            // Up to three platforms get one column each, and four or more get four, e.g. five
            // platforms fill 4 + 1 over two rows.
            this.platformGrid.setNumColumns(platform.length > 3 ? 4 : platform.length); // 根据有多少平台设定列数
        }
    }

    public void setShareViewClickListener(ShareViewClickListener shareViewClickListener) {
        this.shareViewClickListener = shareViewClickListener;
    }

    /**
     * 微信点击事件监听。点击微信时需由调用者决定分享类型
     */
    public void setOnGoodFrinedsClickListener(GoodFriendsClickListener goodFriendsClickListener) {
        this.goodFriendsClickListener = goodFriendsClickListener;
    }

    /**
     * 好友分享点击监听器
     */
    public interface GoodFriendsClickListener {
        void onGoodFriendsClick();
    }


    /**
     * 分享布局显示，隐藏监听监听器
     */
    public interface ShareViewClickListener {
        /**
         * Within this class only onPlatformSelected is called, from onItemClick with the grid
         * position.
         */
        void onShow();

        void onPlatformSelected(int position);

        void onHide();
    }

    /**
     * 显示优化按钮。
     */
    public void showOptimizationButton() {
        this.optimizationButton.setVisibility(VISIBLE);
        this.optimizationButton.setOnClickListener(new OptimizationClickListener(this));
    }

    /**
     * 只显示分享平台
     */
    public void hideViews() {
        cancelText.setVisibility(GONE);
        shareView.setVisibility(GONE);
        // Forces three columns, overriding the count setSharePlatform chose, and a later
        // setSharePlatform call changes it again; the adapter refresh redraws the grid after these
        // changes.
        platformGrid.setNumColumns(3);
        platformAdapter.notifyDataSetChanged();
    }

    /**
     * 关闭分享
     */
    public void dismissShare() {
        this.shareHelper.dismiss();
    }



}
