/*
 * Listener for the city wheel. It writes the chosen index and city straight into the select view's
 * fields, then rebuilds the district wheel from that city.
 */
package com.dalsaza.whds.common.view;

import com.dalsaza.whds.common.view.loopview.LoopView;

/**
 * 选中城市: 区县滚轮随之换成该市的
 */
class MunicipalityWheelListener implements LoopView.OnItemSelectedListener {

    final ProfectureSelectView view;

    MunicipalityWheelListener(ProfectureSelectView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(int index) {
        // index must lie within the current province's city list.
        view.municipalityIndex = index;
        view.selectedMunicipality = view.selectedProvince.municipalityList.get(index);
        view.updatePrefectureWheel();
    }
}
