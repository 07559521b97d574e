/*
 * Finds the message screen's list refresh layout, list view, exception view and exception refresh
 * layout by resource id in the source and assigns each to the target activity's field, cast to
 * that field's type. unbind sets the same four fields back to null.
 */
package com.dalsaza.whds.model.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;

public class MyNotifactionActivity$$ViewBinder<T extends MyNotifactionActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
	    View view;
	    // The description names the field, so a view missing from the layout can be reported by
	    // the field it was meant for.
	    view = finder.findRequiredView(source, R.id.srl_notifactionlist_refreshly, "field 'mRefreshLay'");
		target.mRefreshLay = (RefreshLay) finder.castView(view, R.id.srl_notifactionlist_refreshly, "field 'mRefreshLay'");
		view = finder.findRequiredView(source, R.id.rv_notifactionlist_mainview, "field 'mMianView'");
		target.mMianView = (RecyclerView) finder.castView(view, R.id.rv_notifactionlist_mainview, "field 'mMianView'");
		view = finder.findRequiredView(source, R.id.cev_notifaction_exception, "field 'exceptionView'");
		target.exceptionView = (CommonExceptionView) finder.castView(view, R.id.cev_notifaction_exception, "field 'exceptionView'");
		view = finder.findRequiredView(source, R.id.srl_notifactionlist_evrefreshly, "field 'mEVRefreshLay'");
		target.mEVRefreshLay = (RefreshLay) finder.castView(view, R.id.srl_notifactionlist_evrefreshly, "field 'mEVRefreshLay'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields drops the activity's references to the views, so any later use of
		// them finds null.
		target.mRefreshLay = null;
		target.mMianView = null;
		target.exceptionView = null;
		target.mEVRefreshLay = null;
	}
}
