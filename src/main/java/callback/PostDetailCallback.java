/*
 * Events the post detail adapter forwards: a request for the next comment page and the
 * RecyclerView's scroll changes.
 */
package callback;

import android.support.v7.widget.RecyclerView;

/**
 * 帖子详情列表的回调: 加载下一页评论, 列表滑动
 */
public interface PostDetailCallback {

    void loadMore();

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
