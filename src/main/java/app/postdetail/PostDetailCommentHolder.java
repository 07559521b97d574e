/*
 * Binds one comment in a post's comment list. bindViews looks up the avatar, name, time and
 * content views, and bindClick makes a tap on the row start a reply to the sender. bindData fills
 * the views from itemData.comment and uses the fields bindViews sets, so bindViews must run first.
 */
package app.postdetail;

import android.view.View;
import android.widget.TextView;

import app.base.BaseItemHolder;
import app.comment.CommentListAdapter;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.TimeFormatUtils;
import com.dalsaza.whds.common.utils.ViewFinder;
import com.dalsaza.whds.common.view.AvatorView;
import com.dalsaza.whds.entity.postdetail.DataComment;

/**
 * @desc 文章详情评论的Holder
 */

public class PostDetailCommentHolder extends BaseItemHolder<CommentListAdapter, DataComment> {

    private AvatorView avatorView;
    private TextView userNameView;
    private TextView commentTimeView;
    private TextView contentView;

    public PostDetailCommentHolder(View itemView, DataComment itemData) {
        super(itemView, itemData);
    }

    @Override
    public void bindViews(View itemView) {
        avatorView = ViewFinder.findView(itemView, R.id.sdv_post_detail_senduser_avator);
        userNameView = ViewFinder.findView(itemView, R.id.tv_username);
        commentTimeView = ViewFinder.findView(itemView, R.id.tv_comment_time);
        contentView = ViewFinder.findView(itemView, R.id.tv_conmment_content);
    }

    @Override
    public void bindClick() {
        itemView.setOnClickListener(new PostDetailCommentClickListener(this));
    }

    @Override
    public void bindData() {
        // With no sender, the avatar and name are left as they were, but the content and time are
        // still set.
        if (itemData.comment.senderInfo != null) {
            avatorView.setUserInfo(itemData.comment.senderInfo);
            avatorView.setEventID("1050004");
            userNameView.setText(itemData.comment.senderInfo.getUserName());
        }


        contentView.setText(itemData.comment.commentContent);

        // The timestamp shows month-day and 24-hour time only, without the year.
        commentTimeView.setText(TimeFormatUtils.formatTimestamp(itemData.comment.commentTime, "MM-dd HH:mm"));
    }

}
