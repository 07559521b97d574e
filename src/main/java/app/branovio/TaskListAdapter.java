/*
 * Binds ArtTask rows for a recycler list where one shared layout serves both sale and content
 * tasks, showing the matching section by the task's type code. Every row also gets the participant
 * count and remaining days, the publisher's avatar and name, the start time, a collect toggle and,
 * when enabled, a posted end stamp. The adapter registers on the event bus at construction and,
 * when a TASK_COLLECT_STATUS event arrives, syncs the collect status of the last tapped row, so
 * owners must call unregisterBus when done. Click handling is delegated to small listener classes
 * that read this adapter's context and event names.
 */
package app.branovio;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import pay.EventSubscriber;
import app.task.TaskHelper;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.SpanTextBuilder;
import com.dalsaza.whds.common.utils.TimeFormatUtils;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.utils.imageloadutils.ImageStyleType;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseRecyclerAdapter;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;
import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.customrecycleviewadapterentity.MultiItemEntity;
import com.squareup.otto.Subscribe;

import java.util.List;

public class TaskListAdapter extends BaseRecyclerAdapter implements EventSubscriber {

    /**
     * Both view types map to item_list_task; the rows differ only in which section the binding
     * reveals.
     */
    public static final int VIEW_TYPE_SALE = 0;
    public static final int VIEW_TYPE_CONTENT = 1;
    /**
     * Set by ItemClickListener on each row tap; it starts at 0, so a collect event that arrives
     * before any tap updates the first row.
     */
    int currentPosition;
    private boolean stampEnabled = true;

    private String itemEventName;
    private String saleEventName;
    /**
     * The three event names are null until set and are passed to EventTracker as they stand.
     */
    private String collectEventName;

    public TaskListAdapter(Context context, List datas) {
        super(context, datas);
        // Registration here pairs with unregisterBus; an adapter left registered keeps receiving
        // collect events.
        EventBusHelper.register(this);

        addItemType(VIEW_TYPE_SALE, R.layout.item_list_task);
        addItemType(VIEW_TYPE_CONTENT, R.layout.item_list_task);

        setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        ArtTask task = (ArtTask) item;
        bindTask(helper, task);
    }

    protected void bindTask(BaseViewHolder helper, ArtTask task) {
        bindCommonFields(helper, task);

        // A switch on a String throws NullPointerException when getTaskType() returns null; any
        // other code binds only the common fields.
        switch (task.getTaskType()) {
            case "dzsd4029100100230001":
                bindContentTask(helper, task);
                break;
            case "dzsd4029100100230002":
                bindSaleTask(helper, task);
                break;
        }
    }

    private void bindSaleTask(BaseViewHolder helper, ArtTask task) {
        helper.getView(R.id.sale_task_layout).setVisibility(View.VISIBLE);
        helper.setClickable(R.id.sale_task_layout, true).setOnClickListener(R.id.sale_task_layout, new SaleTaskClickListener(this, task));
        helper.getView(R.id.content_task_layout).setVisibility(View.GONE);
        ((TextView) helper.getView(R.id.tv_tasktype)).setText("销售任务");

        ((TextView) helper.getView(R.id.tv_product_title)).setText(task.getGoodsInfo().getGoodsTittle());
        ImageLoader.loadImage(context, helper.getView(R.id.iv_task_product_pic), task.getGoodsInfo().getGoodsPicUrl());
        helper.setText(R.id.tv_product_count, "库存: " + task.getProductCount() + "件");

        SpanTextBuilder.create()
                .append("￥", 10)
                .append(task.getGoodsInfo().getMinGoodsPrice(), 14)
                .into(helper.getView(R.id.tv_product_price));

        // Sale tasks append a trailing suffix to the commission, while content tasks show the
        // amount alone.
        SpanTextBuilder.create()
                .append("咖币: ", 11)
                .append(task.getSingleCommision(), 16)
                .append(" 起", 11)
                .into(helper.getView(R.id.tv_itemtasklist_price));

    }

    private void bindContentTask(BaseViewHolder helper, ArtTask task) {
        helper.getView(R.id.content_task_layout).setVisibility(View.VISIBLE);
        helper.getView(R.id.sale_task_layout).setVisibility(View.GONE);
        ((TextView) helper.getView(R.id.tv_tasktype)).setText("内容任务");

        ((TextView) helper.getView(R.id.item_task_list_content_title)).setText(task.getTitle());
        ImageLoader.loadImage(context, helper.getView(R.id.item_task_list_content_pic), task.getImageUrl());

        helper.setText(R.id.tv_item_tasklist_committypetips, "内容形式: " + TaskHelper.getContentTypeName(task.getCollectionType()));

        SpanTextBuilder.create()
                .append("咖币: ", 11)
                .append(task.getSingleCommision(), 16)
                .into(helper.getView(R.id.tv_itemtasklist_price));
    }

    private void bindCommonFields(BaseViewHolder helper, ArtTask task) {
        TextView countAndTimeView = helper.getView(R.id.tv_itemtasklist_countandtime);
        int first = ContextCompat.getColor(countAndTimeView.getContext(), R.color.color_standard_3);
        // Labels use color_standard_3 and the numbers use color_standard_1.
        int color_red = ContextCompat.getColor(countAndTimeView.getContext(), R.color.color_standard_1);
        // toDayCount returns the days as a String, and parseInt throws NumberFormatException if it
        // is not a plain integer.
        String time = TimeFormatUtils.toDayCount(task.getRestTime());
        // A negative count means the task has ended, so only the participant count is shown; with
        // 3 days left, the row shows the participant count followed by the remaining time of 3
        // days.
        if (Integer.parseInt(time) < 0) {
            //结束
            SpanTextBuilder.create()
                    .append("参与 ", 11, first)
                    .append(task.getPartakeNumber() + "", 14, color_red)
                    .append("人  ", 11, first)
                    .into(countAndTimeView);
        } else {
            //剩余时间
            SpanTextBuilder.create()
                    .append("参与 ", 11, first)
                    .append(task.getPartakeNumber() + "", 14, color_red)
                    .append("人  ", 11, first)
                    .append("剩余时间 ", 11, first)
                    .append(TimeFormatUtils.toDayCount(task.getRestTime()) + "", 14, color_red)
                    .append(" 天", 11, first)
                    .into(countAndTimeView);
        }

        ImageLoader.loadImage(context, helper.getView(R.id.iv_itemjointask_useriocn), task.getUserIconUrl(), ImageStyleType.CropCircle);
        helper.<TextView>getView(R.id.tv_itemjointask_username).setText(task.getUserName());

        //印章
        if (isStampEnabled()) {
            final View stampContainer = helper.getView(R.id.rl_task_applyend);
            // Posting defers ContentStampRunnable until after layout, so it can read the row
            // root's measured height.
            stampContainer.post(new ContentStampRunnable(this, task, helper, stampContainer));
        }
        bindTaskFooter(helper, task);
    }

    /**
     * Protected so subclasses can change the footer; by default it binds the start time and then
     * the collect button.
     */
    protected void bindTaskFooter(final BaseViewHolder helper, final ArtTask task) {
        bindStartTime(helper, task);
        bindCollectButton(helper, task);
    }

    private void bindStartTime(final BaseViewHolder helper, final ArtTask task) {
        //设置开始时间
        helper.<TextView>getView(R.id.tv_jointask_tasksfinishedtatus).setText("开始时间: " + TimeFormatUtils.formatTimestamp(task.getStartTime(), "yyyy-MM-dd HH:mm"));
    }

    private void bindCollectButton(final BaseViewHolder helper, final ArtTask task) {
        final TextView collectView = helper.getView(R.id.tv_itemtasklist_collect);
        // The selected state is taken from the model so that a recycled view does not keep another
        // task's collect state.
        collectView.setSelected(task.isCollectStatus());
        collectView.setOnClickListener(new CollectClickListener(this, task, collectView));
    }

    @Override
    @Subscribe
    public void onEventReceived(OttoEventEntity entity) {
        // Only the row at currentPosition is updated, and getDatas() must hold a Boolean or the
        // cast throws.
        if (entity.getType().equals(OttoEventType.TASK_COLLECT_STATUS)) {
            boolean collected = (Boolean) entity.getDatas();
            // Skips the update when the list has shrunk below the remembered position.
            if (getData().size() > currentPosition) {
                ArtTask task = (ArtTask) getData().get(currentPosition);
                // The full refresh runs only when the status actually changes.
                if (task.isCollectStatus() != collected) {
                    task.setCollectStatus(collected);
                    notifyDataSetChanged();
                }
            }
        }
    }

    public void unregisterBus() {
        EventBusHelper.unregister(this);
    }


    public String getItemEventName() {
        return itemEventName;
    }

    public void setItemEventName(String itemEventName) {
        this.itemEventName = itemEventName;
    }

    public String getSaleEventName() {
        return saleEventName;
    }

    public void setSaleEventName(String saleEventName) {
        this.saleEventName = saleEventName;
    }

    public String getCollectEventName() {
        return collectEventName;
    }

    public void setCollectEventName(String collectEventName) {
        this.collectEventName = collectEventName;
    }


    /**
     * Read on every bind, so toggling it affects only rows bound afterwards.
     */
    public boolean isStampEnabled() {
        return stampEnabled;
    }

    public void setStampEnabled(boolean stampEnabled) {
        this.stampEnabled = stampEnabled;
    }

}
