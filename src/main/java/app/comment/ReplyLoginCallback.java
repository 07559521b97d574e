/*
 * Listens for the login event posted by CommentListAdapter.replyTo and decides what happens to the
 * reply target once it arrives.
 */
package app.comment;

import android.os.Handler;

import app.postaction.PostActionEvent;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.model.post.activities.CommentListActivity;

/**
 * 回复登录成功回调
 *
 */
class ReplyLoginCallback implements CenterBus.CenterEventListener<PostActionEvent>{
	
	final CommentListAdapter adapter;
	final ArtUserInfo target;
	
	ReplyLoginCallback(CommentListAdapter adapter, ArtUserInfo target){
		this.adapter = adapter;
		this.target = target;
	}

	@Override
	public void onEvent(PostActionEvent t) {
		/**如果评论功能禁用，隐藏键盘**/
		if(adapter.commentDisabled){
			((CommentListActivity) adapter.context).hideKeyboard();
			return ;
		}else if(!PrefsStore.loadUserInfo(adapter.context).getUserCode().equals(target.getUserCode())){
			new Handler().postDelayed(new ReplyDelayedTask(this), 100);
		}else{
			ToastUtils.show(adapter.context, "不能回复自己!");
		}
	}
}
