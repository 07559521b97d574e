/*
 * Binds the task detail screen's views to TaskDetailActivity and releases them again. bind asks
 * the ButterKnife Finder for each view by its resource id in the given source, casts it to the
 * field's declared type and stores it straight into the activity's package-visible fields. unbind
 * sets the same fields to null afterwards. The quoted field text passed with each lookup is only a
 * label for the error ButterKnife raises when a required view cannot be found.
 */
package com.dalsaza.whds.model.task.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;

/**
 * Generic over subtypes of TaskDetailActivity so one binder serves the activity and any subclass,
 * writing to the inherited fields directly.
 */
public class TaskDetailActivity$$ViewBinder<T extends TaskDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes a pair of calls: findRequiredView fails on a missing id rather than returning
   * null, and castView converts the plain View to the field's widget type with the same label for
   * its error. A layout change that drops or retypes any of these ids therefore fails here, before
   * the activity uses the field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srl_taskdetail_refresh, "field 'mRefreshLay'");
    target.mRefreshLay = finder.castView(view, R.id.srl_taskdetail_refresh, "field 'mRefreshLay'");
    view = finder.findRequiredView(source, R.id.btn_option, "field 'mBtnTaskOption'");
    target.mBtnTaskOption = finder.castView(view, R.id.btn_option, "field 'mBtnTaskOption'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_taskcode, "field 'mTvTaskCode'");
    target.mTvTaskCode = finder.castView(view, R.id.tv_task_detail_taskcode, "field 'mTvTaskCode'");
    view = finder.findRequiredView(source, R.id.iv_task_detail_question, "field 'mIvTaskQuestion'");
    target.mIvTaskQuestion = finder.castView(view, R.id.iv_task_detail_question, "field 'mIvTaskQuestion'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_resttime, "field 'mTvTaskRestTime'");
    target.mTvTaskRestTime = finder.castView(view, R.id.tv_task_detail_resttime, "field 'mTvTaskRestTime'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_typename, "field 'mTvTaskTypeName'");
    target.mTvTaskTypeName = finder.castView(view, R.id.tv_task_detail_typename, "field 'mTvTaskTypeName'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_starttime, "field 'mTvTaskStartTime'");
    target.mTvTaskStartTime = finder.castView(view, R.id.tv_task_detail_starttime, "field 'mTvTaskStartTime'");
    view = finder.findRequiredView(source, R.id.iv_task_detail_usericon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_task_detail_usericon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_task_detail_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.iv_task_product_pic, "field 'mIvProductPic'");
    target.mIvProductPic = finder.castView(view, R.id.iv_task_product_pic, "field 'mIvProductPic'");
    view = finder.findRequiredView(source, R.id.tv_product_title, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_product_title, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'mTvProductPrice'");
    target.mTvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'mTvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_count, "field 'mTvProductCount'");
    target.mTvProductCount = finder.castView(view, R.id.tv_product_count, "field 'mTvProductCount'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_singlecommision, "field 'mTvSingleCommision'");
    target.mTvSingleCommision = finder.castView(view, R.id.tv_task_detail_singlecommision, "field 'mTvSingleCommision'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_tasktitle, "field 'mTvTaskTitle'");
    target.mTvTaskTitle = finder.castView(view, R.id.tv_task_detail_tasktitle, "field 'mTvTaskTitle'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_collectiontype, "field 'mTvTaskCollectionType'");
    target.mTvTaskCollectionType = finder.castView(view, R.id.tv_task_detail_collectiontype, "field 'mTvTaskCollectionType'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_taskdescription, "field 'mTvTaskDescription'");
    target.mTvTaskDescription = finder.castView(view, R.id.tv_task_detail_taskdescription, "field 'mTvTaskDescription'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_partakenumber, "field 'mTvTaskPartakeNumber'");
    target.mTvTaskPartakeNumber = finder.castView(view, R.id.tv_task_detail_partakenumber, "field 'mTvTaskPartakeNumber'");
    // mViewStart and mViewEnd are declared as plain View, so the found view is assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.view_start, "field 'mViewStart'");
    target.mViewStart = view;
    view = finder.findRequiredView(source, R.id.view_end, "field 'mViewEnd'");
    target.mViewEnd = view;
    view = finder.findRequiredView(source, R.id.ib_activitytaskdetail_call, "field 'mCallIB'");
    target.mCallIB = finder.castView(view, R.id.ib_activitytaskdetail_call, "field 'mCallIB'");
  }

  /**
   * Clears every field that bind set and no others, so a stale target no longer holds views from a
   * destroyed layout; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mRefreshLay = null;
    target.mBtnTaskOption = null;
    target.mTvTaskCode = null;
    target.mIvTaskQuestion = null;
    target.mTvTaskRestTime = null;
    target.mTvTaskTypeName = null;
    target.mTvTaskStartTime = null;
    target.mIvIcon = null;
    target.mTvUsername = null;
    target.mIvProductPic = null;
    target.mTvProductName = null;
    target.mTvProductPrice = null;
    target.mTvProductCount = null;
    target.mTvSingleCommision = null;
    target.mTvTaskTitle = null;
    target.mTvTaskCollectionType = null;
    target.mTvTaskDescription = null;
    target.mTvTaskPartakeNumber = null;
    target.mViewStart = null;
    target.mViewEnd = null;
    target.mCallIB = null;
  }
}
