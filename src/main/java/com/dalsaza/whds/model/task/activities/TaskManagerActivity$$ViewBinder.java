/*
 * ButterKnife view binder for TaskManagerActivity. bind finds the tab indicator and the view pager
 * by id and casts them into the activity's fields; unbind sets both back to null.
 */
package com.dalsaza.whds.model.task.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;
import com.viewpagerindicator.TabPageIndicator;

public class TaskManagerActivity$$ViewBinder<T extends com.dalsaza.whds.model.task.activities.TaskManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message naming the field.
    view = finder.findRequiredView(source, R.id.indicator, "field 'mTabPageIndicator'");
    target.mTabPageIndicator = finder.castView(view, R.id.indicator, "field 'mTabPageIndicator'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTabPageIndicator = null;
    target.mViewPager = null;
  }
}
