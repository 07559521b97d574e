/*
 * Binds the four view fields that OrderListActivity marks with @Bind. bind looks up each id in the
 * source through the finder, casts the view to the field's type and stores it on the target.
 * unbind sets the same fields back to null.
 */
package com.dalsaza.whds.model.account;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted field name is
    // the text used in that failure message.
    view = finder.findRequiredView(source, R.id.srl_orderlist_refreshly, "field 'mRefreshLay'");
    target.mRefreshLay = finder.castView(view, R.id.srl_orderlist_refreshly, "field 'mRefreshLay'");
    view = finder.findRequiredView(source, R.id.rv_orderlist_mainview, "field 'mMianView'");
    target.mMianView = finder.castView(view, R.id.rv_orderlist_mainview, "field 'mMianView'");
    view = finder.findRequiredView(source, R.id.srl_orderlist_evrefreshly, "field 'mEVRefreshLay'");
    target.mEVRefreshLay = finder.castView(view, R.id.srl_orderlist_evrefreshly, "field 'mEVRefreshLay'");
    view = finder.findRequiredView(source, R.id.cev_orderlist_exception, "field 'exceptionView'");
    target.exceptionView = finder.castView(view, R.id.cev_orderlist_exception, "field 'exceptionView'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLay = null;
    target.mMianView = null;
    target.mEVRefreshLay = null;
    target.exceptionView = null;
  }
}
