/*
 * Lists the server endpoint paths as string constants, one for each remote operation. None of them
 * has a host part, so a caller must join each one to a base address before it sends a request. The
 * second path segment names the server controller, which groups the routes into content, user,
 * withdrawal and bank card, task, goods and order, and comment operations. Nothing here is
 * computed or holds state. The values are compile-time constants, so the compiler copies their
 * text into the code that uses them, and a changed path only takes effect once those callers are
 * recompiled too.
 */
package com.dalsaza.whds.config.config;

/**
 * Fields declared in an interface are implicitly public, static and final, so the modifiers
 * written on each constant add nothing. A class that implements this interface can use the names
 * without qualifying them. Only the string value takes part in a request, and a constant's name
 * need not match its path: GETPOSTLIST points at getPersonalInfo, and GETMINSNSINFO is the route
 * described as the personal home page. Renaming a constant therefore changes no request, while
 * editing its string changes which route is called.
 */
public interface ServiceConfig {

	/**
	 * 登陆首页的信息
	 */
	public final static String HOME_DATA = "/api/artContentController/getHomePageInfo";

	/**
	 *
	 * 登陆接口
	 */
	public final static String LOGININ = "/api/artUserController/loginByPassword";

	/**
	 * 微信授权登陆接口
	 */
	public final static String LOGINWITHWX = "/api/artUserController/loginWithWX";

	/**
	 *
	 * 获取短信验证码接口
	 */
	public final static String GETVERIFYCODE = "/api/artUserController/getVerifyCode";

	/**
	 * 获取个人首页的内容
	 */
	public final static String GETPOSTLIST = "/api/artUserController/getPersonalInfo";
	/**
	 * 获取收藏列表
	 */
	public final static String GETCOLLECTIONLIST = "/api/artUserController/getCollectePostList";
	/**
	 * 获取粉丝或者关注列表
	 */
	public final static String GETFANSORATTENTION = "/api/artUserController/getFansOrAttentionList";
	/**
	 * 操作收藏
	 */
	public final static String OPERATION_OF_COLLECTING = "/api/artUserController/operationOfCollecting";
	/**
	 * 获取个人首页信息
	 */
	public final static String GETMINSNSINFO = "/api/artUserController/getMinsnsInfo";
	/**
	 * 操作关注
	 */
	public final static String OPERATION_OF_MARK_ATTENTION = "/api/artUserController/operationOfMarkAttention";

	/**
	 * 获取用户资金信息
	 */
	public final static String GETUSERACCOUNTINFO = "/api/artUserController/getUserAccountInfo";
	/**
	 * 获取达人信息
	 */
	public final static String GETGEEKINFO = "/api/artUserController/getGeekDetail";
	/**
	 * 修改个人信息
	 */
	public final static String MODIFYUSERINFO = "/api/artUserController/modifyUserMessage";
	/**
	 * 获取分享内容信息
	 */
	public final static String GETSHARE = "/api/artContentController/getShare";
	/**
	 * 文章详情
	 */
	public final static String POST_DETAIL = "/api/artContentController/getPostDetial";
	/**
	 * 获取web页面文章详情
	 */
	public final static String WEB_POST_DETAIL = "/api/artContentController/getWebPostDetial";
	/**
	 * 检查邀请码
	 */
	public final static String CHECKINVITATION = "/api/artUserController/checkInvitation";
	/**
	 * 检查版本更新信息
	 */
	public final static String CHECKUPDATE = "/api/artUserController/versionInfo";
	/**
	 * 获取app配置信息
	 */
	public final static String GETAPPCONFIG = "/api/artUserController/getConfig";
	/**
	 * 绑定手机号接口
	 */
	public final static String BANDPHONE = "/api/artUserController/bandMobileNum";

	/**
	 * 申请成为达人
	 */
	public final static String APPLY_TO_GEEK = "/api/artUserController/applyToBeGeek";

	/**
	 * 添加身份证信息
	 */
	public final static String ADD_IDENTIFYCARD = "/api/artPresentController/addDocument";

	/**
	 * 获取身份证信息
	 */
	public final static String GET_IDENTIFYCARDINFO = "/api/artPresentController/getDocument";

	/**
	 * 修改身份证信息
	 */
	public final static String MODIFY_INDENTIFYCARDINFO = "/api/artPresentController/modifyDocument";
	/**
	 * 获取默认的提现信息
	 */
	public final static String GET_WITHDRAW_DEFAULTINFO = "/api/artPresentController/defaultPresent";

	/**
	 * 提现接口
	 */
	public final static String WITHDRAW = "/api/artPresentController/present";

	/**
	 * 获取领域标签
	 */

	public final static String GETDOMAINLABLE = "/api/artTaskController/getdomainList";

	/**
	 * 修改领域标签
	 */
	public final static String MODIFY_DOMIANLABLES = "/api/artUserController/modifyDomainlabel";

	/**
	 * 添加银行卡
	 */
	public final static String ADD_BANKCARD = "/api/artPresentController/addBankcard";

	/**
	 * 获取银行卡列表信息
	 */
	public final static String GET_BANKCARDLIST = "/api/artPresentController/getBankcard";

	/**
	 * 获取银行卡详细信息
	 */
	public final static String GET_BANKCARDMSG = "/api/artPresentController/getBnakName";

	/**
	 * ADVICE is the only constant here without a Javadoc, so its purpose can be read only from its
	 * path. That path places it under the user controller, next to the login, profile,
	 * verification code and delivery address routes. Other code reaches it as
	 * ServiceConfig.ADVICE, or as plain ADVICE inside a class that implements this interface.
	 * Because it is a compile-time constant, a new path string only reaches those callers once
	 * they are recompiled.
	 */
	public final static String ADVICE = "/api/artUserController/msgAdvice";

	/**
	 * 添加收货地址
	 */
	public final static String ADD_GOODSADRESS = "/api/artUserController/addGoodsAddress";

	/**
	 * 修改收货地址
	 */
	public final static String MODIFY_GOODSADRESS = "/api/artUserController/modifyGoodsAddress";

	/**
	 * 获取收货地址
	 */
	public final static String GET_GOODSADDRESS = "/api/artUserController/getGoodsAddressList";

	/**
	 * 删除收货地址
	 */
	public final static String DELETE_GOODSADRESS = "/api/artUserController/deleteGoodsAddress";
	/**
	 * 下单接口
	 */
	public final static String GETPAYURL = "/api/artGoodsController/getPayUrl";
	/**
	 * 获取订单列表
	 */
	public final static String GETORDERLIST = "/api/artGoodsController/getOrderList";
	/**
	 * 确认完成订单
	 */
	public final static String CONFIRMORDERFINISHED = "/api/artGoodsController/setOrderStatusFinished";

	/**
	 * 订单支付
	 */
	public final static String GETORDERPAY = "/api/artGoodsController/getOrderPay";
	// >>>>>>>>任务大厅>>>>>>>>>>>>>>>>>>
	/**
	 * 删除银行卡
	 */
	public final static String DELETE_BANCARD = "api/artPresentController/deleteBank";
	/**
	 * 首页
	 */
	public final static String TASK_HOME_PAGE = "/api/artTaskController/taskHomePage";
	/**
	 * 任务列表
	 */
	public final static String TASK_LIST = "/api/artTaskController/taskList";

	/**
	 * 任务收藏
	 */
	public final static String TASK_COLLECTION = "/api/artTaskController/taskCollection";

	/**
	 * 我的任务收藏列表
	 *
	 */
	public final static String TASK_COLLECTED = "/api/artTaskController/taskCollected";

	/**
	 * 任务详情
	 */
	public final static String TASK_DETAIL = "/api/artTaskController/taskDetails";

	/**
	 * 任务申请
	 */
	public final static String TASK_APPLICATION = "/api/artTaskController/taskApplication";

	/**
	 * 任务参与列表
	 */
	public final static String TASK_PARTICIPATION = "/api/artTaskController/taskParticipation";

	/**
	 * 提交任务
	 */
	public final static String COMMITTASK = "/api/artTaskController/commitTask";

	/**
	 * 为产品任务提交的post
	 */
	public final static String POST_FOR_PRODUCT = "/api/artTaskController/postForProduct";

	// >>>>>>>>>>>>>>>>>>>>>发现页>>>>>>>>>>>>>>>>>
	/**
	 * 推荐文章列表
	 */
	public final static String RECOMMEND_POST_LIST = "/api/artContentController/getPostListOfDiscover";
	/**
	 * 推荐专家列表
	 */
	public final static String RECOMMEND_EXPERT_LIST = "/api/artContentController/getExpertListOfDiscover";
	/**
	 * 获取系统消息数量
	 */
	public final static String GETNOTIFATION = "/api/artUserController/getNotifactionMessageNum";

	// <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	// >>>>>>>>>>>>>>>>>>>>>评论相关>>>>>>>>>>>>>>>>>>>>>>>>>>
	/**
	 * 发送评论
	 */
	public final static String SEND_COMMENT = "/api/artArticleCommentController/sendComment";
	/**
	 * 获取评论列表
	 */
	public final static String COMMENT_LIST = "/api/artArticleCommentController/getCommentList";

}
