package com.dalsaza.whds.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.model.loginandregist.LoginActivity;
import com.dalsaza.whds.model.post.activities.PostDetailH5Activity;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.State;

/** The H5 post detail (issue 6): opening a post, following, collecting. */
public class PostDetailTest extends PostTestCase {

    @Test
    public void openPostShowsAuthorStatesAndPage() {
        login("U1002");
        PostDetailH5Activity detail = open("P001");
        assertEquals("小林", text(detail, R.id.tv_post_detail_sender_name));
        assertTrue(detail.findViewById(R.id.tv_post_detail_attention).isSelected());
        assertTrue(detail.findViewById(R.id.btn_post_detail_save).isSelected());
        assertEquals("12", text(detail, R.id.tv_post_detail_comment_count));
        WebView page = (WebView) detail.findViewById(R.id.webview_post_detail);
        assertEquals(server.baseUrl() + "/files/post/P001.html", shadowOf(page).getLastLoadedUrl());
        assertNotNull(shadowOf(page).getJavascriptInterface("notify"));
    }

    boolean follows(String fans, String user) {
        return server.state.list("follows").toString().contains("{\"fansCode\":\"" + fans + "\",\"userCode\":\"" + user + "\"}");
    }

    @Test
    public void followGoesThroughLoginThenUnfollowsAndFollows() {
        PostDetailH5Activity detail = open("P002");
        View follow = detail.findViewById(R.id.tv_post_detail_attention);
        assertFalse(follow.isSelected());
        click(follow);
        Intent gate = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());

        LoginActivity login = start(LoginActivity.class, gate);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000001");
        click(login, R.id.tv_login_getverify);
        ((EditText) login.findViewById(R.id.et_login_code)).setText(server.state.lastCode("13800000001"));
        click(login, R.id.tv_login_submit);
        assertTrue(login.isFinishing());
        started.get(started.size() - 1).destroy(); // as the system does after finish()
        started.remove(started.size() - 1);
        idle();
        // back on the post, reloaded for U1001, who follows its author U1003
        assertTrue(follow.isSelected());

        click(follow);
        assertEquals("取消关注", latestToast());
        assertFalse(follow.isSelected());
        assertFalse(follows("U1001", "U1003"));
        assertEquals("U1003", lastEvent(OttoEventType.CANCLE_MARKATTENTION));
        click(follow);
        assertEquals("已关注", latestToast());
        assertTrue(follow.isSelected());
        assertTrue(follows("U1001", "U1003"));
    }

    @Test
    public void ownPostHidesFollow() {
        login("U1001");
        PostDetailH5Activity detail = open("P001");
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
        assertTrue(server.state.list("collections").toString().contains("{\"userCode\":\"U1001\",\"collectionID\":\"P001\",\"selectedType\":\"0\"}"));
        click(save);
        assertEquals("取消收藏", latestToast());
        assertFalse(save.isSelected());
        assertFalse(server.state.list("collections").toString().contains("\"U1001\",\"collectionID\":\"P001\""));
        assertEquals("P001", lastEvent(OttoEventType.CANCLE_COLLECTION));
    }

    @Test
    public void failedLoadOffersRetry() {
        server.register("/api/artContentController/getWebPostDetial", (body, st) -> {
            JsonObject broken = new JsonObject();
            broken.addProperty("status", "?");
            return broken;
        });
        PostDetailH5Activity detail = open("P002");
        View error = detail.findViewById(R.id.tv_commonexception_text);
        assertEquals("网络连接超时，点击重试", ((TextView) error).getText().toString());
        server.reset();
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
        started.get(0).newIntent(new Intent(detail, PostDetailH5Activity.class).putExtra("post_id", "P002"));
        idle();
        assertEquals("木子", text(detail, R.id.tv_post_detail_sender_name));
        WebView page = (WebView) detail.findViewById(R.id.webview_post_detail);
        assertEquals(server.baseUrl() + "/files/post/P002.html", shadowOf(page).getLastLoadedUrl());
    }
}
