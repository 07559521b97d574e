/*
 * Grid adapter for field labels that appends a shared add-button entry after the real items and
 * shows at most six cells. It edits the list it was given: the entry is added on construction, and
 * setItems clears and refills the list.
 */
package com.dalsaza.whds.model.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.entity.MarsterFieldEntity;

import java.util.List;

public class LabelGridAdapter extends BaseAdapter {
	private int count;
	private Context context;
	private List<MarsterFieldEntity> items;

	/**
	 * Marked with setAddItem(true) so getView hides its name. The same instance is appended again
	 * after each setItems.
	 */
	private MarsterFieldEntity addItem = new MarsterFieldEntity();

	public LabelGridAdapter(Context context, List<MarsterFieldEntity> items) {
		addItem.setAddItem(true);
		this.context = context;
		this.items = items;

		//添加末尾的增加按钮
		if (this.items != null && this.items.size() > 0) {
			this.items.add(addItem);
		}
	}

	@Override
	public int getCount() {
		if (items == null) {
			count = 0;
		} else {
			// Capped at six cells. With six or more real labels, for example six plus the add
			// entry making seven, the add entry sits past the sixth slot and is not drawn.
			if (items.size() > 6) {
				count = 6;
			} else {
				count = items.size();
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the entity.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = convertView == null ? View.inflate(context, R.layout.item_gridlable, null) : convertView;
		TextView tv_name = convertView.findViewById(R.id.tv_itemgridlable_name);
		if (this.items.get(position).isAddItem()) {
			tv_name.setVisibility(View.GONE);
		} else {
			tv_name.setVisibility(View.VISIBLE);
			tv_name.setText(this.items.get(position).getFieldName());
		}

		return convertView;
	}

	/**
	 * 更新擅长领域列表
	 * 目前功能是：全部删除所有标签，然后再全部添加
	 * 可能会有隐患
	 */
	public void setItems(List<MarsterFieldEntity> list) {
		items.clear();
		items.addAll(list);

		//添加末尾的增加按钮
		if (items != null && items.size() > 0) {
			items.add(addItem);
		}
		notifyDataSetChanged();
	}

	public List<MarsterFieldEntity> getItems() {
		return items;
	}

}
