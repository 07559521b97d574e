package com.dalsaza.whds.model.task.activities;

import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.entity.ArticleInfo;

import java.util.List;

class AddPicItemListener implements PicVideoAdapter.AddItemCallback {
    final CommitPicVideoTaskActivity activity;

    AddPicItemListener(CommitPicVideoTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleted() {
        EventTracker.onEvent(activity.getActivity(), "1180002");
        List<ArticleInfo> items = activity.adapter.getData();
        // 删掉视频, 或图片已满(没有添加格)时删掉一张: 补回添加格
        if (items.isEmpty() || items.get(items.size() - 1).isSelected()) {
            activity.hasVideo = false;
            ArticleInfo info = new ArticleInfo();
            info.setSelected(false);
            activity.selectedItems.add(info);
            activity.adapter.setNewData(activity.selectedItems);
        }
        activity.updateItemCount(activity.adapter.getData().size() - 1);
        activity.picView.scrollToPosition(activity.adapter.getData().size() - 1);
    }
}
