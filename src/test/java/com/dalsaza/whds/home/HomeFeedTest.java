/*
 * Exercises the home tab of the main screen against the stub server. It covers the first page of
 * posts with a loading footer, paging at the end of the list, pull to refresh, and the empty,
 * offline and failed states. openHomeTab() starts MainActivity, switches to the home tab and
 * stores the tab's root view and its list in fields that pullToRefresh() and the asserts read, so
 * it must run first. Server edits made before it shape the first load; edits made after it shape
 * the next refresh.
 */
package com.dalsaza.whds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.MainActivity;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.model.firstpage.fragments.FragmentFactory;
import com.dalsaza.whds.model.post.activities.PostDetailH5Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 1: MainActivity's home tab (FragmentFactory index 2). */
public class HomeFeedTest extends AppTestCase {

    /**
     * Set by openHomeTab(); the view and list belong to the fragment that FragmentFactory keeps at
     * index 2.
     */
    private MainActivity main;
    private View home;
    private RecyclerView list;

    private void openHomeTab() {
        main = start(MainActivity.class, null);
        main.findViewById(R.id.rb_main_home).performClick();
        // The fragment's view exists only after the tab click has shown it.
        home = FragmentFactory.getFragment(2).getView();
        list = (RecyclerView) home.findViewById(R.id.rl_homefragment_main);
        // Lets the first page's request finish and the list lay out before any row is read.
        settle();
    }

    @Test
    public void listsPostsPagesToTheEndAndOpensATappedPost() {
        openHomeTab();
        assertEquals(10, list.getAdapter().getItemCount() - 1);    // page 0 and the loading footer
        assertEquals("白T的十种穿法", text(row(list, 0), R.id.tv_home_post_title));
        assertEquals("纯棉白T恤", text(row(list, 0), R.id.tv_home_goods_title));
        // Row 1's post has no goods, so its goods block is gone, while row 0 shows the goods
        // title.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ll_home_goods).getVisibility());

        scrollToEnd(list);                                         // asks page 1: the last two, no more
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("极简书桌", text(row(list, 11), R.id.tv_home_post_title));

        // After scrollToEnd, row 1 is off screen; scrolling back and settling lays it out again
        // before it is clicked.
        list.scrollToPosition(1);
        settle();
        row(list, 1).performClick();
        Intent started = nextIntent(main, PostDetailH5Activity.class);
        assertEquals("P002", started.getStringExtra("post_id"));
    }

    /** A pull at the top of the list, as ultra-ptr calls it on release. */
    private void pullToRefresh() {
        // The list is moved to the top first, and settle then lets the reload's request and the
        // list update finish.
        list.scrollToPosition(0);
        RefreshLay refresh = (RefreshLay) home.findViewById(R.id.srl_homefragment_refresh);
        refresh.onRefreshBegin(refresh);
        settle();
    }

    @Test
    public void pullToRefreshReloadsPageZeroNewestFirst() {
        openHomeTab();
        scrollToEnd(list);
        // The copy of a stored post gets a new id, a new title and the current time, so it is the
        // newest post although it is stored last. Newest-first ordering must therefore put it at
        // row 0.
        JsonObject post = server.state.list("posts").get(2).getAsJsonObject().deepCopy();
        post.addProperty("postID", "P100");
        post.addProperty("title", "新帖");
        post.addProperty("postTime", System.currentTimeMillis());
        server.state.list("posts").add(post);                     // stored last, posted last

        pullToRefresh();
        assertEquals(11, list.getAdapter().getItemCount());        // page 0 again, not appended
        assertEquals("新帖", text(row(list, 0), R.id.tv_home_post_title));
    }

    @Test
    public void emptyAnswerCoversTheRowsUntilPostsComeBack() {
        openHomeTab();
        // The original list is kept so it can be put back; the empty array replaces it only in the
        // stored data.
        JsonArray posts = server.state.list("posts");
        server.state.data.add("posts", new JsonArray());
        pullToRefresh();
        View empty = home.findViewById(R.id.tv_base_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无数据~", text(home, R.id.tv_base_empty));
        assertNotNull(empty.getBackground());                     // drawn over the old rows, not through

        // Restoring the list and pulling again must hide the empty view.
        server.state.data.add("posts", posts);
        pullToRefresh();
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void offlineShowsNoNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadow reports no active network, so the screen must show the no-network
        // text instead of rows.
        shadowOf(cm).setActiveNetworkInfo(null);
        openHomeTab();
        assertEquals(View.VISIBLE, home.findViewById(R.id.cev_base_exception).getVisibility());
        assertEquals("网络连接不可用，请检查网络", text(home, R.id.tv_commonexception_text));
    }

    @Test
    public void failedFirstPageShowsErrorViewWhoseTapReloads() {
        // Every home page request now throws, so the first load fails and shows the timeout text.
        // After server.reset(), the tap on the error view reloads page 0: 10 posts and the footer.
        server.register("/api/artContentController/getHomePageInfo", (body, st) -> {
            throw new IllegalStateException("server down");
        });
        openHomeTab();
        View error = home.findViewById(R.id.cev_base_exception);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("网络连接超时，点击重试", text(home, R.id.tv_commonexception_text));

        server.reset();
        click(error);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
