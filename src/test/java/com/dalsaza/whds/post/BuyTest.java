/*
 * Drives buying from a post against the stub server. openPanel opens the detail screen, calls the
 * page bridge's openProduct from its own thread and keeps the dialog that appears. tag,
 * pickAddress and buy then act on that dialog, and the tests read the server state (orders, goods,
 * addresses) to see what the app sent. The last three tests build the panel, the tag list and the
 * count view directly on a bare Activity to check each one alone. The detail and panel fields are
 * filled only by openPanel, so the panel helpers need it to have run first in the test.
 */
package com.dalsaza.whds.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.view.goodstags.NumberCountView;
import com.dalsaza.whds.common.view.goodstags.SkuBuyLayer;
import com.dalsaza.whds.common.view.goodstags.TagListView;
import com.dalsaza.whds.entity.GoodsAddress;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.model.account.AddressActivity;
import com.dalsaza.whds.model.post.activities.PostDetailH5Activity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.jsbridge.ProductJsCallback;
import stubserver.State;

/** Buying from a post (issue 6): the page's bridge, the SKU panel, the order, the pay stand-in. */
public class BuyTest extends AppTestCase {

    /**
     * Set by openPanel; pickAddress needs it to catch the intent the detail screen starts.
     */
    PostDetailH5Activity detail;
    /**
     * Whatever dialog was shown last after the bridge call, so the SKU panel must be the most
     * recent dialog.
     */
    Dialog panel;

    /** The page's "buy" button calls notify.openProduct() from the WebView's script thread. */
    void openPanel(String postId) throws InterruptedException {
        detail = PostDetailTest.open(postId);
        WebView page = (WebView) detail.findViewById(R.id.webview_post_detail);
        final ProductJsCallback bridge = (ProductJsCallback) shadowOf(page).getJavascriptInterface("notify");
        // join waits for the bridge call to return, and idle then runs what it posted to the main
        // looper, so the dialog exists before getLatestDialog is read.
        Thread script = new Thread(bridge::openProduct);
        script.start();
        script.join();
        idle();
        panel = ShadowDialog.getLatestDialog();
    }

    /**
     * list is the id of a tag container and index picks its child in display order; a wrong id or
     * index fails with a null.
     */
    void tag(int list, int index) {
        click(((ViewGroup) panel.findViewById(list)).getChildAt(index));
    }

    void buy() {
        click(panel.findViewById(R.id.btn_buy));
    }

    /** AddressActivity in select mode hands back the tapped address on the bus. */
    void pickAddress(String addressId) {
        // The tap must start AddressActivity with selectGoodsAddress set to true. That screen is
        // never run: the test posts the chosen address on the bus the way it would.
        click(panel.findViewById(R.id.rl_address_select));
        Intent picker = nextIntent(detail, AddressActivity.class);
        assertTrue(picker.getBooleanExtra("selectGoodsAddress", false));
        JsonObject address = server.state.find("addresses", "addressId", addressId);
        // Gson maps the stored JSON onto GoodsAddress, so the state's field names must match that
        // class.
        EventBusHelper.post(new Gson().fromJson(address, GoodsAddress.class), OttoEventType.SHOPPING_GET_GOODSADRESS, null);
        idle();
    }

    @Test
    public void buyCreatesTheOrderAndTheUnpaidAnswerFails() throws Exception {
        login("U1001");
        openPanel("P001");
        assertEquals("纯棉白T恤", text(panel, R.id.tv_goodsdetailpop_goodsname));
        tag(R.id.tlv_goodsdetailpop_propertytag, 1); // 黑色
        tag(R.id.tlv_goodsdetail_styletag, 1); // L
        assertEquals("￥65.00", text(panel, R.id.tv_goodsdetailpop_price));
        // One increase from the starting count of 1 gives goodsCount 2, so the order total is 2 ×
        // 65.00 = 130.00, as checked below.
        click(panel.findViewById(R.id.increase_goods_num));
        pickAddress("A002");
        click(panel.findViewById(R.id.rb_alipay));
        buy();

        // The order just placed is expected at index 0 of the orders list.
        JsonObject order = server.state.list("orders").get(0).getAsJsonObject();
        assertEquals("S0014", State.str(order, "skuCode"));
        assertEquals(2, order.get("goodsCount").getAsInt());
        assertEquals("130.00", State.str(order, "goodsPrice"));
        assertEquals("A002", State.str(order, "goodsaddressCode"));
        assertEquals(1, order.get("orderStatus").getAsInt());
        // the Alipay answer comes from the SDK's worker thread
        for (int i = 0; i < 200 && !"支付失败!".equals(latestToast()); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("支付失败!", latestToast());
    }

    @Test
    public void missingChoicesAreNamedInOrder() throws Exception {
        login("U1001");
        JsonArray addresses = server.state.list("addresses");
        // Empties the addresses so the panel starts with none chosen. The saved list is put back
        // before pickAddress, which looks A001 up in it.
        server.state.data.add("addresses", new JsonArray()); // no default address yet
        openPanel("P001");
        buy();
        // The checks come in a fixed order: goods first, then address, then payment method, and
        // each buy reports only the first choice still missing.
        assertEquals("请选择商品", latestToast());
        tag(R.id.tlv_goodsdetailpop_propertytag, 0);
        tag(R.id.tlv_goodsdetail_styletag, 0);
        buy();
        assertEquals("请选择收货地址", latestToast());
        server.state.data.add("addresses", addresses);
        pickAddress("A001");
        buy();
        assertEquals("请选择支付方式", latestToast());
        click(panel.findViewById(R.id.rb_weixi_pay));
        buy();
        // With rb_weixi_pay the failure toast is read straight after buy, without the polling the
        // other method needs.
        assertEquals("支付失败!", latestToast());
        assertEquals("2", State.str(server.state.list("orders").get(0).getAsJsonObject(), "payType"));
    }

    @Test
    public void priceChangedMeanwhileIsRefused() throws Exception {
        login("U1001");
        openPanel("P001");
        tag(R.id.tlv_goodsdetailpop_propertytag, 0);
        tag(R.id.tlv_goodsdetail_styletag, 0);
        click(panel.findViewById(R.id.rb_alipay));
        // Raises the first SKU's price on the server after the panel has shown the old one, so the
        // price the panel sends no longer matches.
        server.state.find("goods", "goodsCode", "G001").getAsJsonArray("skulist").get(0).getAsJsonObject().addProperty("skuPrice", "69.00");
        buy();
        assertEquals("订单金额有误", latestToast());
        // The orders list still has 11 entries, so the refused order was not stored.
        assertEquals(11, server.state.list("orders").size());
    }

    @Test
    public void panelMadeWithOnlyAContextOpensEmpty() {
        // Built from a context alone, the layer has no goods, so the name text is empty;
        // unregister ends the test.
        SkuBuyLayer layer = new SkuBuyLayer(start(Activity.class, null));
        assertEquals("", text(layer, R.id.tv_goodsdetailpop_goodsname));
        layer.unregister();
    }

    @Test
    public void tagsAfterAHiddenOneArePlacedAndTheMinimumHeightHolds() {
        TagListView tags = new TagListView(start(Activity.class, null));
        tags.addTag(1, "红色");
        tags.addTag(2, "黑色");
        tags.addTag(3, "白色");
        // Hiding the first tag checks that layout skips GONE children and still places the ones
        // after it: child 2 gets a width equal to its measured width only if it was laid out.
        tags.getChildAt(0).setVisibility(View.GONE);
        tags.setMinHeight(300);
        // With an unbounded height spec, the measured height must come out at exactly the 300
        // minimum set above.
        tags.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        tags.layout(0, 0, tags.getMeasuredWidth(), tags.getMeasuredHeight());
        assertEquals(tags.getChildAt(2).getMeasuredWidth(), tags.getChildAt(2).getWidth());
        assertEquals(300, tags.getMeasuredHeight());
    }

    /** The count as typed: clamped into range, and deleting a digit, are reported to the listener. */
    @Test
    public void typedAndDeletedCountsAreReported() {
        NumberCountView count = new NumberCountView(start(Activity.class, null));
        final List<String> changes = new ArrayList<>();
        count.setOnNumChangedListener(new NumberCountView.CountChangeListener() {
            @Override
            public void onCountChanged(NumberCountView view, int currentCount, int deltaCount) {
                changes.add(currentCount + " " + deltaCount);
            }

            @Override
            public void onMaxReached(NumberCountView view, int maxValue) {
            }

            @Override
            public void onMinReached(NumberCountView view, int minValue) {
            }
        });
        EditText edit = count.findViewById(R.id.num_count);
        // 600 is above the range and is reported as 500 with delta 499, which means the count
        // started at 500 − 499 = 1.
        edit.setText("600");
        assertEquals("[500 499]", changes.toString());
        edit.setSelection(3);
        // With the cursor after the last digit, delete removes the 0: 500 → 50, delta 50 − 500 =
        // −450.
        delete(edit);                       // 500 -> 50
        edit.setSelection(0);
        // With the cursor at 0 there is nothing to delete, so no change is reported.
        delete(edit);                       // nothing before the cursor
        // 7 − 50 = −43, the last entry expected.
        edit.setText("7");
        assertEquals("[500 499, 50 -450, 7 -43]", changes.toString());
    }

    static void delete(EditText edit) {
        // Sends both down and up, as a real key press does.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}
