/*
 * Handles a tap on a comment row by logging it and asking the holder's adapter to reply to that
 * comment's sender.
 */
package app.postdetail;

import android.view.View;

import com.dalsaza.whds.common.utils.Logger;

class PostDetailCommentClickListener implements View.OnClickListener {
    final PostDetailCommentHolder holder;

    PostDetailCommentClickListener(PostDetailCommentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Logger.getMainLogger().error("itemView onClick");
        holder.adapter.replyTo(holder.itemData.comment.senderInfo);
    }
}
