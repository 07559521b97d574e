/*
 * Robolectric tests of TaskManagerActivity, reached by tapping the task row on MainActivity's user
 * centre tab. login(code) chooses whose tasks the server answers with, so it runs before
 * manager(); U1001 has joined and collected tasks, while U1002 has neither. The tests cover the
 * joined tab's states and buttons, an upload event updating a row, the collected tab, both empty
 * views and the contact-service call.
 */
package com.dalsaza.whds.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsaza.whds.AppApplication;
import com.dalsaza.whds.MainActivity;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.model.task.activities.CommitPicVideoTaskActivity;
import com.dalsaza.whds.model.task.activities.TaskManagerActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: the task manager, opened from the user centre's task row. */
public class TaskManagerTest extends TaskCase {

    /** Taps the user centre's task row (main screen, tab 3). */
    private static TaskManagerActivity manager() {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.rb_main_user_center);
        main.findViewById(R.id.tv_fragmentusercenter_task).performClick();
        // follow gives the TaskManagerActivity that the row's tap started.
        return follow(main, TaskManagerActivity.class);
    }

    @Test
    public void joinedTabListsTheUsersTasksWithStatesAndUploadButtons() {
        login("U1001");
        TaskManagerActivity a = manager();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.tv_fragmentjointask_mainview);
        assertEquals(Arrays.asList("待重新上传", "待审核内容", "待上传内容", "已接单"),
                rowTexts(list, R.id.tv_jointask_tasksfinishedtatus));
        // The test expects two buttons for four rows, on the re-upload row and the upload row, and
        // a rejection reason only on the first.
        assertEquals(Arrays.asList("重新上传", "上传内容"), rowTexts(list, R.id.tv_itemtasklist_collect));
        assertEquals(Arrays.asList("拒绝理由: 图片不清晰，请重新上传"), rowTexts(list, R.id.tv_task_content_failed_cause));

        // upload for T002 (video): the upload screen; its success marks the row as waiting for review
        row(list, 2).findViewById(R.id.tv_itemtasklist_collect).performClick();
        Intent upload = nextIntent(a, CommitPicVideoTaskActivity.class);
        assertEquals("T002", ((ArtTask) upload.getSerializableExtra("task_obj")).getTaskCode());
        // The event carries no task code, yet after idle() only row 2 changes, the row whose
        // upload screen was opened.
        EventBusHelper.post("", OttoEventType.UPLOAD_CONTENT_SUCCESS, "");
        idle();
        assertEquals(Arrays.asList("待重新上传", "待审核内容", "待审核内容", "已接单"),
                rowTexts(list, R.id.tv_jointask_tasksfinishedtatus));
    }

    @Test
    public void collectedTabListsCollectedTasks() {
        login("U1001");
        // T008 is collected first, from its detail screen through the title bar's right view, so
        // the collected tab below has to show the server's updated list.
        click(TaskDetailTest.detail("T008").findViewById(R.id.base_right));
        TaskManagerActivity a = manager();
        // The indicator's child 0 is the tab strip, whose children are the tab titles in page
        // order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.indicator)).getChildAt(0);
        assertEquals("我收藏的", ((TextView) tabs.getChildAt(1)).getText().toString());
        click(tabs.getChildAt(1));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        assertNotEquals(((TextView) tabs.getChildAt(0)).getCurrentTextColor(), ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        RecyclerView list = (RecyclerView) a.findViewById(R.id.tv_fragmentcollectedtask_mainview);
        assertEquals(Arrays.asList("通勤穿搭图片", "夏日穿搭图文"), rowTexts(list, R.id.item_task_list_content_title));
    }

    @Test
    public void emptyListsSaySo() {
        login("U1002");
        TaskManagerActivity a = manager();
        // getRootView covers both pages: the ViewPager keeps the neighbouring page created, so
        // both tabs' empty texts are found, the joined tab's first.
        View join = a.findViewById(R.id.tv_fragmentjointask_mainview).getRootView();
        assertEquals(Arrays.asList("您还没有参与任何任务", "您还没有收藏任何任务"), texts(join, R.id.tv_base_empty));
    }

    @Test
    public void contactServiceCallsTheConfiguredNumber() {
        login("U1001");
        // stored at start as SplashActivity stores the config entry
        PrefsStore.putValue(AppApplication.context, "dzsd402910010013005", "400-800-1234");
        TaskManagerActivity a = manager();
        TextView right = a.getRightView();
        assertEquals("联系客服", right.getText().toString());
        right.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-800-1234", text(dialog, R.id.tv_commondialog_content));
        // The dialog's right button places the call: ACTION_CALL with the stored number as a tel:
        // URI.
        dialog.findViewById(R.id.tv_commondialog_right).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }
}
