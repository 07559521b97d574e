/*
 * Checks the H5 post detail screen, and once the list-based detail screen, against the stub
 * server. The tests cover opening a post, following through a login detour, unfollowing,
 * collecting, a failed load with retry, and a new intent loading another post. open reaches the
 * screen the way the home feed does, through an event on CenterBus, and the comment tests reuse
 * it. A BusEvents listener sits on the app's bus for each test, so lastEvent can show which cancel
 * events the screen posted. Results are read from selected states and toasts as well as from the
 * server's follow and collection data.
 */
package com.dalsaza.whds.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.model.loginandregist.LoginActivity;
import com.dalsaza.whds.model.post.activities.PostDetailActivity;
import com.dalsaza.whds.model.post.activities.PostDetailH5Activity;
import com.google.gson.JsonObject;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.postaction.PostActionEvent;
import stubserver.State;
import stubserver.StubServer;

/** The H5 post detail (issue 6): opening a post, following, collecting. */
public class PostDetailTest extends AppTestCase {

    /** Opens the post as the home feed does (PostActionEvent "open_post_detail" on CenterBus). */
    static PostDetailH5Activity open(String postId) {
        // A bare Activity is the context the event carries; follow then takes the
        // PostDetailH5Activity it started.
        Activity feed = start(Activity.class, null);
        CenterBus.getInstance().post(new PostActionEvent(feed, "open_post_detail").setPostId(postId));
        return follow(feed, PostDetailH5Activity.class);
    }

    /** The app's Otto events posted during the test (Otto finds @Subscribe in the listener's own class only). */
    static class BusEvents {
        /**
         * Grows for the whole test and is only read by lastEvent.
         */
        final List<OttoEventEntity> events = new ArrayList<>();

        @Subscribe
        public void onBusEvent(OttoEventEntity event) {
            events.add(event);
        }
    }

    final BusEvents busEvents = new BusEvents();

    @Before
    public void listenOnBus() {
        EventBusHelper.register(busEvents);
    }

    @After
    public void stopListening() {
        EventBusHelper.unregister(busEvents);
    }

    /** The data of the last bus event of that type, or null. */
    Object lastEvent(OttoEventType type) {
        // Each match overwrites data, so the latest event of that type wins; null when none was
        // posted.
        Object data = null;
        for (OttoEventEntity e : busEvents.events) {
            if (e.getType() == type) {
                data = e.getDatas();
            }
        }
        return data;
    }

    @Test
    public void openPostShowsAuthorStatesAndPage() {
        login("U1002");
        PostDetailH5Activity detail = open("P001");
        assertEquals("小林", text(detail, R.id.tv_post_detail_sender_name));
        // For U1002 the stub state has the author followed and the post collected, so both buttons
        // start selected.
        assertTrue(detail.findViewById(R.id.tv_post_detail_attention).isSelected());
        assertTrue(detail.findViewById(R.id.btn_post_detail_save).isSelected());
        assertEquals("12", text(detail, R.id.tv_post_detail_comment_count));
        WebView page = (WebView) detail.findViewById(R.id.webview_post_detail);
        // The page URL is the server's base URL plus /files/post/ and the post id.
        assertEquals(server.baseUrl() + "/files/post/P001.html", shadowOf(page).getLastLoadedUrl());
        assertNotNull(shadowOf(page).getJavascriptInterface("notify"));
    }

    @Test
    public void followGoesThroughLoginThenUnfollowsAndFollows() {
        PostDetailH5Activity detail = open("P002");
        View follow = detail.findViewById(R.id.tv_post_detail_attention);
        assertFalse(follow.isSelected());
        // With no one logged in, the follow tap leads to LoginActivity instead of following.
        click(follow);
        LoginActivity login = follow(detail, LoginActivity.class);
        type(login, R.id.et_login_phone, "13800000001");
        click(login, R.id.tv_login_getverify);
        // The code is read from the server state for that phone, so it exists only after the
        // get-code tap above.
        type(login, R.id.et_login_code, server.state.lastCode("13800000001"));
        click(login, R.id.tv_login_submit);
        assertTrue(login.isFinishing());
        // Destroying the finished login lets the detail screen come back, and idle runs the reload
        // it posts.
        controller(login).destroy(); // as the system does after finish()
        idle();
        // back on the post, reloaded for U1001, who follows its author U1003
        assertTrue(follow.isSelected());

        click(follow);
        assertEquals("取消关注", latestToast());
        assertFalse(follow.isSelected());
        assertFalse(follows("U1001", "U1003"));
        // The unfollow event carries the author's user code.
        assertEquals("U1003", lastEvent(OttoEventType.CANCLE_MARKATTENTION));
        click(follow);
        assertEquals("已关注", latestToast());
        assertTrue(follow.isSelected());
        assertTrue(follows("U1001", "U1003"));
    }

    @Test
    public void unfollowAndUncollectAnsweredTogetherBothReachTheBus() {
        login("U1002");
        PostDetailH5Activity detail = open("P001");
        // both taps before either reply arrives
        detail.findViewById(R.id.tv_post_detail_attention).performClick();
        detail.findViewById(R.id.btn_post_detail_save).performClick();
        settle();
        // U1001 is P001's author, as ownPostHidesFollow shows.
        assertEquals("U1001", lastEvent(OttoEventType.CANCLE_MARKATTENTION));
        assertEquals("P001", lastEvent(OttoEventType.CANCLE_COLLECTION));
    }

    @Test
    public void ownPostHidesFollow() {
        login("U1001");
        PostDetailH5Activity detail = open("P001");
        // INVISIBLE rather than GONE, so the button still takes up its space in the layout.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_post_detail_attention).getVisibility());
    }

    @Test
    public void collectAndUncollect() {
        login("U1001");
        PostDetailH5Activity detail = open("P001");
        View save = detail.findViewById(R.id.btn_post_detail_save);
        assertFalse(save.isSelected());
        click(save);
        assertEquals("已收藏", latestToast());
        assertTrue(save.isSelected());
        // The stored collection entry has selectedType "0".
        assertTrue(server.state.list("collections").toString().contains("{\"userCode\":\"U1001\",\"collectionID\":\"P001\",\"selectedType\":\"0\"}"));
        click(save);
        assertEquals("取消收藏", latestToast());
        assertFalse(save.isSelected());
        assertFalse(server.state.list("collections").toString().contains("\"U1001\",\"collectionID\":\"P001\""));
        assertEquals("P001", lastEvent(OttoEventType.CANCLE_COLLECTION));
    }

    @Test
    public void failedLoadOffersRetry() {
        // Any status the app does not accept makes the load fail and shows the exception view;
        // server.reset restores the normal handlers before the retry.
        server.register("/api/artContentController/getWebPostDetial", (body, st) -> {
            JsonObject broken = new JsonObject();
            broken.addProperty("status", "?");
            return broken;
        });
        PostDetailH5Activity detail = open("P002");
        View error = detail.findViewById(R.id.tv_commonexception_text);
        assertEquals("网络连接超时，点击重试", ((TextView) error).getText().toString());
        server.reset();
        // The text view sits inside the CommonExceptionView, and that outer view takes the retry
        // tap, so the loop climbs the parents to it.
        while (!(error instanceof CommonExceptionView)) {
            error = (View) error.getParent();
        }
        click(error);
        assertEquals("木子", text(detail, R.id.tv_post_detail_sender_name));
    }

    @Test
    public void anotherPostArrivingOnTopReloads() {
        PostDetailH5Activity detail = open("P001");
        // singleTop: opening another post while this one is on top hands the intent to it
        controller(detail).newIntent(new Intent(detail, PostDetailH5Activity.class).putExtra("post_id", "P002"));
        idle();
        assertEquals("木子", text(detail, R.id.tv_post_detail_sender_name));
        WebView page = (WebView) detail.findViewById(R.id.webview_post_detail);
        assertEquals(server.baseUrl() + "/files/post/P002.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void anotherPostOnTheListScreenListsItsCommentsFromTheFirst() {
        // The list screen's endpoint replies with only the title and postUserInfo.
        server.register("/api/artContentController/getPostDetial", (body, st) -> {
            JsonObject post = st.find("posts", "postID", State.str(body, "postID"));
            JsonObject r = StubServer.ok();
            r.addProperty("title", State.str(post, "title"));
            r.add("postUserInfo", st.person(State.str(post, "userCode")));
            return r;
        });
        PostDetailActivity detail = start(PostDetailActivity.class, new Intent().putExtra("post_id", "P001"));
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.rl_post_detail);
        scrollToEnd(list);                                         // both pages of P001's 12 comments
        // 3 fixed rows + 12 comments + 1 footer = 16 items.
        assertEquals(3 + 12 + 1, list.getAdapter().getItemCount()); // head, goods, counts, comments, end footer

        controller(detail).newIntent(new Intent(detail, PostDetailActivity.class).putExtra("post_id", "P002"));
        settle();
        // 3 + 1 + 1 = 5: the comments start again from P002's first page instead of being added to
        // P001's.
        assertEquals(3 + 1 + 1, list.getAdapter().getItemCount());  // P002's one comment
        assertEquals("防晒很重要", text(row(list, 3), R.id.tv_conmment_content));
    }
}
