/*
 * Receives the province picker's result for ModifyAddressActivity. It copies the result into the
 * activity's address, shows it in the province view and closes the picker dialog; cancel only
 * closes the dialog.
 */
package com.dalsaza.whds.model.account;

import com.dalsaza.whds.common.view.ProfectureSelectView;
import com.dalsaza.whds.entity.dis.ProfectureEntity;

class ProfectureSelectListener implements ProfectureSelectView.SelectionListener {
	final ModifyAddressActivity activity;

	ProfectureSelectListener(ModifyAddressActivity modifyAddressActivity) {
		activity = modifyAddressActivity;
	}

	@Override
	public void onConfirm(String pro, String city, ProfectureEntity district) {
		activity.address.addressProvince = pro;
		activity.address.addressCity = city;
		// A null district stores an empty name and code, so the shown text is just the province
		// followed by the city.
		activity.address.addressDistrict = district == null ? "" : district.name;
		activity.address.addressDistrictCode = district == null ? "" : district.code;
		activity.province.setText(pro + city + activity.address.addressDistrict);
		activity.provinceDialog.dismiss();
	}

	@Override
	public void onCancel() {
		activity.provinceDialog.dismiss();
	}
}
