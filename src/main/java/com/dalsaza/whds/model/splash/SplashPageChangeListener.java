/*
 * Keeps a splash pager's page indicators in step with the current page and passes scroll events
 * on. It reads shared state on the WelcomePager host: the indicators array, the selectedParams and
 * normalParams layouts, and the optional pageScrollListener, which gets each event after local
 * handling when it is non-null.
 */
package com.dalsaza.whds.model.splash;

import android.support.v4.view.ViewPager;

import com.dalsaza.whds.common.utils.Logger;

class SplashPageChangeListener implements ViewPager.OnPageChangeListener {
    final WelcomePager host;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Logger.getMainLogger().debug(
                "position:" + position + " positionOffset:" + positionOffset + " positionOffsetPixels:" + positionOffsetPixels);
        if (null != host.pageScrollListener) {
            host.pageScrollListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only the indicator at position gets the selected state and layout. A position past the
        // array's end leaves every indicator unselected.
        for (int i = 0; i < host.indicators.length; i++) {
            if (i == position) {
                host.indicators[i].setSelected(true);
                host.indicators[i].setLayoutParams(host.selectedParams);
            } else {
                host.indicators[i].setSelected(false);
                host.indicators[i].setLayoutParams(host.normalParams);
            }
        }
        if (null != host.pageScrollListener) {
            host.pageScrollListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    SplashPageChangeListener(WelcomePager host) {
        this.host = host;
    }
}
