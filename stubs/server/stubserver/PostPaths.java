package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the app's server (part of stubs/): post detail, comments, follow, collect, share and buying.
 */
class PostPaths {

    static final String COMMENT_POST = "dzsd4029100100110001";
    static final String COMMENT_USER = "dzsd4029100100110002";

    static void register(StubServer s) {
        // the H5 detail: author, the viewer's follow (2 = own post) and collect state, comment count, share, goods
        s.register("/api/artContentController/getWebPostDetial", (body, st) -> {
            JsonObject post = st.find("posts", "postID", State.str(body, "postID"));
            if (post == null) {
                return StubServer.error("帖子不存在");
            }
            JsonObject me = st.user(body);
            String author = State.str(post, "userCode");
            JsonObject r = StubServer.ok();
            r.add("postUserInfo", st.person(author));
            r.addProperty("postTime", post.get("postTime").getAsLong());
            r.addProperty("attentionStatus", me == null ? 0 : author.equals(State.str(me, "userCode")) ? 2
                    : st.find("follows", "fansCode", State.str(me, "userCode"), "userCode", author) != null ? 1 : 0);
            r.addProperty("collected", me != null && st.find("collections", "userCode", State.str(me, "userCode"),
                    "collectionID", State.str(post, "postID"), "selectedType", "0") != null);
            r.addProperty("commentNum", st.count("comments", "postID", State.str(post, "postID")));
            r.addProperty("postDetailUrl", State.str(post, "postDetailUrl"));
            JsonObject share = new JsonObject();
            share.addProperty("shareTittle", State.str(post, "title"));
            share.addProperty("shareContent", State.str(post, "postInstroduce"));
            share.addProperty("shareUrl", State.str(post, "postDetailUrl"));
            share.addProperty("sharePicUrl", State.str(post, "imageUrl"));
            r.add("shareModel", share);
            JsonObject goods = st.find("goods", "goodsCode", State.str(post, "goodsCode"));
            if (goods != null) {
                r.add("goodsInfo", goods);
            }
            if (me != null) {
                JsonObject address = null;
                for (JsonElement e : st.mine("addresses", me)) {
                    if (address == null || "1".equals(State.str(e.getAsJsonObject(), "addressDefault"))) {
                        address = e.getAsJsonObject();
                    }
                }
                if (address != null) {
                    r.add("defaultAdress", address);
                }
            }
            return r;
        });
        // oldest first; a reply names its receiver
        s.register("/api/artArticleCommentController/getCommentList", (body, st) -> {
            JsonArray comments = new JsonArray();
            for (JsonElement e : st.list("comments")) {
                JsonObject c = e.getAsJsonObject();
                if (State.str(c, "postID").equals(State.str(body, "postID"))) {
                    JsonObject comment = new JsonObject();
                    comment.add("senderInfo", st.person(State.str(c, "senderCode")));
                    if (!State.str(c, "receiverCode").isEmpty()) {
                        comment.add("receiverInfo", st.person(State.str(c, "receiverCode")));
                    }
                    comment.addProperty("commentContent", State.str(c, "commentContent"));
                    comment.addProperty("commentTime", c.get("commentTime").getAsLong());
                    comment.addProperty("isCommentPost", State.str(c, "isCommentPost"));
                    comments.add(comment);
                }
            }
            JsonObject r = StubServer.ok();
            r.add("commentList", st.page(comments, body, r));
            return r;
        });
        // the sender is the token's user; a reply (isCommentPost ...0002) keeps its receiver
        s.register("/api/artArticleCommentController/sendComment", (body, st, me) -> {
            JsonObject sent = body.getAsJsonObject("comment");
            if (st.find("posts", "postID", State.str(body, "postID")) == null) {
                return StubServer.error("帖子不存在");
            }
            if (State.str(sent, "commentContent").trim().isEmpty()) {
                return StubServer.error("回复内容不能为空!");
            }
            JsonObject c = new JsonObject();
            c.addProperty("postID", State.str(body, "postID"));
            c.addProperty("senderCode", State.str(me, "userCode"));
            String receiver = sent.has("receiverInfo") && sent.get("receiverInfo").isJsonObject()
                    ? State.str(sent.getAsJsonObject("receiverInfo"), "userCode") : "";
            boolean reply = COMMENT_USER.equals(State.str(sent, "isCommentPost"));
            if (reply) {
                if (st.find("users", "userCode", receiver) == null) {
                    return StubServer.error("回复的用户不存在");
                }
                c.addProperty("receiverCode", receiver);
            }
            c.addProperty("commentContent", State.str(sent, "commentContent"));
            c.addProperty("commentTime", System.currentTimeMillis());
            c.addProperty("isCommentPost", reply ? COMMENT_USER : COMMENT_POST);
            st.list("comments").add(c);
            return StubServer.ok();
        });
        // operationType 1 follows userID, 0 unfollows
        s.register("/api/artUserController/operationOfMarkAttention", (body, st, me) -> {
            String target = State.str(body, "userID");
            String mine = State.str(me, "userCode");
            if (st.find("users", "userCode", target) == null) {
                return StubServer.error("用户不存在");
            }
            if (target.equals(mine)) {
                return StubServer.error("不能关注自己");
            }
            st.toggle("follows", "1".equals(State.str(body, "operationType")), "fansCode", mine, "userCode", target);
            return StubServer.ok();
        });
        // operationType "1" collects the post collectionID (selectedType "0"), "0" removes it
        s.register("/api/artUserController/operationOfCollecting", (body, st, me) -> {
            String id = State.str(body, "collectionID");
            String type = State.str(body, "selectedType");
            if (st.find("posts", "postID", id) == null) {
                return StubServer.error("收藏的内容不存在");
            }
            st.toggle("collections", "1".equals(State.str(body, "operationType")),
                    "userCode", State.str(me, "userCode"), "collectionID", id, "selectedType", type);
            return StubServer.ok();
        });
        // a finished share: counted on the post and recorded (by whom, if logged in)
        s.register("/api/artContentController/getShare", (body, st) -> {
            JsonObject post = st.find("posts", "postID", State.str(body, "postId"));
            if (post == null) {
                return StubServer.error("帖子不存在");
            }
            post.addProperty("shareCount", post.get("shareCount").getAsInt() + 1);
            JsonObject share = new JsonObject();
            share.addProperty("postId", State.str(post, "postID"));
            share.addProperty("userCode", State.str(st.user(body), "userCode"));
            share.addProperty("time", System.currentTimeMillis());
            st.list("shares").add(share);
            return StubServer.ok();
        });
        // an unpaid order (orderStatus 1) from a SKU and one of the user's addresses; the price comes from the goods
        s.register("/api/artGoodsController/getPayUrl", (body, st, me) -> {
            String skuCode = State.str(body, "goodsSKUCode");
            JsonObject goods = null;
            JsonObject sku = null;
            for (JsonElement g : st.list("goods")) {
                for (JsonElement k : g.getAsJsonObject().getAsJsonArray("skulist")) {
                    if (State.str(k.getAsJsonObject(), "skuCode").equals(skuCode)) {
                        goods = g.getAsJsonObject();
                        sku = k.getAsJsonObject();
                    }
                }
            }
            if (sku == null) {
                return StubServer.error("请选择商品");
            }
            JsonObject address = st.find("addresses", "addressId", State.str(body, "goodsaddressCode"), "userCode", State.str(me, "userCode"));
            if (address == null) {
                return StubServer.error("请选择收货地址");
            }
            int count = body.has("goodsCount") ? body.get("goodsCount").getAsInt() : 0;
            if (count < 1) {
                return StubServer.error("购买数量有误");
            }
            BigDecimal money = new BigDecimal(State.str(sku, "skuPrice")).multiply(BigDecimal.valueOf(count));
            if (!body.has("orderMoney") || money.compareTo(body.get("orderMoney").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP)) != 0) {
                return StubServer.error("订单金额有误");
            }
            JsonObject order = new JsonObject();
            String id = st.newId("O");
            order.addProperty("orderId", id);
            order.addProperty("userCode", State.str(me, "userCode"));
            order.addProperty("goodsCode", State.str(goods, "goodsCode"));
            order.addProperty("skuCode", skuCode);
            order.addProperty("goodsCount", count);
            order.addProperty("goodsTittle", State.str(goods, "goodsTittle"));
            order.addProperty("goodsPicUrl", sku.has("skuImageUrl") ? State.str(sku, "skuImageUrl") : State.str(goods, "goodsPicUrl"));
            order.addProperty("goodsPrice", money.setScale(2).toPlainString());
            order.addProperty("orderTime", System.currentTimeMillis());
            order.addProperty("orderStatus", 1);
            order.addProperty("goodsaddressCode", State.str(address, "addressId"));
            order.addProperty("payType", State.str(body, "payType"));
            order.addProperty("orderDetailUrl", st.baseUrl + "/files/order/detail.html?orderId=" + id);
            JsonArray orders = new JsonArray();
            orders.add(order);
            orders.addAll(st.list("orders"));
            st.data.add("orders", orders);
            JsonObject r = StubServer.ok();
            r.addProperty("orderCode", id);
            return r;
        });
    }
}
