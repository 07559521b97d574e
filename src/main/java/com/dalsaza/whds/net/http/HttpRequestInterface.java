/*
 * Contract for sending a POST request whose outcome is reported to a RequestListener.
 */
package com.dalsaza.whds.net.http;

public interface HttpRequestInterface {

	public void doPost(final String url, final Object requestParams, final Class<?> classType, final RequestListener requestListener);
}
