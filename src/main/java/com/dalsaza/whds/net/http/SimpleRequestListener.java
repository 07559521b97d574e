/*
 * Implements every RequestListener callback as an empty method, so a subclass overrides only the
 * begin, success, failure, completion, cancel or response-code events it cares about.
 */
package com.dalsaza.whds.net.http;

public class SimpleRequestListener implements RequestListener {

	@Override
	public void onHttpRequestBegin(String requestTAG) {
		
	}

	@Override
	public void onHttpRequestSuccess(String requestTAG, HttpContext result) {

	}

	@Override
	public void onHttpRequestFailed(String requestTAG, HttpContext context, Throwable error) {
		
	}

	@Override
	public void onHttpRequestComplete(String requestTAG, HttpContext result) {
		
	}
	@Override
	public void onHttpRequestCancel(String requestTAG, HttpContext context) {

	}
	@Override
	public void onHttpResponseCodeException(String requestTAG, HttpContext result, int code) {
		
	}
}
