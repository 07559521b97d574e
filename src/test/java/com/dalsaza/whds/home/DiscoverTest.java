package com.dalsaza.whds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

import org.junit.Test;

import stubserver.StubServer;

/** Job 2: the discover page (experts, tasks for geeks, posts). */
public class DiscoverTest extends AppTestCase {

    private FragmentActivity host;
    private View page;
    private RecyclerView list;

    /** The fragment in a screen of its own (the discover pages have no place in MainActivity). */
    private void open() {
        DiscoverFragment fragment = DiscoverFragment.newInstance();
        host = start(FragmentActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        page = fragment.getView();
        list = (RecyclerView) page.findViewById(R.id.rl_discoverfragment_main);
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
        login("U1001");
        open();
        assertEquals("咖咖", text(row(list, 0), R.id.tv_discover_title));
        RecyclerView experts = (RecyclerView) row(list, 1).findViewById(R.id.rv_discover_experts);
        assertEquals(3, experts.getAdapter().getItemCount());      // the geek users
        assertEquals("任务", text(row(list, 2), R.id.tv_discover_title));
        assertEquals("Amber学概论", text(row(list, 4), R.id.tv_discover_title));
        assertEquals("白T的十种穿法", text(row(list, 5), R.id.tv_recommend_post_title));
        assertEquals("# 穿搭", text(row(list, 5), R.id.tv_post_lable));

        scrollToEnd(list);                                         // page 1, then the "no more" footer
        assertEquals(5 + 12 + 1, list.getAdapter().getItemCount());
        assertEquals("极简书桌", text(row(list, 16), R.id.tv_recommend_post_title));

        row(list, 6).performClick();
        Intent post = nextIntent(host, PostDetailH5Activity.class);
        assertEquals("P002", post.getStringExtra("post_id"));
        row(list, 0).performClick();
        assertEquals(RecommendExpertActivity.class.getName(), nextStarted(host));
        row(list, 4).performClick();
        assertEquals(DiscoverCategoryActivity.class.getName(), nextStarted(host));

        PrefsStore.clearLoginData(host);                            // logging out drops the task row and its title
        settle();
        assertEquals("Amber学概论", text(row(list, 2), R.id.tv_discover_title));
    }

    private static String field(JsonElement e, String field) {
        return e.getAsJsonObject().get(field).getAsString();
    }

    @Test
    public void loggedOutUserGetsNoTaskRow() {
        open();
        assertEquals("咖咖", text(row(list, 0), R.id.tv_discover_title));
        assertEquals("Amber学概论", text(row(list, 2), R.id.tv_discover_title));
    }

    @Test
    public void noExpertsAndNoPostsShowNoData() {
        server.state.data.add("posts", new JsonArray());
        for (JsonElement u : server.state.list("users")) {
            u.getAsJsonObject().addProperty("userType", "dzsd4029100100020001");
        }
        open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_base_empty).getVisibility());
        assertEquals("暂无数据~", text(page, R.id.tv_base_empty));
    }

    @Test
    public void failedLoadMoreEndsTheListWithoutCrashing() {
        open();
        server.register("/api/artContentController/getPostListOfDiscover", (body, st) -> {
            throw new IllegalStateException("server down");
        });
        scrollToEnd(list);
        assertEquals(3 + 10 + 1, list.getAdapter().getItemCount()); // page 0 and the end footer
        assertFalse(page.findViewById(R.id.cev_base_exception).getVisibility() == View.VISIBLE);
    }
}
