/*
 * ImageView that shows a user's icon cropped to a circle. When clicked, it logs an optional event
 * and opens PersonalInfoActivity with the user under the "userinfo" extra. Clicks before
 * setUserInfo has been called do nothing.
 */
package com.dalsaza.whds.common.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.utils.imageloadutils.ImageStyleType;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.model.account.PersonalInfoActivity;

/**
 * 用户头像: 圆形显示, 点击进入该用户的个人主页
 */
public class AvatorView extends ImageView implements View.OnClickListener {

    private ArtUserInfo userInfo;

    /**
     * 点击时统计的事件ID
     */
    private String eventID;

    public AvatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own clicks, so a caller that sets another click listener
        // replaces this behaviour.
        setOnClickListener(this);
    }

    public void setUserInfo(ArtUserInfo userInfo) {
        this.userInfo = userInfo;
        // userInfo must not be null here, because its thumbnail URL is read immediately.
        ImageLoader.loadImage(getContext(), this, userInfo.getUserIconThumburl(), ImageStyleType.CropCircle);
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    @Override
    public void onClick(View v) {
        if (userInfo == null) {
            return;
        }
        // With no event id set, the click still opens the profile without logging anything.
        if (eventID != null) {
            EventTracker.onEvent(getContext(), eventID);
        }
        Intent intent = new Intent(getContext(), PersonalInfoActivity.class);
        intent.putExtra("userinfo", userInfo);
        getContext().startActivity(intent);
    }
}
