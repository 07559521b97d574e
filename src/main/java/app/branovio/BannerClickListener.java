package app.branovio;

import android.view.View;

import com.dalsaza.whds.entity.ArtPopTaskInfo;

/**
 * Forwards a banner tap to the adapter's listener, reading the field at click time so a listener
 * set after binding still fires; it does nothing while none is set.
 */
class BannerClickListener implements View.OnClickListener {
    final ArtPopBannerAdapter adapter;
    final ArtPopTaskInfo info;
    final int position;

    BannerClickListener(ArtPopBannerAdapter adapter, ArtPopTaskInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onBannerClick(info, position);
        }
    }
}
