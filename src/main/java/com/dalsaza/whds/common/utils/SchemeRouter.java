/*
 * Turns a JSON action string into a PageAction and dispatches it by its type. The two product
 * types post a TaskController with the goods code to CenterBus. "post_detail" posts a
 * PostActionEvent. "task_detail" starts TaskDetailActivity with a bundle. "close_window" finishes
 * the activity. A null result from parsing, or any other type, does nothing.
 */
package com.dalsaza.whds.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.entity.PageAction;
import com.dalsaza.whds.model.task.TaskController;
import com.dalsaza.whds.model.task.activities.TaskDetailActivity;

import app.postaction.PostActionEvent;

public class SchemeRouter {


	/**
	 * Dispatches the action described by a JSON-encoded {@link PageAction}.
	 * 
	 * @param context
	 * @param path
	 *            JSON text with the action type and its parameters
	 */
	public static void route(Context context, String path) {
		// Gson returns null for empty input and throws JsonSyntaxException for malformed JSON.
		// Malformed input therefore leaves this method with an exception.
		PageAction entity = new Gson().fromJson(path, PageAction.class);

		if (entity != null) {
			String type = entity.getType();
			// Type strings are matched exactly as spelled. For the four content types, getObj()
			// must not be null.
			if ("prodcut_content_list".equals(type)) {
				openProductContentList(context, entity.getObj().getGoodsCode());
			} else if ("prodcut_task_list".equals(type)) {
				openTaskList(context, entity.getObj().getGoodsCode());
			} else if ("post_detail".equals(type)) {
				openPostDetail(context, entity.getObj().getPostID());
			} else if ("task_detail".equals(type)) {
				openTaskDetail(context, entity.getObj().getTaskCode());
			} else if ("close_window".equals(type)) {
				((Activity) context).finish();
			}
		}
	}

	private static void openTaskDetail(Context context, String taskcode) {
		Bundle bundle = new Bundle();
		ArtTask arttask = new ArtTask();
		// The ArtTask carries only the task code. The detail screen receives it under the key
		// "task_obj".
		arttask.setTaskCode(taskcode);
		bundle.putSerializable("task_obj", arttask);
		ActivityLauncher.startActivityWithBundle((Activity) context, TaskDetailActivity.class, bundle);
	}

	private static void openPostDetail(final Context context, String postCode) {
		PostActionEvent event = new PostActionEvent(context, "open_post_detail");
		event.setPostId(postCode);
		// setShowGuide(true) is always set on the post-detail event posted from here.
		event.setShowGuide(true);
		CenterBus.getInstance().post(event);

	}

	/**
	 * 产品服务列表
	 * 
	 * @param context
	 */
	private static void openProductContentList(final Context context, String gooodscode) {

		// The string given to TaskController selects which list CenterBus opens. "task_list" below
		// opens the task list for the same product code instead.
		TaskController taskController = new TaskController(context, "product_content_list");
		taskController.setProductCode(gooodscode);
		CenterBus.getInstance().post(taskController);
	}

	/**
	 * 任务发布列表
	 * 
	 * @param context
	 */
	private static void openTaskList(final Context context, String goodscode) {
		TaskController taskController = new TaskController(context, "task_list");
		taskController.setProductCode(goodscode);
		CenterBus.getInstance().post(taskController);
	}

}
