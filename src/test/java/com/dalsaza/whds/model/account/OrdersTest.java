/*
 * Covers the account pages against the stub server and the PaySdk payment double: the order list
 * with paying and confirming receipt, the withdraw form with its checks, the ID document form, and
 * the bank card list and bind form. Each test starts logged in and steps through real screens with
 * follow(), editing server.state between steps to bring about each refusal. The helpers return the
 * latest toast, so one message is checked per action. Results are checked both on screen and in
 * the stored server data.
 */
package com.dalsaza.whds.model.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsaza.whds.AppApplication;
import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.R;
import com.dalsaza.whds.model.account.withdraw.BandBankCardActivity;
import com.dalsaza.whds.model.account.withdraw.BankCardListActivity;
import com.dalsaza.whds.model.account.withdraw.IdentifyCardInfoActivity;
import com.dalsaza.whds.model.account.withdraw.IdentifyCardTypeSelectActivity;
import com.dalsaza.whds.model.account.withdraw.WithdrawActivity;
import com.dalsaza.whds.model.account.withdraw.WithdrawSuccessActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import paysdk.PaySdk;
import stubserver.State;

/** Issue 10: orders and payment, balance and withdrawal, ID card, bank cards. */
public class OrdersTest extends AppTestCase {

    /**
     * Every test starts logged in as U1001; tests that need another user call login() again.
     */
    @Before
    public void logIn() {
        login("U1001");
    }

    /**
     * PaySdk keeps its answer in static state, so without this reset a test that sets it to paid
     * would leak into the next test.
     */
    @After
    public void answerUnpaid() {
        PaySdk.setAnswerPaid(false);
    }

    static Dialog shownDialog() {
        // Fails the test unless the latest dialog is showing, so callers can tap its items
        // straight away.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static String orderStatus(String orderId) {
        // Reads the order's status from the stub server's stored data, not from the screen.
        return State.str(server.state.find("orders", "orderId", orderId), "orderStatus");
    }

    // ---- job 1: the list pages; paying: unpaid stays, paid turns the row

    @Test
    public void orderListPagesAndPays() throws InterruptedException {
        OrderListActivity orders = start(OrderListActivity.class, null);
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.rv_orderlist_mainview);
        assertEquals(11, list.getAdapter().getItemCount()); // 10 orders and the loading row
        // Reading row 10, where the loading row was, shows the 11th order; the count check after
        // it relies on that load having happened.
        assertEquals("纯棉白T恤", text(row(list, 10), R.id.tv_itemorder_goodsname));
        assertEquals(12, list.getAdapter().getItemCount()); // the 11th order and the end footer
        assertEquals("待付款", text(row(list, 10), R.id.tv_orderitem_orderstatus));

        // Row 0 is unpaid at 59.00. The first pay attempt, with the default unpaid answer, must
        // show the failure toast and keep the status.
        assertEquals("待付款", text(row(list, 0), R.id.tv_orderitem_orderstatus));
        assertEquals("￥ 59.00", text(row(list, 0), R.id.tv_itemorder_price));
        click(row(list, 0).findViewById(R.id.tv_itemorder_confrimorder));
        click(shownDialog().findViewById(R.id.tv_viewsimpledialogview_topitem)); // 微信支付
        assertEquals("支付失败", latestToast());
        assertEquals("待付款", text(row(list, 0), R.id.tv_orderitem_orderstatus));

        // With a paid answer, the second item's result arrives on a worker thread. The loop
        // therefore polls row 0's status every 10 ms, at most 200 times or about two seconds,
        // before asserting. Once the order is paid, its pay button is hidden.
        PaySdk.setAnswerPaid(true);
        click(row(list, 0).findViewById(R.id.tv_itemorder_confrimorder));
        click(shownDialog().findViewById(R.id.tv_viewsimpledialogview_centreitem)); // 支付宝, answers from a worker thread
        for (int i = 0; i < 200 && !"待发货".equals(text(row(list, 0), R.id.tv_orderitem_orderstatus)); i++) {
            Thread.sleep(10);
        }
        assertEquals("待发货", text(row(list, 0), R.id.tv_orderitem_orderstatus));
        assertFalse(row(list, 0).findViewById(R.id.tv_itemorder_confrimorder).isShown());
    }

    // ---- job 2: confirm receipt on the row, then from the detail page's script

    @Test
    public void confirmReceiptOnTheRowAndOnTheDetailPage() {
        OrderListActivity orders = start(OrderListActivity.class, null);
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.rv_orderlist_mainview);
        // Row 2's button is the confirm-receipt one; tapping it updates both the row and the
        // server's order O0003.
        TextView button = (TextView) row(list, 2).findViewById(R.id.tv_itemorder_confrimorder);
        assertEquals("确认收货", button.getText().toString());
        click(button);
        assertEquals("交易成功", text(row(list, 2), R.id.tv_orderitem_orderstatus));
        assertEquals("4", orderStatus("O0003"));

        // Tapping row 7 opens the web detail page, whose URL carries that order's id, O0008.
        click(row(list, 7));
        OrderDetailWebViewActivity detail = follow(orders, OrderDetailWebViewActivity.class);
        assertEquals(server.baseUrl() + "/files/order/detail.html?orderId=O0008", shadowOf(detail.mWebView).getLastLoadedUrl());
        // The page's script reaches the app through the JavaScript interface named "notify", and
        // calling it here does what the script would do. confirmOrder updates O0008 and row 7, and
        // close_window finishes the detail screen. Settle runs after each call so the posted work
        // completes.
        pay.JsBridge page = (pay.JsBridge) shadowOf(detail.mWebView).getJavascriptInterface("notify");
        page.notifyOnAndroid("{\"type\":\"confirmOrder\"}");
        settle();
        assertEquals("4", orderStatus("O0008"));
        assertEquals("交易成功", text(row(list, 7), R.id.tv_orderitem_orderstatus));
        page.notifyOnAndroid("{\"type\":\"close_window\"}");
        settle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void payWithAnExpiredLoginShowsOneAccountDialog() {
        OrderListActivity orders = start(OrderListActivity.class, null);
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.rv_orderlist_mainview);
        // The server's token changes after the list has loaded, so the pay request carries a token
        // the server refuses.
        user("U1001").addProperty("userToken", "token-elsewhere");
        click(row(list, 0).findViewById(R.id.tv_itemorder_confrimorder));
        Dialog payDialog = shownDialog();
        click(payDialog.findViewById(R.id.tv_viewsimpledialogview_topitem));
        assertEquals("账号异常，请重新登录", latestToast());
        // Counting every shown CommonDialog checks that account dialogs do not stack: exactly one
        // must appear, the login must be cleared, and order O0001 must keep its stored status.
        int accountDialogs = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            accountDialogs += d instanceof com.dalsaza.whds.common.view.CommonDialog ? 1 : 0;
        }
        assertEquals(1, accountDialogs);
        assertFalse(com.dalsaza.whds.common.utils.UserStatus.isLoggedIn(orders)); // login data cleared
        assertEquals("1", orderStatus("O0001"));
    }

    @Test
    public void noOrdersShowsTheEmptyView() {
        login("U1002");
        // U1002 has no orders, so the list's exception view shows the empty message.
        OrderListActivity orders = start(OrderListActivity.class, null);
        assertEquals("你没有在AMBer购买过商品",
                ((com.dalsaza.whds.common.view.CommonExceptionView) orders.findViewById(R.id.cev_orderlist_exception))
                        .getExceptionTextView().getText().toString());
    }

    // ---- job 3: balance, the withdraw form's checks, a withdrawal

    WithdrawActivity withdrawPage(MyMinsnsActivity account) {
        // Taps the withdraw link on the account screen and follows the form it opens; each call
        // gives a new form, opened after the latest server edits.
        click(account, R.id.tv_myminsns_getmondy);
        return follow(account, WithdrawActivity.class);
    }

    String withdraw(WithdrawActivity page, String amount) {
        // Types the amount, taps withdraw and returns the latest toast, so each call checks one
        // message.
        type(page, R.id.ev_activitywithdraw_withdrawmoney, amount);
        click(page, R.id.tv_activitywithdraw_withdraw);
        return latestToast();
    }

    @Test
    public void withdrawChecksThenLowersTheBalance() {
        MyMinsnsActivity account = start(MyMinsnsActivity.class, null);
        assertEquals("128.50", text(account, R.id.tv_myminsns_useraccountmoney));

        // Removing the stored document leaves the user without an ID. The checks then fire in
        // order: empty amount, below 10, 128.51 (one cent above the 128.50 balance), and finally
        // the missing document for 20.
        JsonObject document = server.state.list("documents").remove(0).getAsJsonObject();
        WithdrawActivity page = withdrawPage(account);
        assertEquals("请输入提现金额", withdraw(page, ""));
        assertEquals("提现金额不能小于10元", withdraw(page, "9.99"));
        assertEquals("您输入的提现金额大于余额", withdraw(page, "128.51"));
        assertEquals("请绑定证件", withdraw(page, "20"));

        // The document is put back and the card is taken away, and a new form is opened so that it
        // sees the change.
        server.state.list("documents").add(document);
        JsonObject card = server.state.list("bankcards").remove(0).getAsJsonObject();
        assertEquals("请设置收款账户", withdraw(withdrawPage(account), "20"));

        // A holder name that differs from the document name is refused. The same card object is
        // still in the stored list, so renaming it again below changes the stored card without
        // re-adding it.
        card.addProperty("userName", "林小");
        server.state.list("bankcards").add(card);
        assertEquals("您的持卡人姓名和证件姓名不一致，请修改账户信息", withdraw(withdrawPage(account), "20"));

        card.addProperty("userName", "林小林");
        page = withdrawPage(account);
        assertEquals("身份证", text(page, R.id.tv_activitywithdraw_identifycardname));
        assertEquals("工商银行 储蓄卡", text(page, R.id.tv_activitywithdraw_bankcardname));
        // Withdrawing 28.5 finishes the form, opens the success screen and lowers the stored
        // balance: 128.50 - 28.50 = 100.00. Resuming the account screen must then show the new
        // balance.
        withdraw(page, "28.5");
        WithdrawSuccessActivity success = follow(page, WithdrawSuccessActivity.class);
        assertTrue(page.isFinishing());
        assertEquals("100.00", State.str(user("U1001"), "accountMoney"));
        click(success, R.id.tv_activitywithdrawsuccess_finished);
        assertTrue(success.isFinishing());

        resume(account);
        assertEquals("100.00", text(account, R.id.tv_myminsns_useraccountmoney));
    }

    @Test
    public void serverRefusesPastTheBalanceAndWhileOneIsPending() {
        MyMinsnsActivity account = start(MyMinsnsActivity.class, null);
        // The server balance drops to 15.00 while the account screen still shows 128.50. The
        // refusal of 20 therefore comes from the server's answer, and the form stays open with the
        // balance untouched.
        user("U1001").addProperty("accountMoney", "15.00"); // spent since the page loaded
        WithdrawActivity page = withdrawPage(account);
        assertEquals("您输入的提现金额大于余额", withdraw(page, "20"));
        assertFalse(page.isFinishing());
        assertEquals("15.00", State.str(user("U1001"), "accountMoney"));

        // 15 equals the balance and goes through. Opening the form again while that withdrawal is
        // pending shows a warning, and its confirm closes the form.
        withdraw(page, "15");
        assertTrue(page.isFinishing());
        page = withdrawPage(account); // a withdrawal is being handled: the warning closes the form
        click(shownDialog().findViewById(R.id.tv_dialogwithdrawwarn_conform));
        assertTrue(page.isFinishing());
    }

    @Test
    public void withdrawFormRefusesALonePointAndAnUnknownBalance() {
        MyMinsnsActivity account = start(MyMinsnsActivity.class, null);
        // A lone decimal point is treated like an amount below 10.
        assertEquals("提现金额不能小于10元", withdraw(withdrawPage(account), "."));

        // A handler that returns null leaves the account screen with no balance, so 20 counts as
        // above it.
        server.register("/api/artUserController/getMinsnsInfo", (body, st) -> null); // the balance never came
        account = start(MyMinsnsActivity.class, null);
        assertEquals("您输入的提现金额大于余额", withdraw(withdrawPage(account), "20"));
    }

    // ---- job 4: ID card: add with checks, view masked, modify with another type

    String saveDocument(IdentifyCardInfoActivity page, String name, String number) {
        // Fills both fields, taps save and returns the toast, so each check's message is the
        // result.
        type(page, R.id.et_activitybandidentify_name, name);
        type(page, R.id.et_activitybandidentify_identifycardnum, number);
        click(page, R.id.tv_activitybandcard_save);
        return latestToast();
    }

    @Test
    public void identityCardAddViewModify() {
        // U1002 has no document, so the bank card row is refused until one is bound, and the
        // document row opens the add form.
        login("U1002");
        MyMinsnsActivity account = start(MyMinsnsActivity.class, null);
        WithdrawActivity withdraw = withdrawPage(account);
        click(withdraw, R.id.rl_activiywithdraw_bankcardlay);
        assertEquals("请先绑定证件", latestToast());
        click(withdraw, R.id.rl_activiywithdraw_identifycardlay);
        IdentifyCardInfoActivity add = follow(withdraw, IdentifyCardInfoActivity.class);
        assertEquals("绑定证件", add.getCenterView().getText().toString());
        // The checks fire in order: empty name, a one-character name, empty number, and a
        // 14-character number. The 18-character number is then accepted, stored on the server and
        // shown on the withdraw form.
        assertEquals("请输入您的姓名", saveDocument(add, "", "110101199003070011"));
        assertEquals("请检查您的姓名是否输入有误", saveDocument(add, "王", "110101199003070011"));
        assertEquals("请输入您的证件号", saveDocument(add, "王小明", ""));
        assertEquals("请检查您的身份证号", saveDocument(add, "王小明", "11010119900307"));
        saveDocument(add, "王小明", "110101199003070011");
        assertTrue(add.isFinishing());
        assertEquals("110101199003070011", State.str(server.state.find("documents", "userCode", "U1002"), "documentNumber"));
        assertEquals("身份证", text(withdraw, R.id.tv_activitywithdraw_identifycardname));

        // Reopened, the form shows the document masked and without a save button. The name keeps
        // its first character, and the number keeps its first two and last two characters with one
        // star for each character between: 18 - 4 = 14 stars.
        click(withdraw, R.id.rl_activiywithdraw_identifycardlay);
        IdentifyCardInfoActivity view = follow(withdraw, IdentifyCardInfoActivity.class);
        assertEquals("王**", text(view, R.id.et_activitybandidentify_name));
        assertEquals("11**************11", text(view, R.id.et_activitybandidentify_identifycardnum));
        assertFalse(view.findViewById(R.id.tv_activitybandcard_save).isShown());

        // The right view switches to modify mode. The type list marks the current type at row 0,
        // and choosing row 2 closes the list and sets the type.
        click(view.getRightView()); // 修改
        assertEquals("修改证件", view.getCenterView().getText().toString());
        click(view, R.id.tv_activitybandidentify_cardtype);
        IdentifyCardTypeSelectActivity types = follow(view, IdentifyCardTypeSelectActivity.class);
        RecyclerView typeList = (RecyclerView) types.findViewById(R.id.rv_activity_selecteidentifycard_mainview);
        assertTrue(row(typeList, 0).findViewById(R.id.iv_item_selectidentifycardtype_checked).isShown());
        click(row(typeList, 2));
        assertTrue(types.isFinishing());
        assertEquals("护照", text(view, R.id.tv_activitybandidentify_cardtype));
        // The saved name, number and type go to the server together. The nine-character number
        // masks as 2 kept characters, 9 - 4 = 5 stars, and 2 kept characters.
        saveDocument(view, "王晓明", "E12345678");
        JsonObject saved = server.state.find("documents", "userCode", "U1002");
        assertEquals("王晓明 E12345678 护照", State.str(saved, "documentName") + " " + State.str(saved, "documentNumber") + " " + State.str(saved, "documentType"));
        assertEquals("E1*****78", text(view, R.id.et_activitybandidentify_identifycardnum));
        assertEquals("护照", text(withdraw, R.id.tv_activitywithdraw_identifycardname));
    }

    // ---- job 5: bank cards: bind (bank from the server), list, delete after confirming, choose

    static View cardRow(BankCardListActivity page, int position) {
        ListView list = (ListView) page.findViewById(R.id.rv_activity_bankcardlist);
        // The ListView makes no rows of its own under Robolectric; populateItems() creates them
        // from the adapter, and calling it on every lookup picks up changed data.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    @Test
    public void bankCardsBindListDeleteChoose() {
        MyMinsnsActivity account = start(MyMinsnsActivity.class, null);
        WithdrawActivity withdraw = withdrawPage(account);
        click(withdraw, R.id.rl_activiywithdraw_bankcardlay);
        BankCardListActivity cards = follow(withdraw, BankCardListActivity.class);
        assertEquals("工商银行", text(cardRow(cards, 0), R.id.tv_item_bankcardlist_bankname));
        // Rows show the bank name and the card number's last four digits.
        assertEquals("3445", text(cardRow(cards, 0), R.id.tv_item_bankcardlist_banknum));

        click(cards, R.id.tv_activitybankcardlist_band);
        BandBankCardActivity bind = follow(cards, BandBankCardActivity.class);
        // The bind form starts with the holder name already filled in.
        assertEquals("林小林", text(bind, R.id.et_activitybandbankcard_name));
        type(bind, R.id.et_activitybandbankcard_cardnum, "6228480011112222");
        View number = bind.findViewById(R.id.et_activitybandbankcard_cardnum);
        // The bank is looked up when the number field loses focus, so the listener is called by
        // hand and settle lets the answer arrive.
        number.getOnFocusChangeListener().onFocusChange(number, false);
        settle();
        assertEquals("农业银行 储蓄卡", text(bind, R.id.tv_activitybandbankcard_cardtype));
        // A seven-digit phone is refused. An eleven-digit one saves the card, closes the form and
        // puts the new card on the withdraw form, and the server stores it with defaultCard "0".
        type(bind, R.id.et_activitybandbankcard_phonenum, "1380000");
        click(bind, R.id.tv_activitybandbankcard_save);
        assertEquals("请输入11位有效手机号", latestToast());
        type(bind, R.id.et_activitybandbankcard_phonenum, "13800000001");
        click(bind, R.id.tv_activitybandbankcard_save);
        assertTrue(bind.isFinishing());
        assertEquals("农业银行 储蓄卡", text(withdraw, R.id.tv_activitywithdraw_bankcardname));
        JsonObject added = server.state.find("bankcards", "cardNumber", "6228480011112222");
        assertEquals("农业银行 0 林小林", State.str(added, "cardName") + " " + State.str(added, "defaultCard") + " " + State.str(added, "userName"));

        // The list is resumed to show both cards; tapping row 0's content chooses that card for
        // the withdrawal and closes the list.
        resume(cards);
        click(cardRow(cards, 0).findViewById(R.id.rl_item_bankcardlist_content)); // chosen for the withdrawal
        assertTrue(cards.isFinishing());
        assertEquals("工商银行 储蓄卡", text(withdraw, R.id.tv_activitywithdraw_bankcardname));

        click(withdraw, R.id.rl_activiywithdraw_bankcardlay);
        cards = follow(withdraw, BankCardListActivity.class);
        // Deleting asks first: both cards are still stored while the dialog shows. After
        // confirming, the card is gone, and the remaining one, still the same object as added,
        // holds defaultCard "1" and is shown as the default in row 0.
        click(cardRow(cards, 0).findViewById(R.id.btn_item_bankcardlist_delete));
        Dialog confirm = shownDialog();
        assertEquals(2, server.state.list("bankcards").size());
        click(confirm.findViewById(R.id.tv_commondialog_right)); // 确定
        assertNull(server.state.find("bankcards", "cardNumber", "6222020200112233445"));
        assertEquals("1", State.str(added, "defaultCard"));
        View left = cardRow(cards, 0);
        assertEquals("农业银行", text(left, R.id.tv_item_bankcardlist_bankname));
        assertTrue(left.findViewById(R.id.iv_item_bankcardlist_defalut).isShown());
    }

    @Test
    public void cardsUnboundElsewhereLeaveTheListAndTheWithdrawForm() {
        MyMinsnsActivity account = start(MyMinsnsActivity.class, null);
        WithdrawActivity withdraw = withdrawPage(account);
        click(withdraw, R.id.rl_activiywithdraw_bankcardlay);
        BankCardListActivity cards = follow(withdraw, BankCardListActivity.class);
        assertEquals("3445", text(cardRow(cards, 0), R.id.tv_item_bankcardlist_banknum));

        // Removing the stored card on the server and resuming the list empties it. Back then
        // closes the list and clears the bank name on the withdraw form.
        server.state.list("bankcards").remove(0);
        resume(cards);
        assertEquals(0, ((ListView) cards.findViewById(R.id.rv_activity_bankcardlist)).getAdapter().getCount());
        cards.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertTrue(cards.isFinishing());
        assertEquals("", text(withdraw, R.id.tv_activitywithdraw_bankcardname));
    }

    @Test
    public void unknownCardPrefixIsRefused() {
        // The bind form is started directly, with the holder name passed as the extra it reads.
        BandBankCardActivity bind = start(BandBankCardActivity.class,
                new Intent(AppApplication.context, BandBankCardActivity.class).putExtra("TO_BANDBANKCARD_CARDUSERNAME", "林小林"));
        View number = bind.findViewById(R.id.et_activitybandbankcard_cardnum);
        type(bind, R.id.et_activitybandbankcard_cardnum, "6228480011112222");
        number.getOnFocusChangeListener().onFocusChange(number, false);
        settle();
        assertEquals("农业银行 储蓄卡", text(bind, R.id.tv_activitybandbankcard_cardtype));
        type(bind, R.id.et_activitybandbankcard_cardnum, "9999990011112222"); // the bank of the card before goes
        number.getOnFocusChangeListener().onFocusChange(number, false);
        settle();
        // After a number with an unknown prefix, the bank label is empty. Save is then refused
        // with a toast, the form stays open, and the one stored card remains the only one.
        assertEquals("", text(bind, R.id.tv_activitybandbankcard_cardtype));
        type(bind, R.id.et_activitybandbankcard_phonenum, "13800000001");
        click(bind, R.id.tv_activitybandbankcard_save);
        assertEquals("暂不支持该银行卡", latestToast());
        assertFalse(bind.isFinishing());
        assertEquals(1, server.state.list("bankcards").size());
    }
}
