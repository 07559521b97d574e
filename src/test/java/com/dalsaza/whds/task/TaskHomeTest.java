/*
 * Robolectric tests that open MainActivity on the sale tab (fragment 0) or the content tab
 * (fragment 1) and check what the task list builds from server.state: rows, banner and dots, the
 * sort toggle, paging, pull to refresh online and offline, the empty view and the error retry.
 * Each test goes through tab(), which also fills the shared main field. State changed before tab()
 * shapes the first load; state changed after it shows only after a refresh and idle().
 */
package com.dalsaza.whds.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsaza.whds.MainActivity;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.model.base.CommonWebViewActivity;
import com.dalsaza.whds.model.firstpage.fragments.FragmentFactory;
import com.dalsaza.whds.model.task.activities.TaskDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 1: the sale and content task tabs of the main screen (tall enough for the banner and the first two rows). */
@Config(qualifiers = "h630dp")
public class TaskHomeTest extends TaskCase {

    private MainActivity main;

    /** The main screen (as the splash screen starts it) on the given tab; the tab's root view. */
    private View tab(int index, int radioId) {
        main = start(MainActivity.class, new Intent());
        click(main, radioId);
        // The index has to match the clicked radio button: 0 goes with rb_main_sale_task and 1
        // with rb_main_content_task.
        return FragmentFactory.getFragment(index).getView();
    }

    @Test
    public void saleTabListsSaleTasksPinnedFirstWithBanner() {
        View tab = tab(0, R.id.rb_main_sale_task);
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.rl_task_list);
        // Two titles are expected because only the first two rows fit under the banner at this
        // height; the pinned task leads, and its title carries the "[热门]" mark.
        assertEquals(Arrays.asList("[热门] 白T恤买家秀", "香薰蜡烛推广"), texts(list, R.id.tv_task_title));
        assertEquals(Arrays.asList("3人参与 剩余12天", "5人参与 剩余10天"), texts(list, R.id.tv_task_partakenumber_resttime));
        assertEquals("￥59.00", texts(list, R.id.tv_task_product_price).get(0));
        ViewPager banner = (ViewPager) tab.findViewById(R.id.viewpager_banner);
        // This is 160 dp in pixels, with 1 px allowed for rounding: at density 1.5 the height must
        // lie between 239 and 241 px.
        assertEquals(160 * main.getResources().getDisplayMetrics().density, banner.getHeight(), 1);
        assertEquals(2, ((android.view.ViewGroup) tab.findViewById(R.id.ll_home_taak_banner_points)).getChildCount());

        // a row opens the task's detail
        list.getChildAt(1).performClick();
        // Child 0 of the list is the banner, so child 1 is the pinned row, task T001, which is
        // passed as an ArtTask in "task_obj".
        Intent detail = nextIntent(main, TaskDetailActivity.class);
        assertEquals("T001", ((ArtTask) detail.getSerializableExtra("task_obj")).getTaskCode());
        // the first banner opens its task
        banner.getChildAt(0).performClick();
        detail = shadowOf(main).getNextStartedActivity();
        assertEquals("T001", ((ArtTask) detail.getSerializableExtra("task_obj")).getTaskCode());
    }

    @Test
    public void contentTabBannerOpensItsPage() {
        View tab = tab(1, R.id.rb_main_content_task);
        assertEquals(Arrays.asList("夏日穿搭图文", "家居好物视频"), texts(tab, R.id.tv_task_title));
        ((ViewPager) tab.findViewById(R.id.viewpager_banner)).getChildAt(0).performClick();
        Intent web = nextIntent(main, CommonWebViewActivity.class);
        assertEquals(server.baseUrl() + "/files/task/event.html", web.getStringExtra("url"));
        assertEquals("内容创作季", web.getStringExtra("webTitleName"));
    }

    @Test
    public void sortIconResortsByCoinsAndBack() {
        View tab = tab(0, R.id.rb_main_sale_task);
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.rl_task_list);
        // The icon toggles between two orders, starting from time order; each tap re-sorts the
        // list and announces the new order in a toast.
        click(tab.findViewById(R.id.iv_task_list_sort));
        assertEquals("任务已按咖币高低排序", latestToast());
        assertEquals(Arrays.asList("[热门] 白T恤买家秀", "香薰搭配图文"), texts(list, R.id.tv_task_title));
        click(tab.findViewById(R.id.iv_task_list_sort));
        assertEquals("任务已按时间先后排序", latestToast());
        assertEquals(Arrays.asList("[热门] 白T恤买家秀", "香薰蜡烛推广"), texts(list, R.id.tv_task_title));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndEndedTasksAreStamped() {
        View tab = tab(0, R.id.rb_main_sale_task);
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.rl_task_list);
        assertEquals(7, list.getAdapter().getItemCount()); // banner, 5 tasks, loading row
        // Position 6 is the loading row; bringing it into view asks for the next page, and the two
        // idle() calls let the reply reach the list.
        list.scrollToPosition(6);
        idle();
        idle();
        assertEquals(7, list.getAdapter().getItemCount()); // banner, 6 tasks, no more
        assertEquals("香薰搭配图文", text(row(list, 6), R.id.tv_task_title));
        // Position 6 now holds the one task from the second page, which has ended, so its stamp
        // shows, while the open task at position 5 has none.
        assertEquals(View.VISIBLE, row(list, 6).findViewById(R.id.rl_task_applyend).getVisibility());
        assertEquals(View.GONE, row(list, 5).findViewById(R.id.rl_task_applyend).getVisibility());
    }

    @Test
    public void pullToRefreshShowsNewTasks() {
        View tab = tab(1, R.id.rb_main_content_task);
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.rl_task_list);
        assertEquals("夏日穿搭图文", texts(list, R.id.tv_task_title).get(0));
        // The copy leaves the stored T010 alone; it gets a new code, a title and an
        // epoch-millisecond start later than the other tasks', so time order puts it on top.
        JsonObject task = server.state.find("tasks", "taskCode", "T010").deepCopy();
        task.addProperty("taskCode", "T100");
        task.addProperty("title", "新任务");
        task.addProperty("startTime", 1800000000000L);
        server.state.list("tasks").add(task);
        // the pull gesture's animation cannot run here: the layout's handler gets what the pull would give
        RefreshLay pull = (RefreshLay) tab.findViewById(R.id.srl_task_list);
        pull.onRefreshBegin(pull);
        idle();
        assertEquals("新任务", texts(list, R.id.tv_task_title).get(0));
    }

    @Test
    public void pullWhileOfflineStopsTheSpinnerAndKeepsTheRows() {
        View tab = tab(1, R.id.rb_main_content_task);
        // With no active network the app sees no connection, so the refresh below cannot load
        // anything.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RefreshLay pull = (RefreshLay) tab.findViewById(R.id.srl_task_list);
        // the header's scrolling cannot run here: it opens and closes at once
        pull.setDurationToCloseHeader(0);
        pull.autoRefresh(true, 0);
        assertTrue(pull.isRefreshing());
        settle();
        settle(); // the header stays for its 500 ms minimum, which can end after the first settle
        assertFalse(pull.isRefreshing());
        // The rows from the first load survive the failed refresh unchanged.
        assertEquals(Arrays.asList("夏日穿搭图文", "家居好物视频"), texts(tab, R.id.tv_task_title));
    }

    @Test
    public void refreshWithFewerBannersLightsTheDotOfTheShownPage() {
        JsonElement third = server.state.list("taskBanners").get(2).deepCopy();
        server.state.list("taskBanners").add(third);
        View tab = tab(1, R.id.rb_main_content_task);
        ViewPager banner = (ViewPager) tab.findViewById(R.id.viewpager_banner);
        android.view.ViewGroup dots = (android.view.ViewGroup) tab.findViewById(R.id.ll_home_taak_banner_points);
        banner.setCurrentItem(2);
        // Gson's JsonArray.remove matches by equals, and the copy equals the original, so the
        // earlier entry is the one removed; either way the stored banners end with their first
        // contents.
        server.state.list("taskBanners").remove(third);
        RefreshLay pull = (RefreshLay) tab.findViewById(R.id.srl_task_list);
        // The refresh now gives two pages while index 2 was shown; the rebuilt dots must light dot
        // 0, and a later page change must move the light.
        pull.onRefreshBegin(pull);
        idle();
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        banner.setCurrentItem(1);
        assertFalse(dots.getChildAt(0).isSelected());
        assertTrue(dots.getChildAt(1).isSelected());
    }

    @Test
    public void emptyTabSaysSo() {
        server.state.data.remove("tasks");
        server.state.data.remove("taskBanners");
        View tab = tab(1, R.id.rb_main_content_task);
        assertEquals("暂无数据~", text(tab, R.id.tv_base_empty));
    }

    @Test
    public void failedFirstPageShowsErrorViewThatRetries() {
        // The handler throws for every call to this path, so the first load fails and the
        // exception view shows the network timeout text.
        server.register("/api/artTaskController/taskHomePage", (body, st) -> {
            throw new IllegalStateException("down");
        });
        View tab = tab(1, R.id.rb_main_content_task);
        View error = tab.findViewById(R.id.cev_base_exception);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(main.getString(R.string.string_netconnect_timeout),
                text(error, R.id.tv_commonexception_text));
        // reset() comes before the tap, so the retry that the error view starts gets the normal
        // reply, which hides the view and fills the list.
        server.reset();
        click(error);
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(texts(tab, R.id.tv_task_title).contains("夏日穿搭图文"));
    }
}
