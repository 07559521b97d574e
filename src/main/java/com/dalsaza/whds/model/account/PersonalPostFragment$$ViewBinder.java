/*
 * Fills PersonalPostFragment's refresh layout and list fields from the given source by view id,
 * and casts each view to the field's declared type. Both lookups are required, so a missing view
 * is reported with the named field. unbind nulls both fields so the fragment holds no views after
 * unbinding.
 */
package com.dalsaza.whds.model.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class PersonalPostFragment$$ViewBinder<T extends PersonalPostFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.srl_activityselfpersonalpost_refreshly, "field 'mRefreshLay'");
        target.mRefreshLay = finder.castView(view, R.id.srl_activityselfpersonalpost_refreshly, "field 'mRefreshLay'");
        view = finder.findRequiredView(source, R.id.rv_activityselfpersonalpost_mainview, "field 'mMianView'");
        target.mMianView = finder.castView(view, R.id.rv_activityselfpersonalpost_mainview, "field 'mMianView'");
    }

    @Override public void unbind(T target) {
        target.mRefreshLay = null;
        target.mMianView = null;
    }
}
