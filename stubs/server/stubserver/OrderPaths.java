package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the app's server (part of stubs/): orders, payment, balance, withdrawal, bank cards, ID card.
 * Orders: status 1 待付款, 2 待发货, 3 已发货, 4 交易成功, 5 交易失败. The balance is the user's accountMoney.
 */
class OrderPaths {

    static final String GOODS = "/api/artGoodsController/";
    static final String PRESENT = "/api/artPresentController/";

    static void register(StubServer s) {
        // orderStatus "0" lists all; newest first, paged
        s.register(GOODS + "getOrderList", (body, st, user) -> {
            String status = State.str(body, "orderStatus");
            JsonArray orders = new JsonArray();
            for (JsonElement o : st.mine("orders", user)) {
                if (status.isEmpty() || "0".equals(status) || State.str(o.getAsJsonObject(), "orderStatus").equals(status)) {
                    orders.add(o);
                }
            }
            orders.asList().sort(State.newest("orderTime"));
            JsonObject r = StubServer.ok();
            r.add("orderInfoList", st.page(orders, body, r));
            return r;
        });
        // the pay parameters of an unpaid order: payType "1" Alipay (signed order string), "2" WeChat (app params)
        s.register(GOODS + "getOrderPay", (body, st, user) -> {
            JsonObject order = st.find("orders", "userCode", State.str(user, "userCode"), "orderId", State.str(body, "orderCode"));
            if (order == null) {
                return StubServer.error("订单不存在");
            }
            if (order.get("orderStatus").getAsInt() != 1) {
                return StubServer.error("订单已支付或已关闭");
            }
            String orderId = State.str(order, "orderId");
            JsonObject r = StubServer.ok();
            r.addProperty("orderCode", orderId);
            if ("1".equals(State.str(body, "payType"))) {
                // The sign value here is only a new id from st.newId. It is not a signature
                // computed over the order string, which Alipay's app order strings carry, and the
                // string also holds only the order id, price and title.
                r.addProperty("alipayUrl", "out_trade_no=\"" + orderId + "\"&total_fee=\"" + State.str(order, "goodsPrice")
                        + "\"&subject=\"" + State.str(order, "goodsTittle") + "\"&sign=\"" + st.newId("SIGN") + "\"");
            } else {
                // Only prepayid, noncestr, timestamp and package are filled here, and prepayid is
                // a local id from st.newId. WeChat's app payment request also needs appid,
                // partnerid and sign, and takes its prepayid from WeChat's own order service.
                JsonObject wx = new JsonObject();
                wx.addProperty("prepayid", st.newId("WX"));
                wx.addProperty("noncestr", st.newId("N"));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("package", "Sign=WXPay");
                r.add("weChatPayAppParams", wx);
            }
            return r;
        });
        // confirm receipt: only a shipped order
        s.register(GOODS + "setOrderStatusFinished", (body, st, user) -> {
            JsonObject order = st.find("orders", "userCode", State.str(user, "userCode"), "orderId", State.str(body, "orderID"));
            if (order == null) {
                return StubServer.error("订单不存在");
            }
            if (order.get("orderStatus").getAsInt() != 3) {
                return StubServer.error("订单未发货，不能确认收货");
            }
            order.addProperty("orderStatus", 4);
            return StubServer.ok();
        });
        s.register("/api/artUserController/getMinsnsInfo", (body, st, user) -> {
            JsonObject info = new JsonObject();
            info.addProperty("accountMoney", money(user));
            JsonObject r = StubServer.ok();
            r.add("minsnsInfo", info);
            return r;
        });
        // the form's defaults: the default card, the document, and whether a withdrawal is still being handled
        s.register(PRESENT + "defaultPresent", (body, st, user) -> {
            String code = State.str(user, "userCode");
            JsonObject card = st.find("bankcards", "userCode", code, "defaultCard", "1");
            JsonObject r = StubServer.ok();
            r.add("artBankcardInformation", card != null ? card : st.find("bankcards", "userCode", code));
            r.add("artDocumentInformation", st.find("documents", "userCode", code));
            r.addProperty("presentExist", st.find("withdrawals", "userCode", code) != null);
            return r;
        });
        // a withdrawal: at least 10, at most the balance, to one of the user's cards, with the user's document
        s.register(PRESENT + "present", (body, st, user) -> {
            String code = State.str(user, "userCode");
            if (st.find("withdrawals", "userCode", code) != null) {
                return StubServer.error("您有一笔提现正在处理中");
            }
            BigDecimal amount = body.get("withdrawalAmount").getAsBigDecimal();
            BigDecimal balance = new BigDecimal(money(user));
            if (amount.compareTo(BigDecimal.TEN) < 0) {
                return StubServer.error("提现金额不能小于10元");
            }
            if (amount.compareTo(balance) > 0) {
                return StubServer.error("您输入的提现金额大于余额");
            }
            JsonObject doc = st.find("documents", "userCode", code);
            JsonObject given = body.getAsJsonObject("bindingDocuments");
            if (doc == null || !State.str(doc, "documentNumber").equals(State.str(given, "documentNumber"))) {
                return StubServer.error("请绑定证件");
            }
            JsonObject account = body.getAsJsonObject("collectionAccount");
            JsonObject card = st.find("bankcards", "userCode", code, "cardNumber", State.str(account, "cardNumber"));
            if (card == null) {
                return StubServer.error("请设置收款账户");
            }
            user.addProperty("accountMoney", balance.subtract(amount).setScale(2, RoundingMode.DOWN).toPlainString());
            JsonObject w = new JsonObject();
            w.addProperty("presentId", st.newId("W"));
            w.addProperty("userCode", State.str(user, "userCode"));
            w.addProperty("withdrawalAmount", amount.setScale(2, RoundingMode.DOWN).toPlainString());
            w.addProperty("cardNumber", State.str(card, "cardNumber"));
            st.list("withdrawals").add(w);
            return StubServer.ok();
        });
        s.register(PRESENT + "getDocument", (body, st, user) -> {
            JsonObject r = StubServer.ok();
            r.add("artDocumentInformation", st.find("documents", "userCode", State.str(user, "userCode")));
            return r;
        });
        s.register(PRESENT + "addDocument", (body, st, user) -> {
            if (st.find("documents", "userCode", State.str(user, "userCode")) != null) {
                return StubServer.error("您已绑定证件");
            }
            JsonObject doc = new JsonObject();
            doc.addProperty("userCode", State.str(user, "userCode"));
            String error = fillDocument(doc, body);
            if (error != null) {
                return StubServer.error(error);
            }
            st.list("documents").add(doc);
            return StubServer.ok();
        });
        s.register(PRESENT + "modifyDocument", (body, st, user) -> {
            JsonObject doc = st.find("documents", "userCode", State.str(user, "userCode"));
            if (doc == null) {
                return StubServer.error("您还没有绑定证件");
            }
            String error = fillDocument(doc.deepCopy(), body);
            if (error != null) {
                return StubServer.error(error);
            }
            fillDocument(doc, body);
            return StubServer.ok();
        });
        // the bank and card type from the card number's prefix
        s.register(PRESENT + "getBnakName", (body, st, user) -> {
            JsonObject bank = bank(st, State.str(body, "bankCardNumber"));
            if (bank == null) {
                return StubServer.error("暂不支持该银行卡");
            }
            JsonObject r = StubServer.ok();
            r.addProperty("bankName", State.str(bank, "bankName"));
            r.addProperty("bankType", State.str(bank, "bankType"));
            return r;
        });
        // the first card becomes the default one
        s.register(PRESENT + "addBankcard", (body, st, user) -> {
            String number = State.str(body, "cardNumber");
            String code = State.str(user, "userCode");
            JsonObject bank = bank(st, number);
            if (number.length() < 16 || bank == null) {
                return StubServer.error("暂不支持该银行卡");
            }
            if (st.find("bankcards", "userCode", code, "cardNumber", number) != null) {
                return StubServer.error("该银行卡已绑定");
            }
            JsonObject card = new JsonObject();
            card.addProperty("userCode", code);
            card.addProperty("cardName", State.str(bank, "bankName"));
            card.addProperty("cardType", State.str(bank, "bankType"));
            card.addProperty("cardNumber", number);
            card.addProperty("defaultCard", st.find("bankcards", "userCode", code) == null ? "1" : "0");
            card.addProperty("userName", State.str(body, "userName"));
            card.addProperty("userPhone", State.str(body, "userPhone"));
            st.list("bankcards").add(card);
            return StubServer.ok();
        });
        s.register(PRESENT + "getBankcard", (body, st, user) -> {
            JsonObject r = StubServer.ok();
            r.add("bankcardList", st.mine("bankcards", user));
            return r;
        });
        // when the default card goes, the first card left becomes the default
        s.register(PRESENT + "deleteBank", (body, st, user) -> {
            String code = State.str(user, "userCode");
            JsonObject card = st.find("bankcards", "userCode", code, "cardNumber", State.str(body, "cardNumber"));
            if (card == null) {
                return StubServer.error("银行卡不存在");
            }
            st.list("bankcards").remove(card);
            JsonObject left = st.find("bankcards", "userCode", code);
            if ("1".equals(State.str(card, "defaultCard")) && left != null) {
                left.addProperty("defaultCard", "1");
            }
            return StubServer.ok();
        });
    }

    static JsonObject bank(State st, String cardNumber) {
        for (JsonElement e : st.list("banks")) {
            if (cardNumber.startsWith(State.str(e.getAsJsonObject(), "cardPrefix"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String money(JsonObject user) {
        String money = State.str(user, "accountMoney");
        return money.isEmpty() ? "0.00" : money;
    }

    /** Copies name, number and type from the request; an error text if one is missing. */
    static String fillDocument(JsonObject doc, JsonObject body) {
        for (String field : new String[]{"documentName", "documentNumber", "documentType"}) {
            if (State.str(body, field).trim().isEmpty()) {
                return "请填写完整的证件信息";
            }
            doc.addProperty(field, State.str(body, field).trim());
        }
        return null;
    }
}
