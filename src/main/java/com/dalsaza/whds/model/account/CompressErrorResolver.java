package com.dalsaza.whds.model.account;

import java.io.File;

import rx.Observable;

class CompressErrorResolver implements rx.functions.Func1<Throwable, Observable<? extends File>> {

	final ImageCompressor host;

	CompressErrorResolver(ImageCompressor compressor) {
		host = compressor;
	}

	/**
	 * Every throwable, of whatever kind, maps to the same Observable.empty() result.
	 */
	@Override
	public Observable<? extends File> call(Throwable t) {
		return Observable.empty();
	}

}
