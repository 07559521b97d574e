/*
 * Tests the product web page and its JavaScript bridge, the task list a product opens, and the
 * product content list with its paging. page() starts the web view activity with the URL the
 * product block would pass. send() calls the bridge object registered under "notify" directly and
 * returns the intent that call started. Seeded server data is read, and sometimes extended or
 * altered, before an activity starts, so such changes must come first.
 */
package com.dalsaza.whds.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.entity.ArtTask;
import com.dalsaza.whds.model.post.activities.PostDetailH5Activity;
import com.dalsaza.whds.model.task.activities.ProductDetailWebViewActivity;
import com.dalsaza.whds.model.task.activities.ProductTaskActivity;
import com.dalsaza.whds.model.task.activities.TaskDetailActivity;
import com.dalsaza.whds.model.task.activities.TaskListActivity;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;

import pay.JsBridge;

/** Jobs 5 and 6: the product page and its bridge, the product's content list. */
public class ProductTest extends TaskCase {

    /** The product page as the task detail's product block opens it (TaskPresenter: extra "url"). */
    private ProductDetailWebViewActivity page(String goodsCode) {
        // The page URL is the server base URL plus /files/goods/<code>.html; the first test checks
        // that the web view loaded exactly this address.
        Intent intent = new Intent().putExtra("url", server.baseUrl() + "/files/goods/" + goodsCode + ".html");
        return start(ProductDetailWebViewActivity.class, intent);
    }

    /** The page's script calling notify.notifyOnAndroid(json). */
    private static Intent send(ProductDetailWebViewActivity page, String json) {
        // The view under this id must be a WebView, or the cast fails.
        WebView web = (WebView) page.findViewById(R.id.bwv_commowebviewacvivity);
        ((JsBridge) shadowOf(web).getJavascriptInterface("notify")).notifyOnAndroid(json);
        // Robolectric takes the intent off its queue here, so each send sees only the intent its
        // own message started. The result is null when the message starts nothing, as with
        // close_window.
        return shadowOf(page).getNextStartedActivity();
    }

    private static ProductTaskActivity contentList(String goodsCode) {
        Intent intent = new Intent().putExtra("product_code", goodsCode);
        return start(ProductTaskActivity.class, intent);
    }

    @Test
    public void productPageBridgeOpensListsPostsAndTasksAndCloses() {
        ProductDetailWebViewActivity page = page("G001");
        WebView web = (WebView) page.findViewById(R.id.bwv_commowebviewacvivity);
        assertEquals(server.baseUrl() + "/files/goods/G001.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // The type strings are matched as spelled here, including "prodcut", so they must be sent
        // exactly like this.
        Intent i = send(page, "{\"type\":\"prodcut_content_list\",\"obj\":{\"goodsCode\":\"G001\"}}");
        assertEquals(ProductTaskActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("G001", i.getStringExtra("product_code"));
        i = send(page, "{\"type\":\"prodcut_task_list\",\"obj\":{\"goodsCode\":\"G001\"}}");
        assertEquals(TaskListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("G001", i.getStringExtra("product_code"));
        i = send(page, "{\"type\":\"post_detail\",\"obj\":{\"postID\":\"P001\"}}");
        assertEquals(PostDetailH5Activity.class.getName(), i.getComponent().getClassName());
        assertEquals("P001", i.getStringExtra("post_id"));
        i = send(page, "{\"type\":\"task_detail\",\"obj\":{\"taskCode\":\"T001\"}}");
        assertEquals(TaskDetailActivity.class.getName(), i.getComponent().getClassName());
        // task_detail passes a Serializable ArtTask under task_obj rather than a plain code
        // string.
        assertEquals("T001", ((ArtTask) i.getSerializableExtra("task_obj")).getTaskCode());
        // close_window starts no activity, so the null that send returns is ignored and only
        // isFinishing is checked.
        send(page, "{\"type\":\"close_window\"}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void productsTaskListShowsOnlyItsTasks() {
        // The intent the bridge produced is passed straight to start, so the list gets exactly the
        // extras the bridge set.
        Intent i = send(page("G002"), "{\"type\":\"prodcut_task_list\",\"obj\":{\"goodsCode\":\"G002\"}}");
        TaskListActivity list = start(TaskListActivity.class, i);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rl_task_list_main);
        // getData counts every task in the adapter, not just the rows laid out on screen; G002 has
        // 6.
        assertEquals(6, ((com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter) rows.getAdapter()).getData().size());
        // texts reads only the rows currently laid out, so only the first two type labels are
        // compared, in screen order.
        assertEquals(Arrays.asList("销售任务", "内容任务"), texts(rows, R.id.tv_tasktype).subList(0, 2));
        assertEquals("香薰蜡烛", texts(rows, R.id.tv_product_title).get(0));
    }

    @Test
    public void contentListShowsTheProductAndPagesItsPosts() {
        // Adds 12 copies of P002 under G001 with ids Q0 to Q11. Together with the one seeded G001
        // post that makes 13. deepCopy keeps the seeded P002 itself unchanged.
        for (int n = 0; n < 12; n++) {
            JsonObject post = server.state.find("posts", "postID", "P002").deepCopy();
            post.addProperty("postID", "Q" + n);
            post.addProperty("goodsCode", "G001");
            // Distinct times give the copies a fixed order: Q0 at 1600000000000 down to Q11 at
            // 1599999999989.
            post.addProperty("postTime", 1600000000000L - n);
            server.state.list("posts").add(post);
        }
        ProductTaskActivity a = contentList("G001");
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rl_product_task_main);
        assertEquals("纯棉白T恤", texts(list, R.id.tv_product_task_producttitle).get(0));
        assertEquals("售价: ￥59.00", texts(list, R.id.tv_product_task_productprice).get(0));
        // 13 is the one seeded G001 post plus the 12 copies.
        assertEquals("相关内容（13）", texts(list, R.id.tv_product_task_postnum).get(0));
        assertEquals("白T的十种穿法", texts(list, R.id.tv_task_post_title).get(0));
        assertEquals("12", texts(list, R.id.tv_task_post_commentnum).get(0));
        // The first page holds 10 posts, so the count is 1 product row + 1 count row + 10 posts +
        // 1 loading row = 13.
        assertEquals(13, list.getAdapter().getItemCount()); // product, count, 10 posts, loading row
        // Scrolling to position 12, the loading row, asks for the next page. The two idle() calls
        // let that load finish before counting.
        list.scrollToPosition(12);
        idle();
        idle();
        // The second page adds the remaining 3 posts and the loading row goes away: 1 + 1 + 13 =
        // 15.
        assertEquals(15, list.getAdapter().getItemCount()); // product, count, 13 posts

        // Row 0 is the product block; it opens the same page URL that page() builds.
        row(list, 0).findViewById(R.id.ll_content_list_product).performClick();
        Intent web = nextIntent(a, ProductDetailWebViewActivity.class);
        assertEquals(server.baseUrl() + "/files/goods/G001.html", web.getStringExtra("url"));
        // Rows 0 and 1 are the product and the count, so row 2 is the first post, P001.
        row(list, 2).findViewById(R.id.ll_content_list_post).performClick();
        assertEquals("P001", shadowOf(a).getNextStartedActivity().getStringExtra("post_id"));
    }

    @Test
    public void productWithoutPostsShowsTheNoDataRowAndNoMore() {
        // With goodsCode removed from P005, no post refers to G002, so its list must show the
        // empty state.
        server.state.find("posts", "postID", "P005").remove("goodsCode");
        ProductTaskActivity a = contentList("G002");
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rl_product_task_main);
        // The three rows are the product, the count and the no-data row, with no loading row after
        // them.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("相关内容（0）", texts(list, R.id.tv_product_task_postnum).get(0));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.ll_rootview).getVisibility());
    }
}
