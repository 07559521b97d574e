/*
 * Listener for the district wheel that only records the chosen index in the select view; no other
 * wheel is rebuilt.
 */
package com.dalsaza.whds.common.view;

import com.dalsaza.whds.common.view.loopview.LoopView;

/**
 * 选中区县
 */
class PrefectureWheelListener implements LoopView.OnItemSelectedListener {

    final ProfectureSelectView view;

    PrefectureWheelListener(ProfectureSelectView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(int index) {
        view.prefectureIndex = index;
    }
}
