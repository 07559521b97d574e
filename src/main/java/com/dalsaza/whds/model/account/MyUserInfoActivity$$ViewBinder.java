/*
 * Attaches the user-info screen's icon, nickname, gender and introduction views to its fields and
 * detaches them again. bind looks each id up in source and casts it to the field's type, and
 * unbind nulls all four fields.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class MyUserInfoActivity$$ViewBinder<T extends MyUserInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name if the id is not in the layout.
        // Renaming or removing one of these views therefore breaks binding immediately.
        view = finder.findRequiredView(source, R.id.sdv_userinfoactivity_icon, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.sdv_userinfoactivity_icon, "field 'userIcon'");
        view = finder.findRequiredView(source, R.id.tv_userinfoactivity_nick, "field 'userNickTV'");
        target.userNickTV = finder.castView(view, R.id.tv_userinfoactivity_nick, "field 'userNickTV'");
        view = finder.findRequiredView(source, R.id.tv_userinfoactivity_sex, "field 'userSex'");
        target.userSex = finder.castView(view, R.id.tv_userinfoactivity_sex, "field 'userSex'");
        view = finder.findRequiredView(source, R.id.tv_userinfoactivity_instroduce, "field 'userInstroduce'");
        target.userInstroduce = finder.castView(view, R.id.tv_userinfoactivity_instroduce, "field 'userInstroduce'");
    }

    @Override
    public void unbind(T target) {
        target.userIcon = null;
        target.userNickTV = null;
        target.userSex = null;
        target.userInstroduce = null;
    }
}
