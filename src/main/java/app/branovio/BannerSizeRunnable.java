/*
 * Applies a full-width height to the banner view, computed from the host adapter's context when
 * the runnable runs.
 */
package app.branovio;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalsaza.whds.common.utils.DensityUtils;
import com.dalsaza.whds.common.utils.DeviceUtils;

// Sizes the banner to the screen height minus 190dp.
class BannerSizeRunnable implements Runnable {
    final ProductTaskAdapter host;
    final View bannerView;

    BannerSizeRunnable(ProductTaskAdapter host, View bannerView) {
        this.host = host;
        this.bannerView = bannerView;
    }

    @Override
    public void run() {
        // Fresh params replace whatever the view had, so any earlier rules or margins on it are
        // dropped.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DeviceUtils.getScreenHeight(host.context) - DensityUtils.dipToPx(host.context, 190.0F));
        bannerView.setLayoutParams(params);
    }
}
