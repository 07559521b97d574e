/*
 * Runnable that passes one page request to the adapter's load listener, which it reads when it
 * runs.
 */
package com.dalsaza.whds.model.base;

class PageLoadTask implements Runnable {
    final LoadMoreAdapter adapter;
    final int page;

    PageLoadTask(LoadMoreAdapter adapter, int page) {
        this.adapter = adapter;
        this.page = page;
    }

    @Override
    public void run() {
        adapter.loadListener.onPageLoad(adapter, page);
    }
}
