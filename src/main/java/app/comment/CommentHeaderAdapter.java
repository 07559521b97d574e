/*
 * Shows a list of URL strings in a RecyclerView below one fixed header row, so position 0 is
 * always the header and every later position maps to the list item one place before it.
 * getItemViewType picks the row kind, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder loads a URL into item rows only.
 */
package app.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.postdetail.PlaceholderViewHolder;
import app.postdetail.PostDetailWebViewHolder;

import com.dalsaza.whds.R;

import java.util.List;

/**
 * 主要思路就是给RecyclerView对应的Adapter添加一个特殊的ViewType来显示头部
 */
public class CommentHeaderAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final int TYPE_ITEM = 1;
	private static final int TYPE_HEADER = 2;
	private List<String> items;

	public CommentHeaderAdapter(List<String> items) {
		this.items = items;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {

		Context context = parent.getContext();

		if (viewType == TYPE_ITEM) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.recycler_item, parent, false);
			return new PostDetailWebViewHolder(view);
		}

		if (viewType == TYPE_HEADER) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.recycler_header, parent, false);
			return new PlaceholderViewHolder(view);
		}

		// Only the two types from getItemViewType should reach here, so any other value throws.
		throw new RuntimeException("没有 viewType： " + viewType + " 类型,请添加类型!");
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		if (!isHeaderPosition(position)) {
			/**
			 * 由于有一个Header占位，所以位置减一
			 **/
			((PostDetailWebViewHolder) holder).loadUrl(items.get(position - 1));
		}
	}

	public int getDataCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public int getItemViewType(int position) {
		return isHeaderPosition(position) ? TYPE_HEADER : TYPE_ITEM;
	}

	@Override
	public int getItemCount() {
		// The extra one is the header row; with a null or empty list the count is 1 and only the
		// header shows.
		return getDataCount() + 1;
	}

	private boolean isHeaderPosition(int position) {
		return position == 0;
	}
}
