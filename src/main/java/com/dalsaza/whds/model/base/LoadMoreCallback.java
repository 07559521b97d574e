/*
 * Two no-argument callbacks, one asking for a retry and one reporting that loading has finished.
 */
package com.dalsaza.whds.model.base;

public interface LoadMoreCallback {

    void onRetry();

    void onLoadFinished();
}
