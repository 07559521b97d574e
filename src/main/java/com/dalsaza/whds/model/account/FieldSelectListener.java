/*
 * Item click handler for the field selection dialog. It toggles the tapped field's checked state,
 * allows at most six checked fields, and refreshes both the list and the selected-count label.
 */
package com.dalsaza.whds.model.account;

import android.view.View;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.entity.MarsterFieldEntity;

class FieldSelectListener implements BaseQuickAdapter.OnItemClickListener {

	final GeekActivity activity;
	final TextView countView;

	FieldSelectListener(GeekActivity geekActivity, TextView tvCount) {
		activity = geekActivity;
		countView = tvCount;
	}

	@Override
	public void onItemClick(View view, int position) {
		int selectCount = activity.dialogAdapter.getCheckedCount();
		MarsterFieldEntity entity = activity.dialogAdapter.getData().get(position);
		boolean newSelect = !entity.isChecked();
		// Only a seventh check is blocked. With 6 checked, tapping an unchecked item shows the
		// toast, while tapping a checked one unchecks it and the label shows 5.
		if (selectCount == 6 && newSelect) {
			// 提示专长领域已满
			ToastUtils.show(activity.getActivity(), "您最多只能选择6个领域哦");
		} else {
			// The new count is worked out from the count read before the toggle, not by counting
			// the list again.
			selectCount = newSelect ? selectCount + 1 : selectCount - 1;
			entity.setChecked(newSelect);
			activity.dialogAdapter.notifyDataSetChanged();
			countView.setText(String
					.format(activity.getResources().getString(R.string.string_geek_dialoglable_count), selectCount));
		}
	}

}
