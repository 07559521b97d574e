/*
 * Looks up the collections screen's two refresh layouts, its list view and its exception view by
 * resource id in the given source, and stores each in the matching field of the target activity.
 * castView converts each found view to the field's type. unbind sets the same four fields back to
 * null.
 */
package com.dalsaza.whds.model.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;

public class MyCollectionsActivity$$ViewBinder<T extends MyCollectionsActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
	    View view;
	    // Each lookup passes a description naming the field, so a view missing from the layout can
	    // be reported by the field it was meant for.
	    view = finder.findRequiredView(source, R.id.srl_collectionpostlist_refreshly, "field 'mRefreshLay'");
		target.mRefreshLay = (RefreshLay) finder.castView(view, R.id.srl_collectionpostlist_refreshly, "field 'mRefreshLay'");
		view = finder.findRequiredView(source, R.id.srl_collectionpostlist_evrefreshly, "field 'mEVRefreshLay'");
		target.mEVRefreshLay = (RefreshLay) finder.castView(view, R.id.srl_collectionpostlist_evrefreshly, "field 'mEVRefreshLay'");
		view = finder.findRequiredView(source, R.id.rv_collectionpostlist_mainview, "field 'mMianView'");
		target.mMianView = (RecyclerView) finder.castView(view, R.id.rv_collectionpostlist_mainview, "field 'mMianView'");
		view = finder.findRequiredView(source, R.id.cev_collectionactivity_exception, "field 'exceptionView'");
		target.exceptionView = (CommonExceptionView) finder.castView(view, R.id.cev_collectionactivity_exception, "field 'exceptionView'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields drops the activity's references to the views, so any later use of
		// them in the activity finds null.
		target.mRefreshLay = null;
		target.mEVRefreshLay = null;
		target.mMianView = null;
		target.exceptionView = null;
	}
}
