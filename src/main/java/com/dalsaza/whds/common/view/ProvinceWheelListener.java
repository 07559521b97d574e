/*
 * Listener for the province wheel. It stores the chosen index and province in the select view
 * before refreshing the city wheel, so the refresh sees the new province.
 */
package com.dalsaza.whds.common.view;

import com.dalsaza.whds.common.view.loopview.LoopView;

/**
 * 选中省份: 城市和区县滚轮随之换成该省的
 */
class ProvinceWheelListener implements LoopView.OnItemSelectedListener {

    final ProfectureSelectView view;

    ProvinceWheelListener(ProfectureSelectView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(int index) {
        view.provinceIndex = index;
        view.selectedProvince = view.provinceList.get(index);
        view.updateMunicipalityWheel();
    }
}
