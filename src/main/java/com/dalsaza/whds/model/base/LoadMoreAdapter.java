/*
 * List adapter that adds a footer row after the data and loads it page by page through a
 * PageLoadListener. Binding the loading footer posts one page request to the main thread. The
 * loading flag keeps only one request pending until onLoadFinished, showComplete or onRetry clears
 * it and changes the footer state. pageNumber is the page to request, and it returns to startPage
 * whenever replaceData runs.
 */
package com.dalsaza.whds.model.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalsaza.whds.R;

import java.util.List;

public abstract class LoadMoreAdapter<T>
        extends PagingBaseAdapter<T> implements LoadMoreCallback {
    /**
     * 初始请求页码（默认是0）
     */
    private int startPage;
    /**
     * 当前页码
     */
    private int pageNumber;
    /**
     * True from the moment a request is posted until onRetry, showComplete or onLoadFinished runs;
     * while it is true, further footer binds post nothing.
     */
    private boolean loading = false;
    private final int TYPE_NONE = 0x0;
    /**
     * Shares the value 0 with TYPE_NONE; the values 0 to 3 match the four view types reported by
     * getViewTypeCount.
     */
    protected final int TYPE_ITEM = 0x0;
    protected final int TYPE_LOADING = 0x1;
    protected final int TYPE_COMPLETE = 0x2;
    protected final int TYPE_TAP_NEXT = 0x3;

    protected final int STATE_LOADING = 0x1;
    protected final int STATE_COMPLETE = 0x2;
    protected final int STATE_TAP_NEXT = 0x3;

    /**
     * Package-private so that RetryClickListener can set it directly.
     */
    int loadState = STATE_LOADING;

    public LoadMoreAdapter(Context c, List<T> list) {
        super(c, list);
        this.startPage = 0;
        this.pageNumber = 0;
    }

    @Override
    public int getCount() {
        // Adds one footer row only when there is data and a load listener: 10 items with a
        // listener give 11 rows, and 0 items give 0.
        return super.getCount() == 0 || loadListener == null ? super.getCount() : 1 + super.getCount();
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= getCount() - 1 && loadListener != null) {
            // the footer shown for a state is not the type of the same number
            switch (loadState) {
                case STATE_COMPLETE:
                    return TYPE_TAP_NEXT;
                case STATE_TAP_NEXT:
                    return TYPE_COMPLETE;
                default:
                    return TYPE_LOADING;
            }
        }
        return TYPE_ITEM;
    }

    @Override
    public boolean isEnabled(int position) {
        // Footer rows cannot be selected as list items; the tap-next footer handles its own
        // clicks.
        return getItemViewType(position) == TYPE_ITEM;
    }

    /**
     * Any unknown type falls back to the loading layout.
     */
    protected View createFooterView(int type) {
        LayoutInflater inflater = getInflater();
        switch (type) {
            case TYPE_LOADING:
                return inflater.inflate(R.layout.adapter_loading_layout, null);
            case TYPE_COMPLETE:
                return inflater.inflate(R.layout.adapter_loading_complate_layout, null);
            case TYPE_TAP_NEXT:
                return inflater.inflate(R.layout.adapter_loading_tap_next_layout, null);
        }
        return inflater.inflate(R.layout.adapter_loading_layout, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = this.getItemViewType(position);
        switch (type) {
            case TYPE_ITEM: {
                convertView = super.getView(position, convertView, parent);
            }
            break;
            case TYPE_LOADING:
                if (convertView == null) {
                    convertView = createFooterView(type);
                }
                // Runs on every bind of the loading footer, so reaching the end of the list
                // requests pageNumber; postPageLoad drops the call if a request is already
                // pending.
                postPageLoad(pageNumber);
                break;
            case TYPE_COMPLETE:
                if (convertView == null) {
                    // With five or fewer items, the complete footer is an empty layout. The choice
                    // is made only when the view is created, so a recycled footer keeps its
                    // earlier form.
                    if (getList().size() <= 5) {
                        convertView = new LinearLayout(getContext());
                    } else {
                        convertView = createFooterView(type);
                    }
                }
                break;
            case TYPE_TAP_NEXT:
                if (convertView == null) {
                    convertView = createFooterView(type);
                }
                // Tapping switches the footer back to loading, and its next bind requests the same
                // pageNumber again.
                convertView.setOnClickListener(new RetryClickListener(this));
                break;
            default: {
                convertView = super.getView(position, convertView, parent);
            }
        }
        return convertView;
    }

    /**
     * When null there is no footer and no page loading.
     */
    PageLoadListener<T> loadListener;

    @Override
    public void onRetry() {
        // Advances the page before the loading footer is bound again, so a pageNumber of 2 makes
        // the next request ask for page 3.
        pageNumber++;
        loading = false;
        loadState = STATE_LOADING;
        notifyDataSetChanged();
    }

    public void showComplete() {
        loading = false;
        // getItemViewType shows the tap-next footer for this state.
        loadState = STATE_COMPLETE;
        notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {
        loading = false;
        // getItemViewType shows the complete footer for this state, which is an empty row for five
        // or fewer items.
        loadState = STATE_TAP_NEXT;
        notifyDataSetChanged();
    }

    @Override
    public void replaceData(List<T> list) {
        super.replaceData(list);
        // Runs after the base class has reset its own pageNum; this adapter counts pages in
        // pageNumber, which getPage returns.
        pageNumber = startPage;
    }

    public void setDataWithPage(List<T> list, int page) {
        // A null list leaves the data, the page and the view unchanged.
        if (list != null) {
            super.replaceData(list);
            pageNumber = page;
            notifyDataSetChanged();
        }
    }

    public interface PageLoadListener<T> {
        void onPageLoad(LoadMoreAdapter<T> adapter, int page);
    }

    public void setOnPageLoadListener(PageLoadListener<T> listener) {
        this.loadListener = listener;
        // An empty adapter has no footer to trigger loading, so the start page is requested here
        // (not when the listener is removed).
        if (getCount() == 0 && listener != null)
            postPageLoad(startPage);
    }

    /**
     * Synchronized together with the loading flag so two callers cannot both post. Posting to the
     * main looper, even with zero delay, runs the listener after the current getView or layout
     * pass returns.
     */
    private synchronized void postPageLoad(int page) {
        if (!loading) {
            loading = true;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new PageLoadTask(this, page), 0);
        }
    }

    public void setStartPage(int page) {
        // Call this before setOnPageLoadListener, which on an empty adapter requests startPage at
        // once; later replaceData calls also return to this page.
        startPage = page;
        pageNumber = page;
    }

    @Override
    public int getPage() {
        return pageNumber;
    }

    /**
     * These defaults create no view and bind nothing; subclasses override them to draw item rows.
     */
    @Override
    protected View createItemView(int position, LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    protected void bindItemView(int position, T object, View view) {

    }
}
