/*
 * Rx action that receives the compressed File, logs its formatted size and emits its path to the
 * wrapped subscriber as a complete sequence.
 */
package com.dalsaza.whds.model.account;

import java.io.File;

import com.dalsaza.whds.common.utils.FileSizeUtils;
import com.dalsaza.whds.common.utils.Logger;

import rx.Subscriber;

class CompressAction implements rx.functions.Action1 {

	final ImageCompressor host;
	final Subscriber subscriber;

	CompressAction(ImageCompressor compressor,
			Subscriber subscriber) {
		host = compressor;
		this.subscriber = subscriber;
	}

	@Override
	public void call(Object t) {
		compressImage((File) t);
	}

	public void compressImage(File file) {
		Logger.getMainLogger().error(
				"compress after size:"
						+ FileSizeUtils.formatSize(file.getPath()));
		// The calls run in this order: start, one onNext with the path, then completed, so the
		// subscriber gets exactly one value for each file.
		subscriber.onStart();
		subscriber.onNext(file.getPath());
		subscriber.onCompleted();
	}

}
