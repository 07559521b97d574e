/*
 * Binds one reply in a post's comment list; unlike a plain comment, a reply can name the user it
 * answers. bindViews must run before bindClick and bindData, which use the views it finds. A tap
 * on the row replies to the reply's sender through PostDetailReplyClickListener. A tap on the
 * content text is handled by onClick here and replies to the receiver instead.
 */
package app.postdetail;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.base.BaseItemHolder;
import app.comment.CommentListAdapter;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.SpanTextBuilder;
import com.dalsaza.whds.common.utils.TimeFormatUtils;
import com.dalsaza.whds.common.utils.ViewFinder;
import com.dalsaza.whds.common.view.AvatorView;
import com.dalsaza.whds.entity.postdetail.DataComment;

/**
 * @desc 文章回复
 */

public class PostDetailReplyHolder extends BaseItemHolder<CommentListAdapter, DataComment> implements View.OnClickListener {

    private AvatorView avatorView;
    private TextView userNameView;
    private TextView commentTimeView;
    private TextView contentView;

    /**
     * Both are reset on every bindData call, so no span text carries over between binds.
     */
    private int textSize;
    private SpanTextBuilder spanBuilder;

    public PostDetailReplyHolder(View itemView, DataComment itemData) {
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
        // The content view gets its own listener, so a tap there goes to onClick instead of the
        // row listener.
        contentView.setOnClickListener(this);
        itemView.setOnClickListener(new PostDetailReplyClickListener(this));
    }

    @Override
    public void bindData() {
        // Without a sender, the avatar and name keep whatever they last showed.
        if (itemData.comment.senderInfo != null) {
            avatorView.setUserInfo(itemData.comment.senderInfo);
            avatorView.setEventID("1050004");
            userNameView.setText(itemData.comment.senderInfo.getUserName());
        }

        spanBuilder = SpanTextBuilder.create();
        textSize = 14;
        // With a receiver the text reads "回复 " + receiver name (color_standard_5) + "：" +
        // content; without one it is the content alone.
        if (itemData.comment.receiverInfo != null) {
            spanBuilder.append("回复 ", textSize, ContextCompat.getColor(itemView.getContext(), R.color.color_standard_1));
            spanBuilder.append(itemData.comment.receiverInfo.getUserName(), textSize, ContextCompat.getColor(itemView.getContext(), R.color.color_standard_5));
            spanBuilder.append("：" + itemData.comment.commentContent, textSize, ContextCompat.getColor(itemView.getContext(), R.color.color_standard_1));
            spanBuilder.into(contentView);
        } else {
            contentView.setText(itemData.comment.commentContent);
        }

        // Uses the same month-day, 24-hour format as comment rows.
        commentTimeView.setText(TimeFormatUtils.formatTimestamp(itemData.comment.commentTime, "MM-dd HH:mm"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_conmment_content:
                // receiverInfo is passed on as is; bindData treats it as possibly null, in which
                // case null reaches replyTo.
                adapter.replyTo(itemData.comment.receiverInfo);
                break;
        }
    }
}
