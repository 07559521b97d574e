/*
 * Drives one post share from start to finish. A logged-in user opens post P002 through the event
 * bus with the guide flag set, taps share and picks the first board entry. The test then checks
 * three things: what the share API recorded, the share record and count on the test server, and
 * the congratulation dialog that follows.
 */
package com.dalsaza.whds.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.R;
import com.dalsaza.whds.model.post.activities.PostDetailH5Activity;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.postaction.PostActionEvent;

/** Sharing a post (issue 6): the board, the UMeng stand-in, the share record on the server. */
public class ShareTest extends AppTestCase {

    @Test
    public void shareToWeChatIsRecordedAndCongratulatesTheSeller() {
        login("U1001");
        // UMShareAPI.SHARED is a static list that outlives a single test, so it is emptied first;
        // otherwise get(0) below could read an earlier test's share.
        UMShareAPI.SHARED.clear();
        // a sales task's post opens with the guide flag (PostActionEvent.setShowGuide)
        Activity task = start(Activity.class, null);
        // The post id and the guide flag must both be set before the event is posted, because
        // posting is what opens the detail.
        PostActionEvent event = new PostActionEvent(task, "open_post_detail").setPostId("P002");
        event.setShowGuide(true);
        CenterBus.getInstance().post(event);
        // follow hands back the PostDetailH5Activity that the posted event started from task.
        PostDetailH5Activity detail = follow(task, PostDetailH5Activity.class);
        ArrayList<View> know = new ArrayList<>();                 // the share guide's button: white text, no white fill
        detail.getWindow().getDecorView().findViewsWithText(know, "知道了", View.FIND_VIEWS_WITH_TEXT);
        // getColor returning null means no fill colour was set on the button's background.
        // know.get(0) throws if no view shows that text.
        assertNull(((GradientDrawable) know.get(0).getBackground()).getColor());

        click(detail, R.id.btn_post_detail_share);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The first item must be WeChat, since clickOnItem(0) picks by position and would
        // otherwise share to another platform.
        assertEquals("微信", board.getListView().getAdapter().getItem(0));
        shadowOf(board).clickOnItem(0);
        idle();

        SocializeEntity shared = UMShareAPI.SHARED.get(0);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        assertEquals("夏日防晒清单", shared.title);
        // The expected URL is built from server.baseUrl(), so the check holds whatever address the
        // test server runs on.
        assertEquals(server.baseUrl() + "/files/post/P002.html", shared.targetUrl);
        JsonObject record = server.state.list("shares").get(0).getAsJsonObject();
        assertEquals("P002", record.get("postId").getAsString());
        // One share leads to a count of 2, so the seeded P002 must start at 1.
        assertEquals(2, server.state.find("posts", "postID", "P002").get("shareCount").getAsInt());
        // The latest dialog has to be the one shown after the share, not the board itself, which
        // is why this read comes after idle().
        Dialog guide = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您", text(guide, R.id.tv_guide_dialog_title));
    }
}
