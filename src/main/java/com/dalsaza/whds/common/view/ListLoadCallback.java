/*
 * Holder for a single callback interface that lists call to request more items.
 */
package com.dalsaza.whds.common.view;

/**
 * 列表加载回调
 */
public class ListLoadCallback {

    /**
     * 列表滑到底部时加载下一页
     */
    public interface ListScrollListener {
        void loadMore();
    }
}
