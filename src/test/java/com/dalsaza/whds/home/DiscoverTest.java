package com.dalsaza.whds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.model.discover.activities.DiscoverCategoryActivity;
import com.dalsaza.whds.model.discover.activities.RecommendExpertActivity;
import com.dalsaza.whds.model.firstpage.fragments.DiscoverFragment;
import com.dalsaza.whds.model.post.activities.PostDetailH5Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Job 2: the discover page (experts, tasks for geeks, posts). */
public class DiscoverTest extends AppTestCase {

    private ActivityController<FragmentActivity> controller;
    private View page;
    private RecyclerView list;

    private void open() {
        DiscoverFragment fragment = DiscoverFragment.newInstance();
        controller = Views.host(fragment);
        page = fragment.getView();
        list = (RecyclerView) page.findViewById(R.id.rl_discoverfragment_main);
    }

    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void geekSeesExpertsTasksAndPostsPagesToTheEndAndOpensThem() {
        // the task list is the task area's path; here it answers the seeded content tasks
        server.register("/api/artTaskController/taskList", (body, st) -> {
            JsonArray tasks = new JsonArray();
            for (JsonElement t : st.list("tasks")) {
                if (field(t, "taskType").endsWith("230001")) {
                    tasks.add(t);
                }
            }
            JsonObject r = StubServer.ok();
            r.add("artTaskInfo", tasks);
            return r;
        });
        Views.login(server.state.find("users", "userCode", "U1001"));
        open();
        assertEquals("咖咖", Views.text(list, 0, R.id.tv_discover_title));
        RecyclerView experts = (RecyclerView) Views.row(list, 1).findViewById(R.id.rv_discover_experts);
        assertEquals(3, experts.getAdapter().getItemCount());      // the geek users
        assertEquals("任务", Views.text(list, 2, R.id.tv_discover_title));
        assertEquals("Amber学概论", Views.text(list, 4, R.id.tv_discover_title));
        assertEquals("白T的十种穿法", Views.text(list, 5, R.id.tv_recommend_post_title));
        assertEquals("# 穿搭", Views.text(list, 5, R.id.tv_post_lable));

        Views.scrollToEnd(list);                                   // page 1, then the "no more" footer
        assertEquals(5 + 12 + 1, list.getAdapter().getItemCount());
        assertEquals("极简书桌", Views.text(list, 16, R.id.tv_recommend_post_title));

        Views.row(list, 6).performClick();
        Intent post = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PostDetailH5Activity.class.getName(), post.getComponent().getClassName());
        assertEquals("P002", post.getStringExtra("post_id"));
        Views.row(list, 0).performClick();
        assertEquals(RecommendExpertActivity.class.getName(), nextStarted(controller.get()));
        Views.row(list, 4).performClick();
        assertEquals(DiscoverCategoryActivity.class.getName(), nextStarted(controller.get()));

        PrefsStore.clearLoginData(controller.get());                // logging out drops the task row and its title
        Views.settle();
        assertEquals("Amber学概论", Views.text(list, 2, R.id.tv_discover_title));
    }

    private static String field(JsonElement e, String field) {
        return e.getAsJsonObject().get(field).getAsString();
    }

    @Test
    public void loggedOutUserGetsNoTaskRow() {
        open();
        assertEquals("咖咖", Views.text(list, 0, R.id.tv_discover_title));
        assertEquals("Amber学概论", Views.text(list, 2, R.id.tv_discover_title));
    }

    @Test
    public void noExpertsAndNoPostsShowNoData() {
        server.state.data.add("posts", new JsonArray());
        for (JsonElement u : server.state.list("users")) {
            u.getAsJsonObject().addProperty("userType", "dzsd4029100100020001");
        }
        open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_base_empty).getVisibility());
        assertEquals("暂无数据~", Views.text(page, R.id.tv_base_empty));
    }

    @Test
    public void failedLoadMoreEndsTheListWithoutCrashing() {
        open();
        server.register("/api/artContentController/getPostListOfDiscover", (body, st) -> {
            throw new IllegalStateException("server down");
        });
        Views.scrollToEnd(list);
        assertEquals(3 + 10 + 1, list.getAdapter().getItemCount()); // page 0 and the end footer
        assertFalse(page.findViewById(R.id.cev_base_exception).getVisibility() == View.VISIBLE);
    }
}
