/*
 * Exercises the social screens reached from the user center: fan and follow lists, another user's
 * page with its follow button, collections, and notification messages. Each test logs in and seeds
 * or edits server.state, or replaces an endpoint with server.register. It then opens the activity
 * with the user ID or user info that the screen reads from its intent. It checks row texts,
 * adapter counts and the extras of the next started intent. Swipe menus are driven with raw touch
 * events, and settle is called after actions that reach the server before lists or follow rows are
 * read again.
 */
package com.dalsaza.whds.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalsaza.whds.AppApplication;
import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.common.view.refreshview.RefreshLay;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.model.account.AttentionActivity;
import com.dalsaza.whds.model.account.FansActivity;
import com.dalsaza.whds.model.account.MyCollectionsActivity;
import com.dalsaza.whds.model.account.MyNotifactionActivity;
import com.dalsaza.whds.model.account.PersonalInfoActivity;
import com.dalsaza.whds.model.post.activities.PostDetailH5Activity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Jobs 6 and 7: fans and follows, a user's page, collections and messages. */
public class SocialTest extends AppTestCase {

    /**
     * Passes the user whose list is shown under the userID extra, so the same screen shows another
     * user's list by changing only this value.
     */
    private static <T extends Activity> T open(Class<T> cls, String userId) {
        return start(cls, new Intent(AppApplication.context, cls).putExtra("userID", userId));
    }

    /** Drags the row to the left as a finger would; if its menu opened, taps the menu's first item. */
    static boolean swipeAndTapMenu(ListView list, int row) {
        // getChildAt counts only the visible children, so the adapter row becomes a child index by
        // subtracting the first visible position.
        ViewGroup layout = (ViewGroup) list.getChildAt(row - list.getFirstVisiblePosition());
        // The drag starts at the row's vertical centre, one pixel inside the list's right edge,
        // and moves left first by 40 px and then all the way to x = 1.
        float y = layout.getTop() + layout.getHeight() / 2f;
        float x = list.getWidth() - 1;
        // All four events share the down time t, with event times 10 ms apart, so the list reads
        // them as one gesture.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x - 40, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 1, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 1, y, 0));
        // A row whose menu opened is left scrolled horizontally, so a positive scrollX is how an
        // open menu is detected.
        boolean open = layout.getScrollX() > 0;
        // The menu is the row's second child; the item tapped is that menu's first child.
        if (open) {
            ((ViewGroup) layout.getChildAt(1)).getChildAt(0).performClick();
        }
        return open;
    }

    /**
     * Reads which post the screen asked PostDetailH5Activity to show, from the post_id extra of
     * the next started intent.
     */
    private static String postOpened(Activity from) {
        Intent intent = nextIntent(from, PostDetailH5Activity.class);
        return intent.getStringExtra("post_id");
    }

    @Test
    public void fansArePagedAndARowOpensThatUsersPage() {
        login("U1001");
        // Eleven copies of U1002, with codes F0 to F10, each get a follow row towards U1001; added
        // to the existing fans they make the 14 that need a second page of 10.
        for (int i = 0; i < 11; i++) {
            JsonObject fan = user("U1002").deepCopy();
            fan.addProperty("userCode", "F" + i);
            server.state.list("users").add(fan);
            JsonObject follow = new JsonObject();
            follow.addProperty("fansCode", "F" + i);
            follow.addProperty("userCode", "U1001");
            server.state.list("follows").add(follow);
        }
        FansActivity fans = open(FansActivity.class, "U1001");
        RecyclerView list = fans.findViewById(R.id.rv_activitfans_mainview);
        assertEquals("阿杰", text(row(list, 0), R.id.tv_itemfans_username));
        scrollToEnd(list);
        assertEquals(14, list.getAdapter().getItemCount()); // pages of 10: all 14 fans, no footer left

        // The intent carries U1002, not an F code, so the first row is the original fan rather
        // than one of its same-named copies.
        row(list, 0).performClick();
        Intent personal = nextIntent(fans, PersonalInfoActivity.class);
        assertEquals("U1002", ((ArtUserInfo) personal.getSerializableExtra("userinfo")).getUserCode());
    }

    @Test
    public void ownFollowsAreUnfollowedBySwipeOthersCannotBe() {
        login("U1001");
        // On U1002's follow list, viewed by U1001, the drag leaves the first row closed, so no
        // menu item is tapped.
        ListView others = open(AttentionActivity.class, "U1002").findViewById(R.id.smlv_attentionactivity_mainview);
        assertEquals(3, others.getAdapter().getCount()); // 2 users and the end footer
        assertFalse(swipeAndTapMenu(others, 0));

        AttentionActivity mine = open(AttentionActivity.class, "U1001");
        ListView own = mine.findViewById(R.id.smlv_attentionactivity_mainview);
        assertEquals(3, own.getAdapter().getCount());
        // On the user's own list the swipe opens the menu and its item unfollows; settle lets the
        // reply arrive before the count drops from 3 to 2.
        assertTrue(swipeAndTapMenu(own, 0));
        settle();
        assertEquals(2, own.getAdapter().getCount());
        // The server's follow rows are checked directly: U1003 goes with the first swipe and U1004
        // with the second, since the list moves up.
        assertFalse(follows("U1001", "U1003"));
        assertTrue(swipeAndTapMenu(own, 0));
        settle();
        assertFalse(follows("U1001", "U1004"));
        // With both follows removed, the list shows its empty-state text instead of rows.
        assertEquals("你没有关注任何人", ((CommonExceptionView) mine.findViewById(R.id.cev_attention_exception))
                .getExceptionTextView().getText().toString());
    }

    @Test
    public void personalPageListsPostsAndFollowsAndUnfollows() {
        login("U1001");
        // The page's user info is the server's own userInfo JSON for U1003, parsed with Gson into
        // ArtUserInfo.
        ArtUserInfo muzi = new Gson().fromJson(server.state.userInfo(user("U1003")), ArtUserInfo.class);
        PersonalInfoActivity page = start(PersonalInfoActivity.class,
                new Intent(AppApplication.context, PersonalInfoActivity.class).putExtra("userinfo", muzi));
        RecyclerView posts = page.findViewById(R.id.rv_activityotherpersonal_mainview);
        assertEquals("木子", text(page, R.id.tv_itemuserinfo_username));
        // U1001 already follows U1003 in the server state, so the button starts as 取消关注.
        assertEquals("取消关注", text(page, R.id.tv_itemuserinfo_markattention));
        assertEquals("夏日防晒清单", text(row(posts, 1), R.id.tv_itemcollection_posttittle));
        assertEquals(5, posts.getAdapter().getItemCount()); // header, 3 posts, end footer

        // Each click flips both the label and the server's follow row, so two clicks return to the
        // starting state.
        click(page, R.id.tv_itemuserinfo_markattention);
        assertEquals("关注Ta", text(page, R.id.tv_itemuserinfo_markattention));
        assertFalse(follows("U1001", "U1003"));
        click(page, R.id.tv_itemuserinfo_markattention);
        assertEquals("取消关注", text(page, R.id.tv_itemuserinfo_markattention));
        assertTrue(follows("U1001", "U1003"));

        // Adapter position 1 is the first post, after the header, and it opens P002.
        row(posts, 1).performClick();
        assertEquals("P002", postOpened(page));
    }

    @Test
    public void failedFollowLeavesTheButtonUsable() {
        login("U1001");
        // The follow endpoint now answers null, so the follow request gets no usable reply.
        server.register("/api/artUserController/operationOfMarkAttention", (body, st) -> null);
        ArtUserInfo ajie = new Gson().fromJson(server.state.userInfo(user("U1002")), ArtUserInfo.class);
        PersonalInfoActivity page = start(PersonalInfoActivity.class,
                new Intent(AppApplication.context, PersonalInfoActivity.class).putExtra("userinfo", ajie));
        View button = page.findViewById(R.id.tv_itemuserinfo_markattention);
        assertEquals("关注Ta", text(page, R.id.tv_itemuserinfo_markattention));
        click(button);
        // After the failed request the button is enabled again and still reads 关注Ta, so it can be
        // tapped again.
        assertTrue(button.isEnabled());
        assertEquals("关注Ta", text(page, R.id.tv_itemuserinfo_markattention));
    }

    @Test
    public void collectionsAndMessagesListAndOpenTheirPosts() {
        login("U1001");
        MyCollectionsActivity likes = start(MyCollectionsActivity.class, null);
        RecyclerView list = likes.findViewById(R.id.rv_collectionpostlist_mainview);
        // Collections are listed in the server's order; the second row opens its own post, P005.
        assertEquals("小户型收纳", text(row(list, 0), R.id.tv_itemcollection_posttittle));
        assertEquals("香薰蜡烛怎么选", text(row(list, 1), R.id.tv_itemcollection_posttittle));
        row(list, 1).performClick();
        assertEquals("P005", postOpened(likes));

        MyNotifactionActivity messages = start(MyNotifactionActivity.class, null);
        RecyclerView rows = messages.findViewById(R.id.rv_notifactionlist_mainview);
        assertEquals("系统消息1", text(row(rows, 0), R.id.tv_itemnotifaction_notifactiontittle));
        // Scrolling to the end loads the messages past the first page.
        scrollToEnd(rows);
        assertEquals(12, rows.getAdapter().getItemCount()); // 11 and "没有更多了"
        row(rows, 0).performClick();
        assertEquals("P001", postOpened(messages));

        // U1003 has no collections in the server state, so the screen shows its empty-state text.
        login("U1003");
        MyCollectionsActivity none = start(MyCollectionsActivity.class, null);
        assertEquals("你还没有找到喜欢的商品", ((CommonExceptionView) none.findViewById(R.id.cev_collectionactivity_exception))
                .getExceptionTextView().getText().toString());
    }

    @Test
    public void pullOnTheMessagesTimeoutViewStopsWhenTheRetryFailsToo() {
        login("U1001");
        // The message-count endpoint answers null, which leaves the messages screen on its timeout
        // view with the pull layout visible.
        server.register("/api/artUserController/getNotifactionMessageNum", (body, st) -> null);
        MyNotifactionActivity messages = start(MyNotifactionActivity.class, null);
        RefreshLay pull = messages.findViewById(R.id.srl_notifactionlist_evrefreshly);
        assertEquals(View.VISIBLE, pull.getVisibility());
        pull.autoRefresh(true, 0); // the pull, without the header's scroll animation
        assertTrue(pull.isRefreshing());
        settle();
        settle(); // the header stays for its 500 ms minimum, which can end after the first settle
        assertFalse(pull.isRefreshing());
    }
}
