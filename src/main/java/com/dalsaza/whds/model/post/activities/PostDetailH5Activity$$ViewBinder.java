/*
 * Binds the post detail views to PostDetailH5Activity fields by resource id and clears them again.
 * In bind, each field is looked up, cast to its field type and assigned in turn. In unbind, every
 * one of those fields is set back to null.
 */
package com.dalsaza.whds.model.post.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.AvatorView;

/**
 * The type parameter lets one binder serve PostDetailH5Activity and any subclass of it.
 */
public class PostDetailH5Activity$$ViewBinder<T extends PostDetailH5Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Butter Knife's findRequiredView throws when an id is missing from the layout; the quoted
        // field name goes into that error message.
        view = finder.findRequiredView(source, R.id.sdv_post_detail_senduser_avator, "field 'mSdvSenderUserAvator'");
        target.mSdvSenderUserAvator = finder.castView(view, R.id.sdv_post_detail_senduser_avator, "field 'mSdvSenderUserAvator'");
        view = finder.findRequiredView(source, R.id.tv_post_detail_sender_name, "field 'mTvSenderName'");
        target.mTvSenderName = finder.castView(view, R.id.tv_post_detail_sender_name, "field 'mTvSenderName'");
        view = finder.findRequiredView(source, R.id.tv_send_post_time, "field 'mTvCreateTime'");
        target.mTvCreateTime = finder.castView(view, R.id.tv_send_post_time, "field 'mTvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_post_detail_attention, "field 'mTvAttention'");
        target.mTvAttention = finder.castView(view, R.id.tv_post_detail_attention, "field 'mTvAttention'");
        view = finder.findRequiredView(source, R.id.btn_post_detail_save, "field 'mBtnSave'");
        target.mBtnSave = finder.castView(view, R.id.btn_post_detail_save, "field 'mBtnSave'");
        view = finder.findRequiredView(source, R.id.btn_post_detail_share, "field 'mBtnShare'");
        target.mBtnShare = finder.castView(view, R.id.btn_post_detail_share, "field 'mBtnShare'");
        // mUserInfoView and mPostOptionView are declared as plain View, so the found view is
        // assigned without castView.
        view = finder.findRequiredView(source, R.id.rl_user_info, "field 'mUserInfoView'");
        target.mUserInfoView = view;
        view = finder.findRequiredView(source, R.id.rl_post_option, "field 'mPostOptionView'");
        target.mPostOptionView = view;
        view = finder.findRequiredView(source, R.id.tv_post_detail_comment_count, "field 'mTvCommentCount'");
        target.mTvCommentCount = finder.castView(view, R.id.tv_post_detail_comment_count, "field 'mTvCommentCount'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mPostDetailRecyclerView'");
        target.mPostDetailRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mPostDetailRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity must not touch these fields; any later access gets null.
        target.mSdvSenderUserAvator = null;
        target.mTvSenderName = null;
        target.mTvCreateTime = null;
        target.mTvAttention = null;
        target.mBtnSave = null;
        target.mBtnShare = null;
        target.mUserInfoView = null;
        target.mPostOptionView = null;
        target.mTvCommentCount = null;
        target.mPostDetailRecyclerView = null;
    }
}
