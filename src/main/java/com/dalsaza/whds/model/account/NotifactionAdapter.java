/*
 * Binds NotifactionMessageEntity items to list rows. createItemView inflates the row layout.
 * bindItemView loads the entity's image into the icon view with a fallback drawable and the
 * CropCircle style, then fills the title and content text views.
 */
package com.dalsaza.whds.model.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ViewFinder;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.utils.imageloadutils.ImageStyleType;
import com.dalsaza.whds.common.view.BaseItemAdapter;
import com.dalsaza.whds.entity.NotifactionMessageEntity;

public class NotifactionAdapter extends BaseItemAdapter<NotifactionMessageEntity> {

    /**
     * Held for ImageLoader, which needs a context alongside the target view.
     */
    private Context context;

    public NotifactionAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
        // false keeps the row detached while still using the parent's layout params; the adapter
        // attaches it.
        View contentView = inflater.inflate(R.layout.item_notifaction,
                parent, false);
        return contentView;
    }

    @Override
    public void bindItemView(NotifactionMessageEntity data, BaseListViewHolder holder, int position) {

        // The icon and both texts are rewritten on every bind, so a reused row never keeps an
        // earlier message's icon or text.
        ImageLoader
                .loadImage(context,ViewFinder.findView(holder.itemView, R.id.sdv_itemnotifaction_icon), data.notifactionImgUrl, R.drawable.bg_touxiangcircledefault,ImageStyleType.CropCircle);
        ((TextView) ViewFinder.findView(holder.itemView, R.id.tv_itemnotifaction_notifactiontittle)).setText(data.notifactionTittle);
        ((TextView) ViewFinder.findView(holder.itemView, R.id.tv_itemnotifaction_notifactioncontent)).setText(data.notifactionContent);
    }

}
