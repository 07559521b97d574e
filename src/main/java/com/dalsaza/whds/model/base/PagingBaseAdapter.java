/*
 * Base list adapter that holds a List of items and builds rows through two hooks: createItemView
 * makes a row view when none is recycled, and bindItemView fills it. The mutators change the held
 * list in place and then refresh the list view. The adapter also acts as the list's scroll
 * listener. When scrolling stops on the last row while load-more is armed, it fires onReachBottom
 * once, and enableLoadMore must be called again before it fires for the next page. pageNum counts
 * the pages added with appendPage.
 */
package com.dalsaza.whds.model.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.dalsaza.whds.entity.PageResults;

import java.util.List;

/**
 * 支持分页的Adapter
 */
public abstract class PagingBaseAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener {
    /**
     * Stored by reference, so each mutator here also changes the caller's list.
     */
    protected List<T> dataList;
    public boolean isLoading = false;
    public Context context;
    public LayoutInflater inflater;
    public int pageNum = 0;
    private OnLoadMoreListener loadMoreListener;
    private OnTouchScrollListener scrollListener;
    private boolean canLoadMore = false;

    /**
     * Leaves context and inflater null, so createItemView then receives a null inflater.
     */
    public PagingBaseAdapter() {
        resetPage();
    }

    public PagingBaseAdapter(Context c, List<T> list) {
        this.context = c;
        this.inflater = LayoutInflater.from(context);
        this.dataList = list;
        resetPage();
    }

    /**
     * 重置数据
     * 
     * @param list
     */
    public void setList(List<T> list) {
        // Does not refresh the view; call notifyDataSetChanged afterwards.
        this.dataList = list;
    }

    public List<T> getList() {
        return this.dataList;
    }

    public void resetPage() {
        this.pageNum = 0;
    }

    public int getPage() {
        return this.pageNum;
    }

    public void removeItem(int position) {
        if (dataList != null) {
            // position must lie within the list, or List.remove throws.
            dataList.remove(position);
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        if (dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify, so the list view shows stale rows until the next notifyDataSetChanged.
     */
    public void clearItemsSilently() {
        if (dataList != null) {
            dataList.clear();
        }
    }

    public void replaceData(List<T> list) {
        // The old list is emptied before the new one is stored, so passing the list already held
        // leaves the adapter empty.
        if (dataList != null) {
            dataList.clear();
        }
        setList(list);
        resetPage();
        notifyDataSetChanged();
    }

    public void appendPage(List<T> list) {
        // Null or empty pages are ignored and do not advance pageNum; a page of 10 items moves
        // pageNum from 2 to 3.
        if (list == null || list.size() == 0)
            return;
        pageNum++;
        // dataList must be non-null here, unlike in removeItem and clearItems.
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void appendItems(List<T> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    public boolean hasMoreData(PageResults page) {
        // A missing result counts as having no more data.
        return page != null ? page.isMore : false;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // createItemView runs only for rows that have no recycled view; bindItemView runs for
        // every row.
        if (convertView == null)
            convertView = createItemView(position, inflater, parent);

        bindItemView(position, getItem(position), convertView);
        return convertView;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        // When the list exists, position must be within its range.
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 创建并返回一个View
     *
     * @param position
     *            position
     * @param inflater
     *            LayoutInflater
     * @param parent
     *            父View
     * @return View
     */
    protected abstract View createItemView(int position,
                                           LayoutInflater inflater, ViewGroup parent);

    /**
     * 绑定View
     *
     * @param position
     *            position
     * @param object
     *            数据
     * @param view
     *            View
     */
    protected abstract void bindItemView(int position, T object, View view);

    public LayoutInflater getInflater() {
        return inflater;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {

        switch (state) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Fires only when the last visible row is the list's last row. Clearing
                // canLoadMore afterwards makes it fire once for each enableLoadMore call.
                if (absListView.getLastVisiblePosition() == absListView.getCount() - 1 && loadMoreListener != null && canLoadMore) {
                    loadMoreListener.onReachBottom();
                    canLoadMore = false;
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // Forwards the start of a scroll driven by the user's finger.
                if (scrollListener != null)
                    scrollListener.onScrollTouch();
                break;
            default:
                break;
        }

    }

    /**
     * Arms a single onReachBottom; call it again after each load to keep paging.
     */
    public void enableLoadMore() {
        canLoadMore = true;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }


    public interface OnLoadMoreListener {
        void onReachBottom();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public interface OnTouchScrollListener {
        void onScrollTouch();
    }

    public void setOnScrollListener(OnTouchScrollListener listener) {
        scrollListener = listener;
    }
}
