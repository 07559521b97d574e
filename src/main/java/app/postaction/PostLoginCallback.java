/*
 * Listener for the LoginModel posted by PostActionHandler.openLogin; when it fires, it passes the
 * handler's last event on through CenterBus.next.
 */
package app.postaction;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.model.loginandregist.LoginModel;

/**
 * 登录回调后继续执行事件处理器的方法进行调用。
 *
 */
class PostLoginCallback implements CenterBus.CenterEventListener<LoginModel>{
	final PostActionHandler handler;
	
	PostLoginCallback(PostActionHandler handler){
		this.handler = handler;
	}

	@Override
	public void onEvent(LoginModel t) {
		// Continues the handler's stored event once login returns.
		CenterBus.getInstance().next(handler.event);
	}
	
}
