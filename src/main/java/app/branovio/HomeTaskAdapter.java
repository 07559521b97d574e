/*
 * Binds home-screen task rows in a RecyclerView: item type 0 uses the content layout and type 1
 * the sale layout. bindItem first fills the shared participant and rest-time text and schedules
 * the stamp overlay, then fills the type-specific views. The stamp work is posted to the overlay
 * view as an ApplyEndStampRunnable, which reads the row height and this adapter's stampOffset when
 * it runs.
 */
package app.branovio;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DensityUtils;
import com.dalsaza.whds.common.utils.TimeFormatUtils;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.utils.imageloadutils.ImageStyleType;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseRecyclerAdapter;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;
import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.entity.customrecycleviewadapterentity.MultiItemEntity;

import java.util.ArrayList;

public class HomeTaskAdapter extends BaseRecyclerAdapter {


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity entity) {
        // Every entity here is taken to be an ArtTask; any other MultiItemEntity would fail the
        // cast.
        bindItem(holder, (ArtTask) entity);
    }

    public HomeTaskAdapter(Context context) {
        super(context, new ArrayList());

        // These type keys must match the ArtTask.getItemType values that bindItem switches on.
        addItemType(0, R.layout.item_home_task_content);
        addItemType(1, R.layout.item_home_task_sale);

    }

    protected void bindItem(BaseViewHolder holder, ArtTask task) {
        bindCommonInfo(holder, task);
        // Item types other than 0 and 1 get only the common info.
        switch (task.getItemType()) {
            case 0:
                bindContentItem(holder, task);
                break;

            case 1:
                bindSaleItem(holder, task);
                break;
        }
    }

    private void bindSaleItem(BaseViewHolder holder, ArtTask task) {
        ImageLoader.loadImage(context, holder.getView(R.id.iv_task_product_pic), task.getGoodsInfo().getGoodsPicUrl(), R.drawable.default_loading);
        holder.setText(R.id.tv_task_product_title, task.getGoodsInfo().getGoodsTittle());
        holder.setText(R.id.tv_task_product_price, "￥" + task.getGoodsInfo().getMinGoodsPrice());
        holder.setText(R.id.tv_task_product_count, "库存：" + task.getProductCount() + "件");
        holder.setText(R.id.tv_task_kabi, "咖币：" + task.getSingleCommision() + "起");
        // When the top flag matches this code, the title becomes HTML: the bracketed label in one
        // color, then the title in another. The size attribute carries the 16sp dimension in
        // pixels.
        if ("dzsd4029100100040001".equals(task.getTopFlag())) {
            int titleSize = context.getResources().getDimensionPixelSize(R.dimen.textsize_16);

            holder.setText(R.id.tv_task_title, Html.fromHtml("<font size=" + titleSize + " color='#cba162'>[" + task.getLabelName() + "] </font><font size=" + titleSize + " color='#333333'>" + task.getTitle() + "</font>"));
        } else {
            holder.setText(R.id.tv_task_title, task.getTitle());
        }
    }

    private void bindContentItem(BaseViewHolder holder, ArtTask task) {
        ImageLoader.loadImage(context, holder.getView(R.id.iv_task_pic), task.getImageUrl(), R.drawable.default_loading);

        holder.setText(R.id.tv_task_username, task.getUserName());
        ImageLoader.loadImage(context, holder.getView(R.id.iv_task_usericonurl), task.getUserIconUrl(), R.drawable.default_loading, ImageStyleType.CropCircle);
        holder.setText(R.id.tv_task_kabi, "咖币：" + task.getSingleCommision());
        holder.setText(R.id.tv_task_title, task.getTitle());
        if ("dzsd4029100100040001".equals(task.getTopFlag())) {
            // setVisible returns the holder, so the label text is set in the same chain; the else
            // branch hides the label again on recycled rows.
            holder.setVisible(R.id.tv_topflag, true).setText(R.id.tv_topflag, task.getLabelName());
        } else {
            holder.setVisible(R.id.tv_topflag, false);
        }


    }

    private void bindCommonInfo(BaseViewHolder holder, ArtTask task) {
        // A day count above zero is added to the text, so "4" fills the resttime format with the
        // participants and 4. Zero or negative counts use the participants-only string.
        if (Integer.parseInt(TimeFormatUtils.toDayCount(task.getRestTime())) > 0) {
            holder.setText(R.id.tv_task_partakenumber_resttime, String.format(context.getResources().getString(R.string.task_partakenumbern_resttime), task.getPartakeNumber(), Integer.parseInt(TimeFormatUtils.toDayCount(task.getRestTime()))));
        } else {
            holder.setText(R.id.tv_task_partakenumber_resttime, String.format(context.getResources().getString(R.string.task_partakenumbern), task.getPartakeNumber()));
        }

        // Posting defers the stamp work to the view's message queue, so the root height is read
        // after binding rather than during it.
        final View view = holder.getView(R.id.rl_task_applyend);
        if (task.getItemType() == 0) {
            // Content items shrink the stamp overlay by 1dp. For example, if dipToPx gives 3, a
            // 300px root yields a 297px overlay.
            stampOffset = DensityUtils.dipToPx(context, 1f);
        }
        view.post(new ApplyEndStampRunnable(this, task, holder, view));
    }

    /**
     * Shared by all rows; it starts at 0 and only content items assign it, so a posted runnable
     * reads whatever value was set last before it runs.
     */
    int stampOffset = 0;
}
