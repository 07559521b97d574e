/*
 * Maps adapter positions onto one optional header, the data list, an optional loading row and an
 * optional footer; counts and view types are derived on every call from the same few fields.
 * Loading uses two flags: nextLoadEnable says whether a further page exists, and loadingMore
 * blocks duplicate requests. Binding the loading row sets loadingMore and posts the request;
 * openLoadMore, setNewData and notifyDataChangedAfterLoadMore clear it. Subclasses supply convert
 * and may override the view type and holder creation for data rows.
 */
package com.dalsaza.whds.common.view.customrecycleviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalsaza.whds.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表适配器：可加一个头部、一个底部视图，以及"加载更多"行。
 * 行的顺序：头部、数据、加载更多行、底部视图。加载更多行被绑定（滑到底部）且还有下一页时，
 * 向 OnLoadMoreListener 要下一页；数据回来后用 notifyDataChangedAfterLoadMore 追加并说明是否还有更多。
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Reserved types for the special rows. getDefItemViewType must not return these values, or
     * data rows would be treated as header, loading or footer.
     */
    protected static final int HEADER_VIEW = 0x00000111;
    protected static final int LOADING_VIEW = 0x00000222;
    protected static final int FOOTER_VIEW = 0x00000333;

    public Context context;
    protected int layoutResId;
    /**
     * Holds the caller's list itself; only null is replaced by a new empty list, so outside
     * changes show after the next notify.
     */
    protected List<T> data;

    private View headerView;
    private View footerView;
    // 是否还有下一页
    private boolean nextLoadEnable = false;
    // 已向监听者要了下一页，数据还没回来
    private boolean loadingMore = false;
    private OnLoadMoreListener loadMoreListener;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public List<T> getData() {
        return data;
    }

    /**
     * 替换全部数据（刷新/第一页），重新允许加载更多并去掉底部视图
     */
    @SuppressWarnings("unchecked")
    public void setNewData(List<? extends T> newData) {
        // The incoming list is kept by reference after an unchecked cast. The footer is dropped
        // because a fresh first page may have more to load.
        this.data = newData == null ? new ArrayList<T>() : (List<T>) newData;
        footerView = null;
        nextLoadEnable = true;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void addData(List<? extends T> newData) {
        // Appends without touching the load-more flags.
        data.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * 追加下一页数据，isMore 表示后面是否还有
     */
    public void notifyDataChangedAfterLoadMore(List<? extends T> newData, boolean isMore) {
        // A null page is allowed and only updates the flags.
        if (newData != null) {
            data.addAll(newData);
        }
        openLoadMore(isMore);
    }

    public void openLoadMore(boolean isMore) {
        nextLoadEnable = isMore;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.itemChildClickListener = listener;
    }

    public void addHeaderView(View header) {
        this.headerView = header;
        notifyDataSetChanged();
    }

    /**
     * 底部视图（如"没有更多"），加上后不再加载更多
     */
    public void addFooterView(View footer) {
        this.footerView = footer;
        nextLoadEnable = false;
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return headerView == null ? 0 : 1;
    }

    private boolean isLoadMore() {
        // An empty list gets no loading row, so no page request is made before the first page
        // arrives.
        return nextLoadEnable && loadMoreListener != null && data.size() > 0;
    }

    @Override
    public int getItemCount() {
        // E.g. a header, 10 items, more pages and no footer give 1 + 10 + 1 + 0 = 12.
        return getHeaderViewsCount() + data.size() + (isLoadMore() ? 1 : 0) + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewsCount()) {
            return HEADER_VIEW;
        }
        int index = position - getHeaderViewsCount();
        if (index < data.size()) {
            return getDefItemViewType(index);
        }
        // In that example position 0 is the header, 1 to 10 map to data indexes 0 to 9, and 11
        // gives index 10, the loading row; anything after that is the footer.
        if (index == data.size() && isLoadMore()) {
            return LOADING_VIEW;
        }
        return FOOTER_VIEW;
    }

    protected int getDefItemViewType(int index) {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
                // 头部/底部视图可能被换成另一个 View，所以放进一个容器里，绑定时再放入
                FrameLayout holderView = new FrameLayout(context);
                holderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new BaseViewHolder(holderView);
            case LOADING_VIEW:
                return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_loading_layout, parent, false));
            default:
                return onCreateDefViewHolder(parent, viewType);
        }
    }

    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                putView((ViewGroup) holder.itemView, headerView);
                break;
            case FOOTER_VIEW:
                putView((ViewGroup) holder.itemView, footerView);
                break;
            case LOADING_VIEW:
                // Guards against rebinding the loading row while a request is pending; without it,
                // every scroll past the bottom would request the page again.
                if (!loadingMore) {
                    loadingMore = true;
                    // 不在绑定过程中回调，监听者可能立刻改动列表
                    holder.itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loadMoreListener != null) {
                                loadMoreListener.onLoadMoreRequested();
                            }
                        }
                    });
                }
                break;
            default:
                if (itemClickListener != null) {
                    // A new listener is set on every bind. The row position is read at click time,
                    // so insertions above the row do not leave a stale index.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(v, holder.getLayoutPosition() - getHeaderViewsCount());
                            }
                        }
                    });
                }
                // position minus the header count gives the data index.
                convert(holder, data.get(position - getHeaderViewsCount()));
                break;
        }
    }

    private void putView(ViewGroup container, View view) {
        // A view can have only one parent, so it is detached from any earlier container before
        // being added here; if it already sits in this one, nothing changes.
        if (view.getParent() == container) {
            return;
        }
        container.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    /**
     * 子 view 的点击转给 OnItemChildClickListener，行位置在点击时取（经 BaseViewHolder.setOnClickListener 设置）
     */
    public class NoOpClickListener implements View.OnClickListener {
        /**
         * Clicks are ignored while this is null.
         */
        BaseViewHolder holder;

        @Override
        public void onClick(View v) {
            if (itemChildClickListener != null && holder != null) {
                // The position is header-adjusted like onItemClick, so 0 is the first data item.
                itemChildClickListener.onItemChildClick(BaseQuickAdapter.this, v, holder.getLayoutPosition() - getHeaderViewsCount());
            }
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
