/*
 * Binds PostDetailActivity's list, comment layer, four buttons and root view from the source by
 * view id. Every lookup is required, so a missing view fails with the named field in the message.
 * The cast calls convert each found view to the type its field declares. unbind nulls all seven
 * fields, so the activity keeps no views after unbinding.
 */
package com.dalsaza.whds.model.post.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.CommentView;

public class PostDetailActivity$$ViewBinder<T extends PostDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_post_detail, "field 'rlPostDetail'");
        target.rlPostDetail = finder.castView(view, R.id.rl_post_detail, "field 'rlPostDetail'");
        view = finder.findRequiredView(source, R.id.cv_comment_layer, "field 'cvCommentLayer'");
        target.cvCommentLayer = finder.castView(view, R.id.cv_comment_layer, "field 'cvCommentLayer'");
        view = finder.findRequiredView(source, R.id.btn_post_detail_back, "field 'mBtnBack'");
        target.mBtnBack = finder.castView(view, R.id.btn_post_detail_back, "field 'mBtnBack'");
        view = finder.findRequiredView(source, R.id.btn_post_detail_save, "field 'mBtnSave'");
        target.mBtnSave = finder.castView(view, R.id.btn_post_detail_save, "field 'mBtnSave'");
        view = finder.findRequiredView(source, R.id.btn_post_detail_share, "field 'mBtnShare'");
        target.mBtnShare = finder.castView(view, R.id.btn_post_detail_share, "field 'mBtnShare'");
        view = finder.findRequiredView(source, R.id.btn_post_detail_comment, "field 'mBtnComment'");
        target.mBtnComment = finder.castView(view, R.id.btn_post_detail_comment, "field 'mBtnComment'");
        // The root view field is a plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.rl_rootview, "field 'mRootView'");
        target.mRootView = view;
    }

    @Override public void unbind(T target) {
        target.rlPostDetail = null;
        target.cvCommentLayer = null;
        target.mBtnBack = null;
        target.mBtnSave = null;
        target.mBtnShare = null;
        target.mBtnComment = null;
        target.mRootView = null;
    }
}
