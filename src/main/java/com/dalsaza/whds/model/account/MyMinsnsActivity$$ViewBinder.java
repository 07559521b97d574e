/*
 * Finds the account screen's avatar image, user name, introduction and account-money text views by
 * resource id in the source and assigns each to the target activity's field, cast to that field's
 * type. unbind sets those four fields back to null.
 */
package com.dalsaza.whds.model.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class MyMinsnsActivity$$ViewBinder<T extends MyMinsnsActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
	    View view;
	    // The description names the field, so a view missing from the layout can be reported by
	    // the field it was meant for.
	    view = finder.findRequiredView(source, R.id.sdv_myminsns_icon, "field 'mUserIcon'");
		target.mUserIcon = (ImageView) finder.castView(view, R.id.sdv_myminsns_icon, "field 'mUserIcon'");
		view = finder.findRequiredView(source, R.id.tv_myminsns_username, "field 'mUserName'");
		target.mUserName = (TextView) finder.castView(view, R.id.tv_myminsns_username, "field 'mUserName'");
		view = finder.findRequiredView(source, R.id.tv_myminsns_userinstroduce, "field 'mUserInstroduce'");
		target.mUserInstroduce = (TextView) finder.castView(view, R.id.tv_myminsns_userinstroduce, "field 'mUserInstroduce'");
		view = finder.findRequiredView(source, R.id.tv_myminsns_useraccountmoney, "field 'mAccountMoney'");
		target.mAccountMoney = (TextView) finder.castView(view, R.id.tv_myminsns_useraccountmoney, "field 'mAccountMoney'");
	}

	@Override
	public void unbind(T target) {
		target.mUserIcon = null;
		target.mUserName = null;
		target.mUserInstroduce = null;
		target.mAccountMoney = null;
	}
}
