/*
 * Feeds the discover page's RecyclerView from one flat list of DiscoverMultiItemEntity rows whose
 * item type picks both layout and binding: titles, a horizontal expert list, a ViewPager of tasks,
 * and post rows by default. Rows are appended in display order through addHeader and addItem.
 * Clicks on titles and posts, and paging past the last task, become CenterBus events, so this
 * adapter starts no screen itself.
 */
package discover;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.branovio.BranoVioPagerAdapter;
import app.discover.DiscoverRecommendPostAdapter;
import app.discover.ExpertAdapter;
import app.postaction.PostActionEvent;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;
import com.dalsaza.whds.entity.DiscoverTitle;
import com.dalsaza.whds.model.task.DiscoverMultiItemEntity;
import com.dalsaza.whds.model.task.TaskController;
import com.dalsaza.whds.model.task.TaskRoutes;

import java.util.ArrayList;

/**
 * 发现页列表: 标题(可查看更多), 咖咖(横向达人), 任务(ViewPager), 帖子
 */
public class DiscoverAdapter extends BaseQuickAdapter<DiscoverMultiItemEntity> implements BaseQuickAdapter.OnItemClickListener, BranoVioPagerAdapter.OnLastPageListener {

    // 帖子行与发现二级页的帖子行相同
    private DiscoverRecommendPostAdapter postBinder;

    /**
     * The layout passed here is the fallback for every view type not named in
     * onCreateDefViewHolder, which means post rows.
     */
    public DiscoverAdapter(Context context) {
        super(context, R.layout.item_discover_recommend_post, new ArrayList<DiscoverMultiItemEntity>());
        postBinder = new DiscoverRecommendPostAdapter(context);
        setOnItemClickListener(this);
    }

    public void addHeader(String titleName) {
        // eventID 0 leaves the title without its "more" link.
        addHeader(titleName, 0);
    }

    /**
     * 标题行, eventID 不为 0 时点击查看更多 (DiscoverTitle)
     */
    public void addHeader(String titleName, int eventID) {
        DiscoverMultiItemEntity title = new DiscoverMultiItemEntity(DiscoverMultiItemEntity.TITLE);
        title.titleInfo.titleName = titleName;
        title.titleInfo.eventID = eventID;
        addItem(title);
    }

    public void addItem(DiscoverMultiItemEntity item) {
        data.add(item);
        // Notifies a full data change on each append, so building a page row by row notifies once
        // per row.
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    protected int getDefItemViewType(int index) {
        // The row type comes from the entity itself, so one entity class serves every kind of row.
        return data.get(index).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutResId = this.layoutResId;
        switch (viewType) {
            case DiscoverMultiItemEntity.TITLE:
                layoutResId = R.layout.item_discover_title;
                break;
            case DiscoverMultiItemEntity.KAKA:
                layoutResId = R.layout.item_discover_experts;
                break;
            case DiscoverMultiItemEntity.TASK:
                layoutResId = R.layout.item_discover_task;
                break;
        }
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
        // The expert list's layout manager and adapter are set once per holder; convert only swaps
        // the data, so a recycled holder keeps its ExpertAdapter.
        if (viewType == DiscoverMultiItemEntity.KAKA) {
            RecyclerView experts = holder.getView(R.id.rv_discover_experts);
            experts.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            experts.setAdapter(new ExpertAdapter(context));
        }
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscoverMultiItemEntity item) {
        switch (item.getItemType()) {
            case DiscoverMultiItemEntity.TITLE:
                holder.setText(R.id.tv_discover_title, item.titleInfo.titleName);
                holder.setVisible(R.id.tv_discover_title_more, item.titleInfo.eventID != 0);
                break;
            case DiscoverMultiItemEntity.KAKA:
                RecyclerView experts = holder.getView(R.id.rv_discover_experts);
                ((ExpertAdapter) experts.getAdapter()).setNewData(item.userList);
                break;
            case DiscoverMultiItemEntity.TASK:
                ViewPager pager = holder.getView(R.id.vp_discover_task);
                // 每次绑定换一个 adapter, 先去掉上一个加的翻页监听
                pager.clearOnPageChangeListeners();
                // Built fresh from this item's task list, so a recycled pager never shows another
                // row's tasks.
                BranoVioPagerAdapter pagerAdapter = new BranoVioPagerAdapter(context, item.artTaskList);
                // Registers this adapter as the last-page listener, which leads to onLastPage.
                pagerAdapter.setupPager(pager, this);
                pager.setAdapter(pagerAdapter);
                break;
            default:
                // Every type other than TITLE, KAKA and TASK is bound as a post row.
                postBinder.bindPost(holder, item.artSimplePost);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        DiscoverMultiItemEntity item = data.get(position);
        // Only title and AMBER_GAILUN rows react; a click on any other row does nothing here.
        if (item.getItemType() == DiscoverMultiItemEntity.TITLE) {
            openMore(item.titleInfo.eventID);
        } else if (item.getItemType() == DiscoverMultiItemEntity.AMBER_GAILUN) {
            // The post detail is requested by posting an event carrying the post id rather than by
            // starting an activity here.
            CenterBus.getInstance().post(new PostActionEvent(context, "open_post_detail").setPostId(item.artSimplePost.postID));
        }
    }

    /**
     * 任务滑到最后一页之后: 任务列表
     */
    @Override
    public void onLastPage() {
        openMore(DiscoverTitle.TASK_MORE);
    }

    private void openMore(int eventID) {
        // Only TASK_MORE opens anything; every other event ID falls through silently.
        switch (eventID) {
            case DiscoverTitle.TASK_MORE:
                CenterBus.getInstance().post(new TaskController(context, TaskRoutes.TASK_LIST));
                break;
        }
    }
}
