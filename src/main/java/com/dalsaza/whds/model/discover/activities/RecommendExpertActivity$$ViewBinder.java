/*
 * Binds RecommendExpertActivity's two view fields from its layout: rl_discover_recommend_expert
 * goes into mRvRecommendExpert and srl_expert_refresh into mMainRefreshLayout. Each lookup fails
 * if the view is absent, and unbind sets both fields back to null.
 */
package com.dalsaza.whds.model.discover.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

public class RecommendExpertActivity$$ViewBinder<T extends com.dalsaza.whds.model.discover.activities.RecommendExpertActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_discover_recommend_expert, "field 'mRvRecommendExpert'");
    target.mRvRecommendExpert = finder.castView(view, R.id.rl_discover_recommend_expert, "field 'mRvRecommendExpert'");
    view = finder.findRequiredView(source, R.id.srl_expert_refresh, "field 'mMainRefreshLayout'");
    target.mMainRefreshLayout = finder.castView(view, R.id.srl_expert_refresh, "field 'mMainRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRvRecommendExpert = null;
    target.mMainRefreshLayout = null;
  }
}
