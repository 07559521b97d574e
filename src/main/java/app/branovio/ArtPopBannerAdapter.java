/*
 * Feeds a banner pager with one ImageView per ArtPopTaskInfo, loading each task's image URL and
 * reusing views through a holder tagged on the view. When infinite is set, getCount reports
 * Integer.MAX_VALUE and realPosition folds each pager position back onto the list. Each bound view
 * gets a BannerClickListener that forwards taps to the listener given to setListener.
 */
package app.branovio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.banner.BaseBannerAdapter;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.entity.ArtPopTaskInfo;

import java.util.List;

public class ArtPopBannerAdapter extends BaseBannerAdapter {

    private List<ArtPopTaskInfo> tasks;
    private Context context;
    private boolean infinite;
    /**
     * Package-private so BannerClickListener can read it at tap time; while it is null, taps are
     * ignored.
     */
    OnBannerClickListener listener;

    public ArtPopBannerAdapter(Context context, List<ArtPopTaskInfo> tasks) {
        this.context = context;
        this.tasks = tasks;
        infinite = false;
    }

    @Override
    public int getCount() {
        return infinite ? Integer.MAX_VALUE : tasks.size();
    }

    // Maps a pager position onto the task list so the banner can loop.
    private int realPosition(int position) {
        // Divides by tasks.size(), so the list must be non-empty whenever a view is requested;
        // with 3 tasks, position 7 maps to 7 % 3 = 1.
        return position % tasks.size();

    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {

        final ArtPopTaskInfo info = tasks.get(realPosition(position));
        BannerHolder holder;


        if (contentView == null) {

            holder = new BannerHolder();
            ImageView iv = new ImageView(context);
            contentView = iv;
            holder.imageView = iv;
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The holder is stored under a resource-id key, and the else branch reads it back from
            // a reused view under the same key.
            contentView.setTag(R.id.item_home_task_banner_id, holder);
        } else {
            holder = (BannerHolder) contentView.getTag(R.id.item_home_task_banner_id);
        }

        ImageLoader.loadImage(context, holder.imageView, info.getImageUrl(), R.drawable.default_loading);

        // The listener receives the raw pager position, not the folded one.
        contentView.setOnClickListener(new BannerClickListener(this, info, position));


        return contentView;
    }


    public ArtPopBannerAdapter setInfinite(boolean infinite) {
        this.infinite = infinite;
        return this;
    }

    public interface OnBannerClickListener {
        void onBannerClick(ArtPopTaskInfo task, int position);
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    private static class BannerHolder {
        ImageView imageView;
    }
}
