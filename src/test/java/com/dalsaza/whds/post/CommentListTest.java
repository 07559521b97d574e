/*
 * Checks a post's comment list against the stub server: the first page and loading the next,
 * sending a comment, replying to one user, and the empty case. It reads both the RecyclerView's
 * rows and the comments the server stored. openComments fills list, rows and input, which every
 * helper uses, so it must run first. keyboard imitates the soft keyboard by changing the root
 * layout's height, the change the screen reacts to.
 */
package com.dalsaza.whds.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.R;
import com.dalsaza.whds.model.post.activities.CommentListActivity;
import com.dalsaza.whds.model.post.activities.PostDetailH5Activity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;

import stubserver.State;

/** The comment list of a post (issue 6): paging, commenting, replying. */
public class CommentListTest extends AppTestCase {

    CommentListActivity list;
    RecyclerView rows;
    EditText input;

    /** Opens the comments from the post's comment button. */
    void openComments(String postId) {
        PostDetailH5Activity detail = PostDetailTest.open(postId);
        click(detail, R.id.btn_post_detail_comment);
        list = follow(detail, CommentListActivity.class);
        rows = (RecyclerView) list.findViewById(R.id.rv_comment_list);
        input = (EditText) list.findViewById(R.id.et_commentview_input);
    }

    /** The system's part: the keyboard shrinks (opens) or restores (closes) the root layout. */
    void keyboard(boolean open) {
        // Lets 300 ms of main-looper time pass first, so delayed work from the previous tap has
        // run before the layout changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View root = list.findViewById(R.id.rl_rootview);
        // Lowering the bottom by 400 px reads as the keyboard opening and adding it back as
        // closing, so calls must be paired in that order.
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom() + (open ? -400 : 400));
    }

    String row(int position, int id) {
        return text(row(rows, position), id);
    }

    JsonObject lastComment() {
        // The newest stored comment is taken to be the last element of the list.
        return server.state.list("comments").get(server.state.list("comments").size() - 1).getAsJsonObject();
    }

    @Test
    public void pagesCommentsAndSendsOne() {
        login("U1002");
        openComments("P001");
        assertEquals("回复 (12条)", list.getCenterView().getText().toString());
        assertEquals(11, rows.getAdapter().getItemCount()); // a page of 10 and the loading footer
        assertEquals("颜色真好", row(8, R.id.tv_conmment_content));
        // Scrolling onto the footer at position 10 loads the second page: 12 comments plus the
        // footer make 13 items.
        rows.scrollToPosition(10);
        idle();
        assertEquals(12 + 1, rows.getAdapter().getItemCount());
        assertEquals("回复 阿杰：谢谢喜欢", row(11, R.id.tv_conmment_content));

        click(list.getCustomTitleBar().getRightView());
        keyboard(true);
        assertEquals(View.VISIBLE, list.findViewById(R.id.cv_comment_layer).getVisibility());
        assertEquals("请输入回复内容", input.getHint().toString());
        click(list, R.id.tv_commentview_send);
        assertEquals("回复内容不能为空!", latestToast());
        input.setText("有意思");
        click(list, R.id.tv_commentview_send);
        assertEquals("回复成功!", latestToast());
        assertEquals("", input.getText().toString());
        // The sent comment shows at position 12, after the 12 already loaded.
        assertEquals("有意思", row(12, R.id.tv_conmment_content));
        assertEquals("U1002", State.str(lastComment(), "senderCode"));
        assertEquals("dzsd4029100100110001", State.str(lastComment(), "isCommentPost"));
        // The reopened post counts 13 comments, one more than the 12 before.
        assertEquals("13", text(PostDetailTest.open("P001"), R.id.tv_post_detail_comment_count));
    }

    @Test
    public void replyGoesToTheUserOnceThenToThePost() {
        login("U1002");
        openComments("P001");
        // Row 1's sender is U1003, the receiverCode checked below.
        click(row(rows, 1)); // 木子: 求链接
        assertEquals("回复 木子", input.getHint().toString());
        keyboard(true);
        input.setText("在主页");
        click(list, R.id.tv_commentview_send);
        assertEquals("回复成功!", latestToast());
        assertEquals("U1003", State.str(lastComment(), "receiverCode"));
        // The reply appears at position 10, straight after the first page's 10 rows.
        assertEquals("回复 木子：在主页", row(10, R.id.tv_conmment_content));
        keyboard(false);

        // The title bar's right button starts a comment on the post, so the reply target from the
        // row tap is dropped and the next stored comment has no receiverCode.
        click(list.getCustomTitleBar().getRightView());
        keyboard(true);
        input.setText("再来一条");
        click(list, R.id.tv_commentview_send);
        assertFalse(lastComment().has("receiverCode"));
    }

    @Test
    public void cannotReplyToSelf() {
        login("U1003");
        openComments("P001");
        // As U1003, the row's own sender, the tap is refused with a toast.
        click(row(rows, 1));
        assertEquals("不能回复自己!", latestToast());
    }

    @Test
    public void noCommentsShowsEmptyText() {
        openComments("P003");
        assertEquals("回复", list.getCenterView().getText().toString());
        assertTrue(text(list, R.id.tv_commonexception_text).contains("暂无回复"));
    }
}
