package com.dalsaza.whds.net.http;

/**
 * 网络请求监听接口
 */
public interface RequestListener {

	/**
	 * 请求开始
	 */
	void onHttpRequestBegin(String requestTAG);

	/**
	 * 请求成功
	 */
	void onHttpRequestSuccess(String requestTAG, HttpContext result);

	/**
	 * 请求失败
	 */
	void onHttpRequestFailed(String requestTAG, HttpContext context, Throwable error);

	/**
	 * 请求结束
	 */
	void onHttpRequestComplete(String requestTAG, HttpContext result);

	/**
	 * 本地取消请求
	 */
	void onHttpRequestCancel(String requestTAG, HttpContext context);

	/**
	 * 服务端返回状态码异常
	 */
	void onHttpResponseCodeException(String requestTAG, HttpContext result, int code);
}
