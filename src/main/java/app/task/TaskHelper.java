/*
 * Gathers task actions shared by several pages. Pages open by posting a TaskController to
 * CenterBus. The take and collect requests use listeners that reduce each response to a success
 * flag. Status codes are mapped to button text, an Integer tag and the enabled state; a null tag
 * always goes with a disabled button, and enabled states always get a tag.
 */
package app.task;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ActivityLauncher;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.UserStatus;
import com.dalsaza.whds.entity.ArtPopTaskInfo;
import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.entity.request.TaskApplicationRequestEntity;
import com.dalsaza.whds.entity.request.TaskCollectionRequestEntity;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.model.base.CommonWebViewActivity;
import com.dalsaza.whds.model.loginandregist.LoginModel;
import com.dalsaza.whds.model.task.TaskController;
import com.dalsaza.whds.model.task.TaskRoutes;
import com.dalsaza.whds.net.http.HttpContext;
import com.dalsaza.whds.net.http.SimpleRequestListener;

import java.util.Arrays;
import java.util.List;

/**
 * 任务相关的公共操作: 打开页面, 接单, 收藏, 按状态设置任务按钮
 */
public class TaskHelper {

    /**
     * 任务状态(进行中 dzsd4029100100270001)中算作结束的: 已结束, 已关闭
     */
    private static final List<String> ENDED_STATUS = Arrays.asList("dzsd4029100100270002", "dzsd4029100100270003");

    /**
     * Reports whether the take request succeeded; a failed request and any status other than 1
     * both give false.
     */
    public interface ApplyCallback {
        void onApplyResult(boolean isSuccess);
    }

    public interface CollectCallback {
        /**
         * isCollected echoes the operation that was requested, not a state read back from the
         * server.
         */
        void onCollectResult(boolean isSuccess, boolean isCollected);
    }

    /**
     * 任务详情
     */
    public static void openTaskDetail(Context context, ArtTask task) {
        TaskController controller = new TaskController(context, TaskRoutes.TASK_DETAIL);
        controller.setTask(task);
        // CenterBus creates the presenter named by the controller and attaches it; nothing comes
        // back to the caller.
        CenterBus.getInstance().post(controller);
    }

    /**
     * 上传内容(文章或图片/视频)
     */
    public static void openContentUnloading(Context context, ArtTask task) {
        TaskController controller = new TaskController(context, TaskRoutes.CONTENT_UNLOADING);
        controller.setTask(task);
        CenterBus.getInstance().post(controller);
    }

    /**
     * 接单
     */
    public static void applyTask(String tag, String taskCode, ApplyCallback callback) {
        TaskApplicationRequestEntity requestEntity = new TaskApplicationRequestEntity();
        requestEntity.taskCode = taskCode;
        // The result arrives later through ApplyRequestListener, with true only when the response
        // status is 1.
        RequestUtils.taskApplication(tag, requestEntity, new ApplyRequestListener(callback));
    }

    /**
     * 收藏/取消收藏, 未登录时去登录
     */
    public static void collectTask(Context context, String tag, String taskCode, boolean collect, CollectCallback callback) {
        // When the user is not logged in, the login page is posted and the callback is never
        // called, so callers get no result in that case.
        if (!UserStatus.isLoggedIn(context)) {
            CenterBus.getInstance().post(new LoginModel(context, "login"));
            return;
        }
        TaskCollectionRequestEntity requestEntity = new TaskCollectionRequestEntity();
        // 1 asks to collect and 0 to cancel; the task code doubles as the collection id.
        requestEntity.operationType = collect ? 1 : 0;
        requestEntity.collectionID = taskCode;
        RequestUtils.taskCollection(tag, requestEntity, new CollectRequestListener(collect, callback));
    }

    /**
     * 任务是否已结束
     */
    public static boolean isTaskEnded(String taskStatus) {
        // Any other status, including null, counts as not ended.
        return ENDED_STATUS.contains(taskStatus);
    }

    /**
     * 按用户状态设置任务详情的按钮: 可点时 tag 为 1 销售接单, 2 内容接单, 3 查看, 4 上传内容, 5 重新上传;
     * 其余状态不可点. 返回用户是否已接单(显示联系厂商)
     */
    public static boolean updateTaskButton(Button button, String userStatus, boolean isSale) {
        // Tag and enabled state are reset first because the same button is reused as the status
        // changes; otherwise an old tag could survive into a disabled state.
        button.setTag(null);
        button.setEnabled(true);
        if ("dzsd4029100100250001".equals(userStatus)) {// 未接单
            button.setText(isSale ? "我要转售" : "我要接单");
            button.setTag(isSale ? 1 : 2);
            // Only the not-taken status returns false; every other path returns true.
            return false;
        }
        if ("dzsd4029100100250004".equals(userStatus)) {// 销售: 已接单, 内容: 待上传内容
            button.setText(isSale ? "查看" : "上传内容");
            button.setTag(isSale ? 3 : 4);
        } else if ("dzsd4029100100250006".equals(userStatus)) {
            button.setText("重新上传");
            button.setTag(5);
        } else {
            // A status matching none of the codes below still disables the button but leaves its
            // previous text in place.
            button.setEnabled(false);
            if ("dzsd4029100100250002".equals(userStatus)) {
                button.setText(R.string.task_daishenhezizhi);
            } else if ("dzsd4029100100250003".equals(userStatus)) {
                button.setText(R.string.task_zizhiweitongguo);
            } else if ("dzsd4029100100250005".equals(userStatus)) {
                button.setText(R.string.task_daishenheneirong);
            } else if ("dzsd4029100100250007".equals(userStatus)) {
                button.setText(R.string.task_yiwancheng);
            }
        }
        return true;
    }

    /**
     * 内容形式名称
     */
    public static String getContentTypeName(String collectionType) {
        // Anything other than the picture and video codes, including null, is named 文章.
        if ("dzsd4029100100220003".equals(collectionType)) {
            return "图片";
        } else if ("dzsd4029100100220002".equals(collectionType)) {
            return "视频";
        }
        return "文章";
    }

    /**
     * 轮播点击: 打开网页或任务详情
     */
    public static void handleGotoType(Activity activity, ArtPopTaskInfo info) {
        // "1" opens the web page with its url and title, and "2" opens task detail built from the
        // task code alone. Any other goto type does nothing.
        if ("1".equals(info.getGotoType())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", info.getGotoUrl());
            bundle.putInt("paramsurltype", 2);
            bundle.putString("webTitleName", info.getTitle());
            ActivityLauncher.startActivityWithBundle(activity, CommonWebViewActivity.class, bundle);
        } else if ("2".equals(info.getGotoType())) {
            ArtTask task = new ArtTask();
            task.setTaskCode(info.getTaskCode());
            openTaskDetail(activity, task);
        }
    }

    static class ApplyRequestListener extends SimpleRequestListener {
        final ApplyCallback callback;

        ApplyRequestListener(ApplyCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onHttpRequestSuccess(String url, HttpContext context) {
            BaseResponse response = (BaseResponse) context.getResponseObject();
            // A missing response object counts as failure, the same as a failed request.
            callback.onApplyResult(response != null && response.status == 1);
        }

        @Override
        public void onHttpRequestFailed(String url, HttpContext context, Throwable error) {
            callback.onApplyResult(false);
        }
    }

    static class CollectRequestListener extends SimpleRequestListener {
        final boolean collect;
        final CollectCallback callback;

        CollectRequestListener(boolean collect, CollectCallback callback) {
            this.collect = collect;
            this.callback = callback;
        }

        @Override
        public void onHttpRequestSuccess(String url, HttpContext context) {
            BaseResponse response = (BaseResponse) context.getResponseObject();
            // The requested operation is passed back with the result, so the caller can tell a
            // failed collect from a failed cancel.
            callback.onCollectResult(response != null && response.status == 1, collect);
        }

        @Override
        public void onHttpRequestFailed(String url, HttpContext context, Throwable error) {
            callback.onCollectResult(false, collect);
        }
    }
}
