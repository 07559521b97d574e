/*
 * Event posted through CenterBus whose handler class is PostActionHandler; it carries the post id
 * and the show-guide flag read when a post detail is opened.
 */
package app.postaction;

import android.content.Context;

import com.dalsaza.centerbus.BaseController;

/**
 * 事件收集器
 * 
 * 
 */
public class PostActionEvent extends BaseController<PostActionHandler> {

	private String postId;
	private boolean showGuide;

	public PostActionEvent(Context context, String name) {
		super(context, name);
	}

	@Override
	public Class<PostActionHandler> getPresenterClass() {
		return PostActionHandler.class;
	}

	public String getPostId() {
		return postId;
	}

	/**
	 * Returns this so the setter can be chained.
	 */
	public PostActionEvent setPostId(String postId) {
		this.postId = postId;
		return this;
	}

	public boolean isShowGuide() {
		return showGuide;
	}

	public void setShowGuide(boolean showGuide) {
		this.showGuide = showGuide;
	}

}
