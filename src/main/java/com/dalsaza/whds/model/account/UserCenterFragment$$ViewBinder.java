/*
 * Binds UserCenterFragment's views from its layout. bind looks up each id, casts the view into the
 * matching field and gives the settings button a UserCenterClickListener; unbind clears the same
 * seven fields.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws, using the quoted description, when the id is not in the layout,
		// so every view listed here must exist in the fragment's layout.
		view = finder.findRequiredView(source, R.id.sdv_fragmentusercemter_icon, "field 'mUserIcon'");
		// castView converts the found view to the field's declared type, for example ImageView for
		// mUserIcon.
		target.mUserIcon = finder.castView(view, R.id.sdv_fragmentusercemter_icon, "field 'mUserIcon'");
		view = finder.findRequiredView(source, R.id.tv_fragmentusercenter_username, "field 'mUserNameTV'");
		target.mUserNameTV = finder.castView(view, R.id.tv_fragmentusercenter_username, "field 'mUserNameTV'");
		view = finder.findRequiredView(source, R.id.iv_fragmentusercenter_userbg, "field 'mUserBg'");
		target.mUserBg = finder.castView(view, R.id.iv_fragmentusercenter_userbg, "field 'mUserBg'");
		view = finder.findRequiredView(source, R.id.tv_fragmentusercenter_attentioncount, "field 'mUserMarkAttention'");
		target.mUserMarkAttention = finder.castView(view, R.id.tv_fragmentusercenter_attentioncount, "field 'mUserMarkAttention'");
		view = finder.findRequiredView(source, R.id.tv_fragmentusercenter_fanscount, "field 'mUserFuns'");
		target.mUserFuns = finder.castView(view, R.id.tv_fragmentusercenter_fanscount, "field 'mUserFuns'");
		view = finder.findRequiredView(source, R.id.tv_fragmentusercenter_postcount, "field 'mUserPost'");
		target.mUserPost = finder.castView(view, R.id.tv_fragmentusercenter_postcount, "field 'mUserPost'");
		view = finder.findRequiredView(source, R.id.btn_fragmentusercenter_geek, "field 'geekBtn'");
		target.geekBtn = finder.castView(view, R.id.btn_fragmentusercenter_geek, "field 'geekBtn'");
		view = finder.findRequiredView(source, R.id.btn_fragmentusercenter_setting, "method 'openSettings'");
		// The settings button is not stored in a field; its listener is built with this binder and
		// the target.
		view.setOnClickListener(new UserCenterClickListener(this,target));
	}

	@Override
	public void unbind(T target) {
		// The settings listener is not cleared here; only the view fields are released.
		target.mUserIcon = null;
		target.mUserNameTV = null;
		target.mUserBg = null;
		target.mUserMarkAttention = null;
		target.mUserFuns = null;
		target.mUserPost = null;
		target.geekBtn = null;
	}
}
