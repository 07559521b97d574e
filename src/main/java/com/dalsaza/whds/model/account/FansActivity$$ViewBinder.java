/*
 * Binds FansActivity's four view fields with ButterKnife's Finder, looking up each required id in
 * the source and casting the view to the field's type, and sets the same fields back to null on
 * unbind.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class FansActivity$$ViewBinder<T extends FansActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails with the quoted field description if the id is absent, so each of
		// these ids must exist in the layout being bound.
		target.mRefreshLay = finder.castView((View) finder.findRequiredView(source, R.id.srl_activityfans_refreshlay, "field 'mRefreshLay'"), R.id.srl_activityfans_refreshlay, "field 'mRefreshLay'");
		target.mMianView = finder.castView((View) finder.findRequiredView(source, R.id.rv_activitfans_mainview, "field 'mMianView'"), R.id.rv_activitfans_mainview, "field 'mMianView'");
		target.exceptionView = finder.castView((View) finder.findRequiredView(source, R.id.cev_fans_exception, "field 'exceptionView'"), R.id.cev_fans_exception, "field 'exceptionView'");
		target.mEVRefreshLay = finder.castView((View) finder.findRequiredView(source, R.id.srl_fans_evrefreshly, "field 'mEVRefreshLay'"), R.id.srl_fans_evrefreshly, "field 'mEVRefreshLay'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields drops the activity's references to the views; any later use of them
		// sees null.
		target.mRefreshLay = null;
		target.mMianView = null;
		target.exceptionView = null;
		target.mEVRefreshLay = null;
	}
}
