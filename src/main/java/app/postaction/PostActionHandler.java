/*
 * Handles a PostActionEvent by its name: an open-post-detail event starts PostDetailH5Activity
 * with the post id, and a login event posts a LoginModel and waits for PostLoginCallback. Events
 * with other names are stored but not acted on.
 */
package app.postaction;

import android.app.Activity;
import android.os.Bundle;

import com.dalsaza.centerbus.BasePresenter;
import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.model.loginandregist.LoginModel;
import com.dalsaza.whds.model.post.activities.PostDetailH5Activity;

/**
 * 对PostActionEvent事件进行处理。
 * 
 *
 */
public class PostActionHandler extends BasePresenter<PostActionEvent>{
	
	/**
	 * Last event received, kept so PostLoginCallback can continue it (CenterBus.next) after login.
	 */
	PostActionEvent event;
	
	@Override
	public void attach(PostActionEvent t) {
		this.event = t;
		if(PostActionNames.ACTION_OPEN_POST_DETAIL.equals(t.getName())){
			openPostDetail();
		}else if(PostActionNames.ACTION_LOGIN_OPERATION.equals(t.getName())){
			openLogin();
		}
	}

	@Override
	public void onEvent(String str, Object obj) {
		
	}
	private void openPostDetail(){
		Bundle bundle = new Bundle();
		// The guide flag is added only when true, so otherwise the extra is absent rather than
		// false.
		bundle.putString("post_id", event.getPostId());
		if(event.isShowGuide())
			bundle.putBoolean("entity_post_show_guide",true);
		// The event's context must be an Activity for this cast.
		ActivityLauncher.startActivityWithBundle((Activity)event.getContext(), PostDetailH5Activity.class, bundle);
	}
	private void openLogin(){
		LoginModel model = new LoginModel(event.getContext(), "login");
		// After login, PostLoginCallback hands the stored event on to its listener.
		CenterBus.getInstance().register(model, new PostLoginCallback(this)).post(model);
	}
}
