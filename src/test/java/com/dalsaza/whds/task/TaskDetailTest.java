/*
 * Tests the task detail screen across several cases: the fields shown for a sale task, the option
 * button's label and enabled state for each task and user state, taking sale and content tasks,
 * and the certification prompt for non-geeks. It also covers reloading after login, calling the
 * merchant, the FAQ page and an unknown task. detail() builds the intent a list row would send,
 * and join() finds a user's join record on the server. Server changes meant to shape the first
 * load are made before detail().
 */
package com.dalsaza.whds.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalsaza.whds.R;
import com.dalsaza.whds.model.loginandregist.LoginActivity;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.model.account.GeekActivity;
import com.dalsaza.whds.model.base.CommonWebViewActivity;
import com.dalsaza.whds.model.post.activities.PostDetailH5Activity;
import com.dalsaza.whds.model.task.activities.CommitArticleTaskActivity;
import com.dalsaza.whds.model.task.activities.ProductDetailWebViewActivity;
import com.dalsaza.whds.model.task.activities.TaskDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 and 4: the task detail, its option button, the call and FAQ entries. */
public class TaskDetailTest extends TaskCase {

    /** The detail as a list row opens it (TaskPresenter: the row's task under task_obj), loaded. */
    static TaskDetailActivity detail(String taskCode) {
        ArtTask task = new ArtTask();
        task.setTaskCode(taskCode);
        JsonObject seeded = server.state.find("tasks", "taskCode", taskCode);
        // The type is copied from the seeded task when there is one. For an unseeded code such as
        // T999 it stays null, so the detail still starts.
        task.setTaskType(seeded == null ? null : seeded.get("taskType").getAsString());
        Intent intent = new Intent().putExtra("task_obj", task);
        return start(TaskDetailActivity.class, intent);
    }

    /**
     * Returns the first join record for that user and task, or null if the user never took the
     * task; the non-geek test relies on that null.
     */
    static JsonObject join(String userCode, String taskCode) {
        for (com.google.gson.JsonElement e : server.state.list("taskJoins")) {
            JsonObject j = e.getAsJsonObject();
            if (j.get("userCode").getAsString().equals(userCode) && j.get("taskCode").getAsString().equals(taskCode)) {
                return j;
            }
        }
        return null;
    }

    @Test
    public void saleTaskShowsItsFieldsAndTakingItOpensItsPost() {
        login("U1002");
        TaskDetailActivity a = detail("T003");
        assertEquals("香薰蜡烛推广", text(a, R.id.tv_task_detail_tasktitle));
        assertEquals("任务编号：T003", text(a, R.id.tv_task_detail_taskcode));
        assertEquals("销售任务", text(a, R.id.tv_task_detail_typename));
        assertEquals("品搜官方", text(a, R.id.tv_task_detail_username));
        assertEquals("香薰蜡烛", text(a, R.id.tv_product_title));
        assertEquals("￥88.00", text(a, R.id.tv_product_price));
        assertEquals("库存：20件", text(a, R.id.tv_product_count));
        assertEquals("咖币：12.00 起", text(a, R.id.tv_task_detail_singlecommision));
        assertEquals("我要转售", text(a, R.id.btn_option));
        // For T003 the call button is hidden; the rejected T004 case shows it.
        assertEquals(View.GONE, a.findViewById(R.id.ib_activitytaskdetail_call).getVisibility());

        // Taking the sale task opens its post P005, stores a join record for U1002 and raises
        // T003's partakeNumber to 6.
        click(a, R.id.btn_option);
        Intent post = nextIntent(a, PostDetailH5Activity.class);
        assertEquals("P005", post.getStringExtra("post_id"));
        assertEquals("dzsd4029100100250004", join("U1002", "T003").get("userStatus").getAsString());
        assertEquals(6, server.state.find("tasks", "taskCode", "T003").get("partakeNumber").getAsInt());
        // the product block opens the product's page
        a.findViewById(R.id.task_detail_product).performClick();
        Intent product = nextIntent(a, ProductDetailWebViewActivity.class);
        assertEquals(server.baseUrl() + "/files/goods/G002.html", product.getStringExtra("url"));
    }

    @Test
    public void geekTakesAContentTask() {
        login("U1001");
        TaskDetailActivity a = detail("T008");
        assertEquals("内容任务", text(a, R.id.tv_task_detail_typename));
        assertEquals("内容形式: 视频", text(a, R.id.tv_task_detail_collectiontype));
        assertEquals("我要接单", text(a, R.id.btn_option));
        click(a, R.id.btn_option);
        assertEquals("接单成功", latestToast());
        // Once taken, the content task's button shows a pending label and is disabled.
        assertEquals("待审核资质", text(a, R.id.btn_option));
        assertFalse(a.findViewById(R.id.btn_option).isEnabled());
        assertEquals("dzsd4029100100250002", join("U1001", "T008").get("userStatus").getAsString());
    }

    @Test
    public void nonGeekIsOfferedCertificationInsteadOfTheContentTask() {
        login("U1002");
        TaskDetailActivity a = detail("T008");
        a.findViewById(R.id.btn_option).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("达人才能接内容任务哦，是否立刻认证成为达人？",
                text(dialog, R.id.tv_commondialog_content));
        // The dialog's left button leads to certification, and no join record is written.
        dialog.findViewById(R.id.tv_commondialog_left).performClick();
        assertEquals(GeekActivity.class.getName(), nextStarted(a));
        assertNull(join("U1002", "T008"));
    }

    @Test
    public void loggedOutTapGoesToLoginAndTheLoginReloads() {
        TaskDetailActivity a = detail("T002");
        assertEquals("我要接单", text(a, R.id.btn_option));
        a.findViewById(R.id.btn_option).performClick();
        follow(a, LoginActivity.class);
        // Logging in alone does not update the screen. Posting LOGIN_SUCCESS and idling makes the
        // detail reload, so T002 now shows the upload label for U1001.
        login("U1001");
        EventBusHelper.post("", OttoEventType.LOGIN_SUCCESS, "");
        idle();
        assertEquals("上传内容", text(a, R.id.btn_option));
    }

    @Test
    public void failedApplicationSaysSo() {
        login("U1001");
        TaskDetailActivity a = detail("T010");
        // The flag is set after the detail has loaded, so the button still offers to take the
        // task. The request then fails, and the button stays enabled for another try.
        server.state.find("tasks", "taskCode", "T010").addProperty("applyEndFlag", "dzsd4029100100260002");
        click(a, R.id.btn_option);
        assertEquals("接单失败", latestToast());
        assertTrue(a.findViewById(R.id.btn_option).isEnabled());
    }

    @Test
    public void buttonFollowsTheTaskAndTheUsersState() {
        login("U1001");
        // This time the flag is set before the loop, so T010 loads already closed for
        // applications.
        server.state.find("tasks", "taskCode", "T010").addProperty("applyEndFlag", "dzsd4029100100260002");
        String[][] cases = {{"T012", "已结束"}, {"T010", "报名已截止"}, {"T006", "待审核内容"}, {"T001", "查看"}, {"T002", "上传内容"}};
        for (String[] c : cases) {
            TaskDetailActivity a = detail(c[0]);
            assertEquals(c[0], c[1], text(a, R.id.btn_option));
            // Only the view and upload labels leave the button enabled. c[0] names the task in any
            // failure message.
            assertEquals(c[0], c[1].equals("查看") || c[1].equals("上传内容"), a.findViewById(R.id.btn_option).isEnabled());
        }
        // a rejected upload: the button offers the upload again, and the call button shows
        TaskDetailActivity a = detail("T004");
        assertEquals("重新上传", text(a, R.id.btn_option));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ib_activitytaskdetail_call).getVisibility());
        // A rejected upload sends the user back to CommitArticleTaskActivity with the same task
        // under task_obj.
        a.findViewById(R.id.btn_option).performClick();
        Intent upload = nextIntent(a, CommitArticleTaskActivity.class);
        assertEquals("T004", ((ArtTask) upload.getSerializableExtra("task_obj")).getTaskCode());
    }

    @Test
    public void callTheMerchantAndOpenTheFaq() {
        login("U1001");
        TaskDetailActivity a = detail("T001");
        a.findViewById(R.id.ib_activitytaskdetail_call).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("联系厂商", text(dialog, R.id.tv_commondialog_title));
        assertEquals("400-800-1234", text(dialog, R.id.tv_commondialog_content));
        dialog.findViewById(R.id.tv_commondialog_right).performClick();
        // Confirming the dialog starts an ACTION_CALL intent with a tel: URI built from the number
        // shown, then closes the dialog.
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
        assertFalse(dialog.isShowing());

        a.findViewById(R.id.iv_task_detail_question).performClick();
        Intent faq = nextIntent(a, CommonWebViewActivity.class);
        assertEquals(server.baseUrl() + "/files/task/faq.html", faq.getStringExtra("url"));
        assertEquals("常见问题", faq.getStringExtra("webTitleName"));
    }

    @Test
    public void unknownTaskSaysSoAndDisablesItsEntries() {
        // T999 is not seeded. The detail shows a toast, and both the FAQ entry and the product
        // block are disabled.
        TaskDetailActivity a = detail("T999");
        assertEquals("任务不存在", latestToast());
        assertFalse(a.findViewById(R.id.iv_task_detail_question).isEnabled());
        assertFalse(a.findViewById(R.id.task_detail_product).isEnabled());
    }
}
