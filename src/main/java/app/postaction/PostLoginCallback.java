package app.postaction;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.centerbus.CenterCallbacks;
import com.dalsaza.whds.model.loginandregist.LoginModel;

/**
 * 登录回调后继续执行事件处理器的方法进行调用。
 *
 */
class PostLoginCallback implements CenterCallbacks.CenterEventListener<LoginModel>{
	final PostActionHandler handler;
	
	PostLoginCallback(PostActionHandler handler){
		this.handler = handler;
	}

	@Override
	public void onCallback(LoginModel t) {
		// Sends the handler's stored event back through CenterBus once login returns.
		CenterBus.getInstance().dispatch(handler.event);
	}
	
}
