/*
 * Rx error action that casts the received object to Throwable and prints its stack trace, with no
 * other handling.
 */
package com.dalsaza.whds.model.account;

class ErrorLogAction implements rx.functions.Action1 {

	final ImageCompressor host;

	ErrorLogAction(ImageCompressor compressor) {
		host = compressor;
	}

	@Override
	public void call(Object t) {
		logError((Throwable) t);
	}

	public void logError(Throwable e) {
		e.printStackTrace();
	}

}
