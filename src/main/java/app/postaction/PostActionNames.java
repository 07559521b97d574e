package app.postaction;

/**
 * 定义帖子详情页面的一些事件名称
 * 
 *
 */
public class PostActionNames {
	
	/**登录操作事件名称**/
	public static final String ACTION_LOGIN_OPERATION = "login_opertion";
	
	/**打开帖子详情事件名称**/
	public static final String ACTION_OPEN_POST_DETAIL = "open_post_detail";
}
