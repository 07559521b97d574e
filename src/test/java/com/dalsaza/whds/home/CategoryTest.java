/*
 * Drives the discover-category screen against the stub server and checks its two tabs: the
 * category pager, whose pages each list one category's posts, and the attention list of posts by
 * followed users. open() starts the activity and stores it in the field that page() reads, so
 * open() must run before any page lookup. Tests edit server.state or register a failing handler
 * before opening, so the first load already sees the change. allPosts() rewrites one field on
 * every stored post to steer which list the posts land in.
 */
package com.dalsaza.whds.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.R;
import com.dalsaza.whds.model.discover.activities.DiscoverCategoryActivity;
import com.dalsaza.whds.model.discover.fragments.AttentionFragment;
import com.dalsaza.whds.model.discover.fragments.CategorysFragmnet;
import com.google.gson.JsonElement;

import org.junit.Test;

/** Jobs 3 and 4: DiscoverCategoryActivity, its categories tab and its attention tab. */
public class CategoryTest extends AppTestCase {

    /**
     * Set only by open(); page() dereferences it, so it stays null until a test opens the screen.
     */
    private DiscoverCategoryActivity activity;

    private DiscoverCategoryActivity open() {
        return activity = start(DiscoverCategoryActivity.class, new Intent());
    }

    /** The page fragment of category tab i (FragmentPagerAdapter's tag). */
    private Fragment page(int i) {
        Fragment categories = activity.getSupportFragmentManager().findFragmentByTag(CategorysFragmnet.class.getName());
        // The pager sits inside the categories fragment, so its pages live in that fragment's
        // child manager and not in the activity's. A page the pager has not created yet comes back
        // null, and the list() call after it then fails.
        return categories.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
    }

    private static RecyclerView list(Fragment f, int id) {
        // Works only once the fragment's view exists; the cast assumes the id names a
        // RecyclerView.
        return (RecyclerView) f.getView().findViewById(id);
    }

    private void allPosts(String field, String value) {
        // The Gson elements are the server's own stored objects, so the edit changes what later
        // requests return without re-adding anything.
        for (JsonElement p : server.state.list("posts")) {
            p.getAsJsonObject().addProperty(field, value);
        }
    }

    @Test
    public void oneTabPerCategoryEachListingItsPosts() {
        DiscoverCategoryActivity activity = open();
        // The indicator's first child holds one view per category, so its child count is the tab
        // count and child 1 is the second category's tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("美妆", ((TextView) tabs.getChildAt(1)).getText().toString());
        RecyclerView first = list(page(0), R.id.rl_discover_category_item);
        assertEquals(4, first.getAdapter().getItemCount());
        assertEquals("通勤衬衫搭配", text(row(first, 1), R.id.tv_recommend_post_title));

        // Tapping the tab moves the pager to page 1, which is what makes page(1) exist for the
        // lookup below.
        click(tabs.getChildAt(1));
        RecyclerView second = list(page(1), R.id.rl_discover_category_item);
        assertEquals("夏日防晒清单", text(row(second, 0), R.id.tv_recommend_post_title));
        assertEquals("# 美妆", text(row(second, 0), R.id.tv_post_lable));
    }

    @Test
    public void categoryPageLoadsMoreAndRefreshes() {
        // With every post in the first category, that page has more than one page of posts: 10
        // plus the loading row at first, then 12 once scrolling to the end asks for the rest.
        allPosts("postTypeID", "C01");
        open();
        RecyclerView list = list(page(0), R.id.rl_discover_category_item);
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());

        // The title is changed on the server after the first load, so seeing it at row 0 proves
        // the refresh fetched page 0 again. The count of 11 shows that the reloaded page replaced
        // the 12 rows instead of adding to them.
        server.state.list("posts").get(0).getAsJsonObject().addProperty("title", "改过的标题");
        list.scrollToPosition(0);
        ((SwipeRefreshLayout.OnRefreshListener) page(0)).onRefresh(); // what the pull calls
        // Lets the refresh's request and the adapter update finish before the asserts.
        settle();
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        assertEquals("改过的标题", text(row(list, 0), R.id.tv_recommend_post_title));
    }

    @Test
    public void attentionTabListsFollowedUsersPostsAndLoadsTheNextPage() {
        // Attention posts come from the users the logged-in user follows, so a login is needed
        // before opening.
        login("U1001");
        DiscoverCategoryActivity activity = open();
        // The radio button shows the attention fragment, which is then found by its class-name
        // tag.
        click(activity, R.id.rb_attention);
        Fragment attention = activity.getSupportFragmentManager().findFragmentByTag(AttentionFragment.class.getName());
        RecyclerView list = list(attention, R.id.rl_discover_attention);
        assertEquals(6, list.getAdapter().getItemCount());         // U1001 follows U1003 and U1004
        assertEquals("小户型收纳", text(row(list, 1), R.id.tv_recommend_post_title));

        // Making every post belong to a followed user gives the attention list two pages. After
        // the refresh, scrolling must end with 12 rows and the expected post at row 11; a repeated
        // page 0 would not put that post there.
        allPosts("userCode", "U1003");
        ((SwipeRefreshLayout.OnRefreshListener) attention).onRefresh();
        settle();
        scrollToEnd(list);                                         // page 1, not page 0 again
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("极简书桌", text(row(list, 11), R.id.tv_recommend_post_title));
    }

    @Test
    public void failedCategoriesShowErrorViewWhoseTapReloads() {
        // Every request to the categories endpoint now throws, so the first load fails and the
        // error view must be visible.
        server.register("/api/artContentController/getPostListOfDiscover", (body, st) -> {
            throw new IllegalStateException("server down");
        });
        DiscoverCategoryActivity activity = open();
        Fragment categories = activity.getSupportFragmentManager().findFragmentByTag(CategorysFragmnet.class.getName());
        View error = categories.getView().findViewById(R.id.cev_base_exception);
        assertEquals(View.VISIBLE, error.getVisibility());

        // After server.reset() the same request succeeds, and the tap on the error view must
        // reload both the tabs and the first page: the error view hidden, 3 tabs and 4 posts.
        server.reset();
        click(error);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(3, ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0)).getChildCount());
        assertEquals(4, list(page(0), R.id.rl_discover_category_item).getAdapter().getItemCount());
    }
}
