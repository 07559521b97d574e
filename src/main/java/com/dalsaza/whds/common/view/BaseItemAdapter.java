/*
 * Positions run as an optional header at 0, then the data rows, then one footer row, and every
 * position-to-data mapping subtracts getHeaderCount. The footer exists only while footerState is
 * not FOOTER_NONE and data is non-empty. It inflates one of two layouts, depending on whether it
 * shows the no-more state. The loading flag and a posted callback limit onLoadMore to one request
 * per page: bindFooter sets the flag, and setData, addData, showLoadMore or showLoadFailed clear
 * it. Every data or footer change calls notifyDataSetChanged, so the whole list rebinds.
 */
package com.dalsaza.whds.common.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsaza.whds.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器：子类给出行视图（createItemView）并绑定数据（bindItemView），
 * 列表末尾有一行底部：正在加载 / 没有更多 / 加载失败。
 * 底部显示"正在加载"并被绑定（滑到底部）时，向 CommentListener 要下一页；
 * 下一页数据经 addData 加入后可再次请求。
 */
public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<BaseItemAdapter.BaseListViewHolder> {

    /**
     * These types are negative so they stay clear of getItemType's default 0. Types returned by a
     * subclass must avoid -100 to -102.
     */
    private static final int TYPE_HEADER = -100;
    private static final int TYPE_FOOTER = -101;
    private static final int TYPE_NO_MORE = -102;

    private static final int FOOTER_NONE = 0;
    private static final int FOOTER_LOADING = 1;
    private static final int FOOTER_NO_MORE = 2;
    private static final int FOOTER_FAILED = 3;

    public Context context;
    // 列表头部，子类需要时设置
    protected View header;
    /**
     * Starts empty and is never null, because setData replaces null with a new list.
     */
    private List<T> data = new ArrayList<T>();
    private int footerState = FOOTER_NONE;
    // 已向监听者要了下一页，数据还没回来
    private boolean loading = false;
    /**
     * Used only to post the onLoadMore callback; while it is null, the footer never requests a
     * page.
     */
    private RecyclerView recyclerView;
    private CommentListener commentListener;
    private ItemClickListener itemClickListener;

    public BaseItemAdapter(Context context) {
        this.context = context;
    }

    public abstract View createItemView(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void bindItemView(T item, BaseListViewHolder holder, int position);

    /**
     * All rows share type 0 unless a subclass overrides this. The position passed in is a data
     * index, with the header already excluded.
     */
    protected int getItemType(int position) {
        return 0;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * 替换全部数据；已设置加载监听时重新开始加载更多
     */
    @SuppressWarnings("unchecked")
    public void setData(List<? extends T> items) {
        // A non-null list is used as is, not copied, so later addData and addItem calls change the
        // caller's list.
        data = items == null ? new ArrayList<T>() : (List<T>) items;
        loading = false;
        // Without a load listener, the footer state is left as it was.
        if (commentListener != null) {
            footerState = FOOTER_LOADING;
        }
        notifyDataSetChanged();
    }

    public void addData(List<? extends T> items) {
        if (items != null) {
            data.addAll(items);
        }
        // Clearing loading lets the next binding of the loading footer ask for another page.
        // footerState is untouched, so ending the paging is left to showNoMore or hideLoadMore.
        loading = false;
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    /**
     * 列表滑到底部时由 listener 加载下一页
     */
    public void attachTo(RecyclerView recyclerView, CommentListener listener) {
        this.recyclerView = recyclerView;
        this.commentListener = listener;
        // Starts in the loading state, so the first onLoadMore fires once the list has data and
        // the footer is bound.
        showLoadMore();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void showLoadMore() {
        // Resets loading so that a retry after a failure can request the page again.
        loading = false;
        setFooterState(FOOTER_LOADING);
    }

    public void hideLoadMore() {
        setFooterState(FOOTER_NONE);
    }

    public void showNoMore() {
        setFooterState(FOOTER_NO_MORE);
    }

    /**
     * Only a no-more footer is cleared; a loading or failed footer stays.
     */
    public void hideNoMore() {
        if (footerState == FOOTER_NO_MORE) {
            setFooterState(FOOTER_NONE);
        }
    }

    public void showLoadFailed() {
        loading = false;
        setFooterState(FOOTER_FAILED);
    }

    private void setFooterState(int state) {
        footerState = state;
        notifyDataSetChanged();
    }

    public View getHeader() {
        return header;
    }

    public void refreshHeader() {
        if (header != null) {
            notifyItemChanged(0);
        }
    }

    private int getHeaderCount() {
        return header == null ? 0 : 1;
    }

    private boolean hasFooter() {
        // Empty data has no footer, so an empty list never triggers onLoadMore and the first page
        // has to come from the caller.
        return footerState != FOOTER_NONE && data.size() > 0;
    }

    @Override
    public int getItemCount() {
        // Example: a header, 10 rows and a footer give 12 positions, with the footer at 11.
        return getHeaderCount() + data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        int index = position - getHeaderCount();
        if (index < data.size()) {
            return getItemType(index);
        }
        // Two footer types let RecyclerView keep separate holders for the two footer layouts.
        return footerState == FOOTER_NO_MORE ? TYPE_NO_MORE : TYPE_FOOTER;
    }

    @Override
    public BaseListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new BaseListViewHolder(header);
        }
        if (viewType == TYPE_FOOTER || viewType == TYPE_NO_MORE) {
            return new BaseListViewHolder(createFooterView(parent, viewType));
        }
        return new BaseListViewHolder(createItemView(LayoutInflater.from(context), parent, viewType));
    }

    @Override
    public void onBindViewHolder(BaseListViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        // The header and the no-more footer have no dynamic content, so nothing is bound for them.
        if (viewType == TYPE_HEADER || viewType == TYPE_NO_MORE) {
            return;
        }
        if (viewType == TYPE_FOOTER) {
            bindFooter(holder);
            return;
        }
        // With a header present, position 1 maps to data index 0.
        final T item = data.get(position - getHeaderCount());
        if (itemClickListener != null) {
            // The listener is replaced on every bind, so a recycled row reports its current item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, item);
                }
            });
        }
        bindItemView(item, holder, position - getHeaderCount());
    }

    private View createFooterView(ViewGroup parent, int viewType) {
        // TYPE_NO_MORE gets the completion layout, while the loading and failed states share the
        // loading layout.
        View footer = LayoutInflater.from(context).inflate(viewType == TYPE_NO_MORE
                ? R.layout.adapter_loading_complate_layout : R.layout.adapter_loading_layout, parent, false);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 加载失败时点击重试
                if (footerState == FOOTER_FAILED) {
                    showLoadMore();
                }
            }
        });
        return footer;
    }

    private void bindFooter(BaseListViewHolder holder) {
        // This cast requires the root of the loading layout to be a TextView.
        TextView textView = (TextView) holder.itemView;
        switch (footerState) {
            case FOOTER_LOADING:
                textView.setText(R.string.adapter_loading);
                // All three conditions must hold: no page is already pending, a listener is set,
                // and there is a RecyclerView to post to.
                if (!loading && commentListener != null && recyclerView != null) {
                    // The flag is set before posting, so a rebind that happens before the post
                    // runs does not queue a second request.
                    loading = true;
                    // 不在绑定过程中回调，监听者可能立刻改动列表
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            commentListener.onLoadMore();
                        }
                    });
                }
                break;
            case FOOTER_FAILED:
                // A tap on this footer goes through the click handler from createFooterView to
                // showLoadMore, which rebinds the footer and requests the page again.
                textView.setText("加载失败，点击重试");
                break;
        }
    }

    public static class BaseListViewHolder extends RecyclerView.ViewHolder {
        public BaseListViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface CommentListener {
        void onLoadMore();
    }

    public interface ItemClickListener {
        /**
         * The item arrives as Object, so the listener has to cast it back to the adapter's T.
         */
        void onItemClick(View view, Object data);
    }
}
