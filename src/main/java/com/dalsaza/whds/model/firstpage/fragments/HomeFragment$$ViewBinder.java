/*
 * Binds the home fragment's recycler view and refresh layout from its layout, and sets both back
 * to null on unbind.
 */
package com.dalsaza.whds.model.firstpage.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.ScrollingPauseLoadImageRecyclerView;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;

public class HomeFragment$$ViewBinder<T extends com.dalsaza.whds.model.firstpage.fragments.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the layout, since findRequiredView fails otherwise; castView converts
    // the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rl_homefragment_main, "field 'rlHomefragmentMain'");
    target.rlHomefragmentMain = finder.castView(view, R.id.rl_homefragment_main, "field 'rlHomefragmentMain'");
    view = finder.findRequiredView(source, R.id.srl_homefragment_refresh, "field 'srlHomefragmentRefresh'");
    target.srlHomefragmentRefresh = finder.castView(view, R.id.srl_homefragment_refresh, "field 'srlHomefragmentRefresh'");
  }

  @Override public void unbind(T target) {
    // Because of this reset, HomeFragment checks srlHomefragmentRefresh for null in
    // onHttpRequestComplete.
    target.rlHomefragmentMain = null;
    target.srlHomefragmentRefresh = null;
  }
}
