/*
 * Turns a TaskController's name into a screen launch. attach stores the controller, compares its
 * name with the TaskRoutes constants and calls the matching private opener. Each opener builds a
 * Bundle from the controller's getters and starts one activity through ActivityLauncher with the
 * controller's context, so that context must be an Activity. A name that matches no route opens
 * nothing.
 */
package com.dalsaza.whds.model.task;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalsaza.centerbus.BasePresenter;
import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.model.task.activities.CommitArticleTaskActivity;
import com.dalsaza.whds.model.task.activities.CommitPicVideoTaskActivity;
import com.dalsaza.whds.model.task.activities.ProductDetailWebViewActivity;
import com.dalsaza.whds.model.task.activities.ProductTaskActivity;
import com.dalsaza.whds.model.task.activities.TaskDetailActivity;
import com.dalsaza.whds.model.task.activities.TaskListActivity;
import com.dalsaza.whds.model.task.activities.TaskManagerActivity;

/**
 * task子项目presenter类
 */
public class TaskPresenter extends BasePresenter<TaskController> {

    /**
     * Set in attach and read by every opener.
     */
    private TaskController controller;

    @Override
    public void attach(TaskController controller) {
        this.controller = controller;
        // The checks run in order and stop at the first match, so at most one screen opens for
        // each attach.
        if (controller.getName().equals(TaskRoutes.TASK_DETAIL)) {
            openTaskDetail();
        } else if (controller.getName().equals(TaskRoutes.TASK_LIST)) {
            openTaskList();
        } else if (controller.getName().equals(TaskRoutes.TASK_MANAGER)) {
            openTaskManager();
        } else if (controller.getName().equals(TaskRoutes.TASK_PRODUCT_DETAIL)) {
            openProductDetailWeb();
        } else if (controller.getName().equals(TaskRoutes.PRODUCT_CONTENT_LIST)) {
            openProductTask();
        } else if (controller.getName().equals(TaskRoutes.CONTENT_UNLOADING)) {
            openCommitTask();
        }
    }

    /**
     * 提交文体
     */
    private void openCommitTask() {
        Bundle bundle = new Bundle();
        // The task is stored under the same task_obj key that the detail screen uses.
        bundle.putSerializable("task_obj", controller.getTask());
        // 文章类任务
        if ("dzsd4029100100220001".equals(controller.getTask().getCollectionType())) {
            ActivityLauncher.startActivityWithBundle((Activity) controller.getContext(), CommitArticleTaskActivity.class, bundle);
        } else {
            ActivityLauncher.startActivityWithBundle((Activity) controller.getContext(), CommitPicVideoTaskActivity.class, bundle);
        }
    }

    /**
     * Events delivered to this presenter are ignored.
     */
    @Override
    public void onEvent(String type, Object data) {

    }

    /**
     * 任务详情
     */
    private void openTaskDetail() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("task_obj", controller.getTask());
        ActivityLauncher.startActivityWithBundle((Activity) controller.getContext(), TaskDetailActivity.class,
                bundle);
    }

    /**
     * 任务列表
     */
    private void openTaskList() {
        Bundle bundle = new Bundle();
        // A null or empty code leaves the bundle without the product_code key.
        if (!TextUtils.isEmpty(controller.getProductCode())) {
            bundle.putString("product_code", controller.getProductCode());
        }
        ActivityLauncher.startActivityWithBundle((Activity) controller.getContext(), TaskListActivity.class, bundle);
    }

    /**
     * 任务跟踪列表
     */
    private void openTaskManager() {
        // No bundle is passed, so the manager screen gets no parameters from the controller.
        ActivityLauncher.startActivity((Activity) controller.getContext(), TaskManagerActivity.class);
    }

    /**
     * 商品介绍页面
     */
    private void openProductDetailWeb() {
        Bundle bundle = new Bundle();
        // The URL is passed as it is, even when null.
        bundle.putString("url", controller.getUrl());
        ActivityLauncher.startActivityWithBundle((Activity) controller.getContext(), ProductDetailWebViewActivity.class, bundle);
    }

    /**
     * 单品任务列表
     */
    private void openProductTask() {
        Bundle bundle = new Bundle();
        // Unlike openTaskList, the code is put without a check, so a null code is still stored
        // under the key.
        bundle.putString("product_code", controller.getProductCode());
        ActivityLauncher.startActivityWithBundle((Activity) controller.getContext(), ProductTaskActivity.class, bundle);
    }

}
