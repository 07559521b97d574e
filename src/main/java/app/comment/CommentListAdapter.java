/*
 * Shows comments on a post and replies to users in one list, choosing the layout and holder from
 * each item's type. sendComment adds the comment to the list through addComment and then sends it,
 * and SendCommentCallback toasts on success. replyTo goes through a login event first;
 * ReplyLoginCallback then sets replyReceiver and opens the reply input, and that receiver stays
 * set until clearReplyReceiver.
 */
package app.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.postaction.PostActionEvent;
import app.postaction.PostActionNames;
import app.postdetail.PostDetailCommentHolder;
import app.postdetail.PostDetailReplyHolder;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.view.BaseItemAdapter;
import com.dalsaza.whds.entity.AbsDataItem;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.entity.postdetail.DataComment;
import com.dalsaza.whds.entity.postdetail.PostDetailItemType;
import com.dalsaza.whds.entity.request.SendCommentRequestEntity;
import com.dalsaza.whds.model.post.activities.CommentListActivity;

public class CommentListAdapter extends
		BaseItemAdapter<AbsDataItem> {

	/**
	 * Null makes the next sendComment a comment on the post; otherwise it is a reply to this user.
	 */
	ArtUserInfo replyReceiver;// 被回复者
	
	
	/**
	 * While true, ReplyLoginCallback hides the keyboard instead of opening the reply input.
	 */
	boolean commentDisabled = false;

	/**
	 * Needs the context to be a CommentListActivity and replyReceiver to be set; it shows the
	 * keyboard on the comment layer's edit text and puts the receiver's name in its hint.
	 */
	public void showReplyInput() {

		((CommentListActivity) context).showKeyBoard(((CommentListActivity) context)
				.cvCommentLayer.getEditText());
		((CommentListActivity) context).cvCommentLayer.getEditText().setHint(
				"回复 " + replyReceiver.getUserName());
	}

	private String requestTag;

	public String getRequestTag() {
		return requestTag;
	}

	public void setRequestTag(String requestTag) {
		this.requestTag = requestTag;
	}

	public CommentListAdapter(Context context) {
		super(context);

	}

	@Override
	public View createItemView(LayoutInflater inflater, ViewGroup parent,
			int viewType) {
		View view = null;
		// Unknown types fall back to the post comment layout.
		switch (viewType) {
		case PostDetailItemType.COMMENT_POST_TYPE:
			view = inflater.inflate(R.layout.item_comment_list_post, parent,
					false);
			break;
		case PostDetailItemType.COMMENT_USER_TYPE:
			view = inflater.inflate(R.layout.item_comment_list_user, parent,
					false);
			break;
		default:
			view = inflater.inflate(R.layout.item_comment_list_post, parent,
					false);
			break;
		}
		return view;
	}

	@Override
	public void bindItemView(final AbsDataItem item,
			final BaseListViewHolder holder, int position) {

		// Each holder gets the item and a back reference to this adapter; other types leave the
		// view unbound.
		switch (item.type) {
		case PostDetailItemType.COMMENT_POST_TYPE:
			PostDetailCommentHolder child = new PostDetailCommentHolder(
					holder.itemView, (DataComment) item);
			/**设置回调接口**/
			child.adapter = this;
			break;
		case PostDetailItemType.COMMENT_USER_TYPE:
			PostDetailReplyHolder child2 = new PostDetailReplyHolder(
					holder.itemView, (DataComment) item);
			child2.adapter = this;
			break;
		}

	}

	@Override
	protected int getItemType(int position) {

		return getData().get(position).type;
	}

	public void addComment(ArtUserInfo sender, ArtUserInfo receiver,
			String commentContent, boolean isCommentPost) {
		DataComment comment = new DataComment();
		// These type values must match the cases in createItemView and bindItemView.
		if (isCommentPost) {
			comment.type = PostDetailItemType.COMMENT_POST_TYPE;
		} else {
			comment.type = PostDetailItemType.COMMENT_USER_TYPE;
		}
		comment.comment.senderInfo = sender;
		comment.comment.receiverInfo = receiver;
		comment.comment.commentContent = commentContent;
		comment.comment.commentTime = System.currentTimeMillis();
		addItem(comment);
	}

	/**
	 * 登录后回复指定用户
	 * 
	 * @param target
	 */
	public void replyTo(ArtUserInfo target) {

		if (target != null) {
			// A null target does nothing; otherwise the login event is posted with
			// ReplyLoginCallback registered as its listener.
			PostActionEvent model = new PostActionEvent(context, PostActionNames.ACTION_LOGIN_OPERATION);
			CenterBus.getInstance().register(model, new ReplyLoginCallback(this, target)).post(model);
		}

	}

	/**
	 * The comment appears in the list before the request is made; it counts as a post comment when
	 * replyReceiver is null and as a reply otherwise.
	 */
	public void sendComment(String commentContent, String postID) {
		/** 在本地显示 **/
		addComment(PrefsStore.loadUserInfo(context), replyReceiver,
				commentContent, replyReceiver == null);

		/** 请求服务器 **/
		SendCommentRequestEntity sendCommentRequest = new SendCommentRequestEntity();
		sendCommentRequest.postID = postID;
		sendCommentRequest.comment.senderInfo = PrefsStore.loadUserInfo(context);
		sendCommentRequest.comment.commentContent = commentContent;
		// Only replies carry a receiver and the reply flag; a post comment leaves both unset on
		// the request.
		if (replyReceiver != null) {
			sendCommentRequest.comment.receiverInfo = replyReceiver;
			sendCommentRequest.comment.isCommentPost = "dzsd4029100100110002";
		}
		RequestUtils.sendComment(getRequestTag(), sendCommentRequest, new SendCommentCallback(this));
	}

	/**
	 * 清除回复对象
	 */
	public void clearReplyReceiver() {
		replyReceiver = null;
	}

	public void setCommentDisabled(boolean commentDisabled) {
		this.commentDisabled = commentDisabled;
	}

	public ArtUserInfo getReplyReceiver() {
		return replyReceiver;
	}
}
