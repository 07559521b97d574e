/*
 * Feeds a ViewPager with one page per ArtTask. Once setupPager installs a last-page listener, it
 * also adds one trailing "see more" page. getViewType picks each page's view type from the task
 * type and getLayoutResId maps that to a layout. getChildViewIds lists which views of that layout
 * to fill, and bindChildViews fills each one from tasks.get(position). Tapping a task card posts a
 * task-detail controller on CenterBus, and the pager listeners from setupPager share scroll state
 * through currentPosition and currentOffset.
 */
package app.branovio;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.discover.RecyclingPagerAdapter;
import app.task.TaskHelper;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.SpanTextBuilder;
import com.dalsaza.whds.common.utils.TimeFormatUtils;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.utils.imageloadutils.ImageStyleType;
import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.model.task.TaskController;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 发现ViewPager的Adapter
 */

public class BranoVioPagerAdapter extends RecyclingPagerAdapter implements View.OnClickListener {

    public static final int VIEW_TYPE_CONTENT_TASK = 0;//内容任务
    public static final int VIEW_TYPE_SALE_TASK = 1;//分销任务
    public static final int VIEW_TYPE_SLIP_MORE = 2;//查看更多任务

    /**
     * Kept as passed in; getCount, bindChildViews, onClick and both pager listeners size it or
     * index into it.
     */
    List<ArtTask> tasks = null;

    private Context context;

    /**
     * Invoked by TaskPagerTouchListener when a drag past the last task is released.
     */
    public interface OnLastPageListener {
        void onLastPage();
    }

    /**
     * Null until setupPager runs; while it is null there is no extra page and getViewType never
     * takes the last-page branch.
     */
    private OnLastPageListener onLastPageListener;

    public BranoVioPagerAdapter(Context context, List<ArtTask> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    /**
     * 设置了最后一页监听时，在末尾增加一页“查看更多”的提示页
     */
    @Override
    protected int getViewType(int position) {
        // With the listener set, getCount is tasks.size() + 1, so the last position is the extra
        // page. For example, 5 tasks give a count of 6, and position 5 lands here.
        if (onLastPageListener != null && position + 1 == getCount()) {
            return VIEW_TYPE_SLIP_MORE;
        } else {
            if ("dzsd4029100100230001".equals(tasks.get(position).getTaskType())) {
                //内容任务

                return VIEW_TYPE_CONTENT_TASK;
            } else if ("dzsd4029100100230002".equals(tasks.get(position).getTaskType())) {

                return VIEW_TYPE_SALE_TASK;
            } else {
                // Task types matching neither code also fall back to the slip-more view type.
                return VIEW_TYPE_SLIP_MORE;
            }
        }
    }

    @Override
    protected int getLayoutResId(int position, int viewType) {
        // The default layout covers VIEW_TYPE_SLIP_MORE and any unlisted view type.
        int layoutResId = R.layout.item_discover_viewpager_slip_more;
        switch (viewType) {
            case VIEW_TYPE_CONTENT_TASK:
                layoutResId = R.layout.item_discover_viewpager_content_task;
                break;
            case VIEW_TYPE_SALE_TASK:
                layoutResId = R.layout.item_discover_viewpager_sale_task;
                break;
        }
        return layoutResId;
    }

    @Override
    protected List<Integer> getChildViewIds(int position, int layoutResId) {
        List<Integer> ids = new ArrayList<>();

        // Both task layouts share these card views; the slip-more layout adds none, so its list
        // stays empty.
        if (layoutResId == R.layout.item_discover_viewpager_content_task || layoutResId == R.layout.item_discover_viewpager_sale_task) {
            ids.add(R.id.fl_discover_task_item);
            ids.add(R.id.tv_person_counttime);
            ids.add(R.id.tv_task_title);
            ids.add(R.id.iv_item_task_pic);
            ids.add(R.id.iv_task_commission);
            ids.add(R.id.iv_merchant_pic);
            ids.add(R.id.tv_merchant_name);
        }

        if (layoutResId == R.layout.item_discover_viewpager_content_task) {
            ids.add(R.id.item_discover_task_collectiontype);
        } else if (layoutResId == R.layout.item_discover_viewpager_sale_task) {
            ids.add(R.id.tv_discover_task_productprice);
            ids.add(R.id.tv_discover_task_productcount);
        }
        return ids;
    }

    @Override
    protected void bindChildViews(int position, View childView, View contentView) {
        // The position must be a real task index; the extra page's position equals tasks.size(),
        // which is past the end of the list.
        ArtTask task = tasks.get(position);
        switch (childView.getId()) {
            case R.id.item_discover_task_collectiontype:
                //内容形式
                TextView tv = (TextView) childView;
                tv.setText("内容形式：" + TaskHelper.getContentTypeName(task.getCollectionType()));
                break;
            case R.id.fl_discover_task_item:
                // Stores the position under the view's own id as the tag key, so onClick can look
                // the task up later.
                childView.setTag(R.id.fl_discover_task_item, position);
                childView.setOnClickListener(this);
                break;
            case R.id.iv_item_task_pic:
                ImageLoader.loadImage(context, (ImageView) childView, task.getImageUrl());
                break;
            case R.id.tv_task_title:
                // Sale tasks show the goods title from getGoodsInfo; other tasks show their own
                // title.
                if ("dzsd4029100100230002".equals(task.getTaskType())) {//分销任务
                    ((TextView) childView).setText(task.getGoodsInfo().getGoodsTittle());
                } else {
                    ((TextView) childView).setText(task.getTitle());
                }
                break;
            case R.id.tv_discover_task_productprice://商品价钱
                SpanTextBuilder.create().append("￥", 10)
                        .append(task.getGoodsInfo().getMinGoodsPrice(), 14)
                        .into((TextView) childView);
                break;
            case R.id.tv_discover_task_productcount://商品数量
                TextView tvProductCount = (TextView) childView;
                tvProductCount.setText(task.getProductCount() + "件");
                break;
            case R.id.iv_merchant_pic://商家头像
                ImageLoader.loadImage(context, (ImageView) childView, task.getUserIconUrl(), ImageStyleType.CropCircle);
                break;
            case R.id.tv_merchant_name://商家名
                ((TextView) childView).setText(task.getUserName());
                break;
            case R.id.tv_person_counttime:
                int textColor_1 = ContextCompat.getColor(context, R.color.color_standard_3);
                int textColor_2 = ContextCompat.getColor(context, R.color.color_standard_1);
                // toDayCount returns an integer string, so parseInt does not throw
                // NumberFormatException.
                int restTime = Integer.parseInt(TimeFormatUtils.toDayCount(task.getRestTime()));
                // A negative day count drops the remaining-time part, while zero or more shows it.
                // For example, "3" with 12 participants gives "参与 12 人  剩余时间 3 天".
                if (restTime < 0) {
                    SpanTextBuilder.create()
                            .append("参与 ", 11, textColor_1)
                            .append(task.getPartakeNumber() + "", 14, textColor_2)
                            .append(" 人", 11, textColor_1)
                            .into((TextView) childView);
                } else
                    SpanTextBuilder.create()
                            .append("参与 ", 11, textColor_1)
                            .append(task.getPartakeNumber() + "", 14, textColor_2)
                            .append(" 人", 11, textColor_1)
                            .append("  剩余时间 ", 11, textColor_1)
                            .append(TimeFormatUtils.toDayCount(task.getRestTime()), 14, textColor_2)
                            .append(" 天", 11, textColor_1)
                            .into((TextView) childView);

                break;
            // The view is treated as a TextView; sale tasks add a trailing " 起" after the
            // commission.
            case R.id.iv_task_commission:
                //佣金
                if ("dzsd4029100100230002".equals(task.getTaskType())) {//分销任务
                    SpanTextBuilder.create()
                            .append("咖币：", 11)
                            .append(task.getSingleCommision(), 16)
                            .append(" 起", 11)
                            .into((TextView) childView);
                } else {
                    SpanTextBuilder.create()
                            .append("咖币：", 11)
                            .append(task.getSingleCommision(), 16)
                            .into((TextView) childView);
                }
                break;
        }
    }

    @Override
    public int getCount() {
        // With a listener set, even an empty task list yields one page.
        return (onLastPageListener != null) ? tasks.size() + 1 : tasks.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_discover_task_item:
                EventTracker.onEvent(context, "1020006");

                TaskController controller = new TaskController(context, "task_detail");
                // Reads back the index written in bindChildViews; each bind rewrites the tag, so a
                // reused card maps to the task it currently shows.
                ArtTask task = tasks.get((int) v.getTag(R.id.fl_discover_task_item));
                controller.setTask(task);
                // Posting the controller leaves handling of "task_detail" to whatever subscribes
                // on CenterBus.
                CenterBus.getInstance().post(controller);
                break;
        }
    }

    /**
     * Setting the listener first changes getCount and adds the extra page. Each call adds another
     * page-change listener, while the touch listener is replaced.
     */
    public void setupPager(ViewPager pager, OnLastPageListener onLastPageListener) {
        this.onLastPageListener = onLastPageListener;
        pager.addOnPageChangeListener(new TaskPageChangeListener(this, pager));
        pager.setOnTouchListener(new TaskPagerTouchListener(this, onLastPageListener));
    }

    /**
     * The last scroll position and fraction reported by onPageScrolled. Both start at -1, and the
     * offset of -1 keeps the touch check false before any scrolling.
     */
    int currentPosition = -1;
    float currentOffset = -1f;
}
