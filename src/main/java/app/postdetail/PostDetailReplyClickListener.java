/*
 * Handles a tap on a reply row by logging it and asking the holder's adapter to reply to the
 * reply's sender.
 */
package app.postdetail;

import android.view.View;

import com.dalsaza.whds.common.utils.Logger;

class PostDetailReplyClickListener implements View.OnClickListener {
    final PostDetailReplyHolder holder;

    PostDetailReplyClickListener(PostDetailReplyHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Logger.getMainLogger().error("itemView onClick");
        holder.adapter.replyTo(holder.itemData.comment.senderInfo);
    }
}
