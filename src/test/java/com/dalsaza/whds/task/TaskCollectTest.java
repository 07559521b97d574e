/*
 * Tests starring a task from product G001's task list and from the task's detail. It checks the
 * star's selected state, the toast and the "collections" records on the test server. collected()
 * scans those records for a user and task pair, and the logged-out case must go to login with no
 * toast.
 */
package com.dalsaza.whds.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsaza.whds.R;
import com.dalsaza.whds.model.loginandregist.LoginActivity;
import com.dalsaza.whds.model.task.activities.TaskDetailActivity;
import com.dalsaza.whds.model.task.activities.TaskListActivity;

import org.junit.Test;

/** Job 3: collecting a task from the task list or from its detail. */
public class TaskCollectTest extends TaskCase {

    /** The task list of product G001 (as the product page's "prodcut_task_list" opens it). */
    private static TaskListActivity list() {
        // In the seeded order for G001, row 0 is T001 and row 1 is T002.
        Intent intent = new Intent().putExtra("product_code", "G001");
        return start(TaskListActivity.class, intent);
    }

    private static boolean collected(String userCode, String taskCode) {
        // A record matches when its userCode equals the user and its collectionID holds the task
        // code. Every record needs both fields, or the getAsString call throws.
        for (com.google.gson.JsonElement e : server.state.list("collections")) {
            if (e.getAsJsonObject().get("userCode").getAsString().equals(userCode)
                    && e.getAsJsonObject().get("collectionID").getAsString().equals(taskCode)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void starInTheListCollectsAndUncollects() {
        login("U1001");
        RecyclerView rows = (RecyclerView) list().findViewById(R.id.rl_task_list_main);
        // The star's selected state mirrors whether the task is collected.
        View star = row(rows, 0).findViewById(R.id.tv_itemtasklist_collect); // T001
        assertFalse(star.isSelected());
        click(star);
        assertEquals("收藏成功", latestToast());
        assertTrue(star.isSelected());
        assertTrue(collected("U1001", "T001"));
        // A second click on the same star uncollects it and removes the server record.
        click(star);
        assertEquals("已取消收藏", latestToast());
        assertFalse(star.isSelected());
        assertFalse(collected("U1001", "T001"));
        // T002 comes already collected
        assertTrue(row(rows, 1).findViewById(R.id.tv_itemtasklist_collect).isSelected());
    }

    @Test
    public void collectingInTheDetailMarksTheListRow() {
        login("U1001");
        TaskListActivity list = list();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rl_task_list_main);
        // Clicking row 0 opens T001's detail, whose right header icon acts as its star.
        row(rows, 0).performClick();
        TaskDetailActivity detail = follow(list, TaskDetailActivity.class);
        View icon = detail.findViewById(R.id.base_right);
        assertFalse(icon.isSelected());
        click(icon);
        assertEquals("收藏成功", latestToast());
        assertTrue(icon.isSelected());
        assertTrue(collected("U1001", "T001"));
        // rows still belongs to the live list, so this shows that collecting in the detail reaches
        // the list row without restarting the list.
        assertTrue(row(rows, 0).findViewById(R.id.tv_itemtasklist_collect).isSelected());
    }

    @Test
    public void loggedOutStarGoesToLogin() {
        // No login happens here, so the star click must lead to LoginActivity and never touch the
        // server.
        TaskListActivity a = list();
        row((RecyclerView) a.findViewById(R.id.rl_task_list_main), 0).findViewById(R.id.tv_itemtasklist_collect).performClick();
        follow(a, LoginActivity.class);
        assertNull(latestToast());
    }
}
