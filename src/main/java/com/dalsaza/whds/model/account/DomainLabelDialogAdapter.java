/*
 * Adapter for a checkable list of MarsterFieldEntity labels in a dialog. convert draws each row
 * from the entity's name and its checked flag, and the three query methods scan getData() to
 * report which labels are checked. The checked state lives on the entities themselves, so whatever
 * toggles isChecked must refresh the adapter before the rows match.
 */
package com.dalsaza.whds.model.account;

import android.content.Context;
import android.widget.CheckBox;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;
import com.dalsaza.whds.entity.MarsterFieldEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 擅长领域列表适配器
 * 
 */
public class DomainLabelDialogAdapter extends BaseQuickAdapter<MarsterFieldEntity> {

	public DomainLabelDialogAdapter(Context context, List<MarsterFieldEntity> data) {
		super(context, R.layout.dialogitem_domainlables, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, MarsterFieldEntity t) {
		helper.setText(R.id.tv_itemdialog_name, t.getFieldName());

		CheckBox checkbox = helper.getView(R.id.cb_itemdialog_checkstatus);
		checkbox.setChecked(t.isChecked());
		// The name view is enabled only while its row is checked, so its look follows the
		// checkbox.
		helper.getView(R.id.tv_itemdialog_name).setEnabled(t.isChecked());
	}

	/**
	 * 获取选中的标签code
	 * @return 领域编码集合
	 */
	public List<String> getCheckedFieldCodes() {
		// Codes come back in list order, and the result is an empty list, not null, when nothing
		// is checked.
		List<String> lableCheckeds = new ArrayList<String>();
		List<MarsterFieldEntity> datas = getData();

		for (int i = 0; i < datas.size(); i++) {
			MarsterFieldEntity labl = datas.get(i);
			if (labl.isChecked()) {
				lableCheckeds.add(labl.getFieldCode());
			}
		}
		return lableCheckeds;
	}

	/**
	 * 获取选中的标签
	 * @return 标签集合
	 */
	public List<MarsterFieldEntity> getCheckedEntities() {
		List<MarsterFieldEntity> lableCheckeds = new ArrayList<MarsterFieldEntity>();
		List<MarsterFieldEntity> datas = getData();

		for (int i = 0; i < datas.size(); i++) {
			MarsterFieldEntity labl = datas.get(i);
			if (labl.isChecked()) {
				lableCheckeds.add(labl);
			}
		}
		return lableCheckeds;
	}

	/**
	 * 取得选中的标签个数
	 */
	public int getCheckedCount() {
		// Counts without building a list, so the result equals getCheckedEntities().size().
		int i = 0;
		List<MarsterFieldEntity> datas = getData();
		for (int j = 0; j < datas.size(); j++) {
			if (datas.get(j).isChecked()) {
				i++;
			}
		}
		return i;
	}
}
