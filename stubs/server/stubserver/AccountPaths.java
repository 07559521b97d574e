/*
 * Handlers for the user-centre and account paths of the replacement server, each registered on
 * StubServer and working on the shared in-memory State. Three-argument handlers also receive the
 * calling user's record and may change it in place; two-argument handlers look up the caller
 * themselves when they need one. Each answers with StubServer.ok(), with lists cut to a page by
 * State.page, or with StubServer.error and a message. The address handlers share three helpers: an
 * address must pass checkAddress, copy then writes only the listed non-null fields, and
 * saveDefault clears the default flag from the user's other addresses.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's server (part of stubs/): user centre, profile, addresses, fans, collections, messages, geek.
 * "follows" items say that fansCode follows userCode (following itself is PostPaths' operationOfMarkAttention);
 * "collections" with selectedType "0" are posts.
 */
class AccountPaths {

    static final String U = "/api/artUserController/";
    /** Fields a user may change with modifyUserMessage. */
    static final String[] EDITABLE = {"userName", "userIntroduction", "sex", "userIconurl", "userIconThumburl", "bjIconurl"};
    static final String[] ADDRESS = {"addressName", "addressMobile", "addressProvince", "addressCity", "addressDistrict",
            "addressDistrictCode", "addressDetail", "addressPostalcode", "addressDefault"};

    static void register(StubServer s) {
        s.register(U + "getUserAccountInfo", (body, st, user) -> {
            JsonObject r = StubServer.ok();
            r.add("userInfo", st.userInfo(user));
            r.addProperty("qrCodeFlowUrl", State.str(user, "qrCodeFlowUrl"));
            return r;
        });
        s.register(U + "modifyUserMessage", (body, st, user) -> {
            JsonObject info = body.getAsJsonObject("userInfo");
            if (info == null || State.str(info, "userName").trim().isEmpty()) {
                return StubServer.error("昵称不能为空");
            }
            copy(info, user, EDITABLE);
            return StubServer.ok();
        });

        // 收货地址: at most 5 per user, one default
        s.register(U + "getGoodsAddressList", (body, st, user) -> {
            JsonObject r = StubServer.ok();
            r.add("goodsAddressList", st.mine("addresses", user));
            return r;
        });
        s.register(U + "addGoodsAddress", (body, st, user) -> {
            JsonObject in = body.getAsJsonObject("goodsAddress");
            String wrong = checkAddress(in);
            if (wrong != null) {
                return StubServer.error(wrong);
            }
            if (st.mine("addresses", user).size() >= 5) {
                return StubServer.error("最多只能添加5个收货地址");
            }
            JsonObject address = new JsonObject();
            address.addProperty("userCode", State.str(user, "userCode"));
            address.addProperty("addressId", st.newId("A"));
            copy(in, address, ADDRESS);
            saveDefault(st, user, address);
            st.list("addresses").add(address);
            JsonObject r = StubServer.ok();
            r.add("goodsAddress", address.deepCopy());
            return r;
        });
        s.register(U + "modifyGoodsAddress", (body, st, user) -> {
            JsonObject in = body.getAsJsonObject("goodsAddress");
            JsonObject address = st.find("addresses", "addressId", State.str(in, "addressId"), "userCode", State.str(user, "userCode"));
            String wrong = address == null ? "收货地址不存在" : checkAddress(in);
            if (wrong != null) {
                return StubServer.error(wrong);
            }
            copy(in, address, ADDRESS);
            saveDefault(st, user, address);
            return StubServer.ok();
        });
        s.register(U + "deleteGoodsAddress", (body, st, user) -> {
            JsonObject address = st.find("addresses", "addressId", State.str(body, "goodsAddressCode"), "userCode", State.str(user, "userCode"));
            if (address == null) {
                return StubServer.error("收货地址不存在");
            }
            st.list("addresses").remove(address);
            return StubServer.ok();
        });

        // 粉丝 (operationType 0) / 关注 (1) of userCode, or of the caller when it is empty
        s.register(U + "getFansOrAttentionList", (body, st) -> {
            String code = State.str(body, "userCode");
            if (code.isEmpty()) {
                code = State.str(st.user(body), "userCode");
            }
            boolean fans = body.get("operationType").getAsInt() == 0;
            JsonArray users = new JsonArray();
            for (JsonElement e : st.list("follows")) {
                JsonObject f = e.getAsJsonObject();
                if (State.str(f, fans ? "userCode" : "fansCode").equals(code)) {
                    users.add(st.person(State.str(f, fans ? "fansCode" : "userCode")));
                }
            }
            JsonObject r = StubServer.ok();
            r.add("userList", st.page(users, body, r));
            return r;
        });
        // a user's page: profile, posts newest first, and whether the caller follows (0 no, 1 yes, 2 it is the caller)
        s.register(U + "getPersonalInfo", (body, st) -> {
            JsonObject owner = st.find("users", "userCode", State.str(body, "userCode"));
            if (owner == null) {
                return StubServer.error("用户不存在");
            }
            String me = State.str(st.user(body), "userCode");
            String code = State.str(owner, "userCode");
            JsonArray posts = new JsonArray();
            for (JsonElement p : st.mine("posts", owner)) {
                posts.add(st.simplePost(p.getAsJsonObject()));
            }
            posts.asList().sort(State.newest("postTime"));
            JsonObject r = StubServer.ok();
            r.add("contentList", st.page(posts, body, r));
            r.add("pageresults", r.remove("pageResults"));
            r.addProperty("attentionStatus", me.equals(code) ? 2 : st.find("follows", "fansCode", me, "userCode", code) != null ? 1 : 0);
            r.add("userInfo", st.person(code));
            return r;
        });
        s.register(U + "getCollectePostList", (body, st, user) -> {
            JsonArray posts = new JsonArray();
            for (JsonElement e : st.mine("collections", user)) {
                JsonObject post = st.find("posts", "postID", State.str(e.getAsJsonObject(), "collectionID"));
                if ("0".equals(State.str(e.getAsJsonObject(), "selectedType")) && post != null) {
                    posts.add(st.simplePost(post));
                }
            }
            JsonObject r = StubServer.ok();
            r.add("collectePostList", st.page(posts, body, r));
            return r;
        });
        // the user's messages, newest first
        s.register(U + "getNotifactionMessageNum", (body, st, user) -> {
            JsonArray messages = st.mine("notifications", user);
            messages.asList().sort(State.newest("time"));
            JsonObject r = StubServer.ok();
            r.add("notifactionMessageList", st.page(messages, body, r));
            return r;
        });

        // 达人认证: the user's domain labels (codes in user.domainLabel), platform authentications, type
        s.register(U + "getGeekDetail", (body, st, user) -> {
            JsonArray fields = new JsonArray();
            if (user.has("domainLabel")) {
                for (JsonElement code : user.getAsJsonArray("domainLabel")) {
                    fields.add(st.find("domains", "fieldCode", code.getAsString()).deepCopy());
                }
            }
            JsonObject r = StubServer.ok();
            r.add("artMasterField", fields);
            r.add("artUserAuthentication", user.has("artUserAuthentication") ? user.get("artUserAuthentication").deepCopy() : new JsonArray());
            r.addProperty("whetherPeople", State.str(user, "userType"));
            r.addProperty("companyFlag", user.has("companyFlag") && user.get("companyFlag").getAsBoolean());
            return r;
        });
        s.register("/api/artTaskController/getdomainList", (body, st) -> {
            JsonObject r = StubServer.ok();
            r.add("artMasterField", st.page(st.list("domains").deepCopy(), body, r));
            return r;
        });
        s.register(U + "modifyDomainlabel", (body, st, user) -> {
            JsonArray codes = body.has("domainLabel") ? body.getAsJsonArray("domainLabel") : new JsonArray();
            if (codes.size() > 6) {
                return StubServer.error("最多只能选择6个领域");
            }
            for (JsonElement code : codes) {
                if (st.find("domains", "fieldCode", code.getAsString()) == null) {
                    return StubServer.error("领域不存在");
                }
            }
            user.add("domainLabel", codes.deepCopy());
            return StubServer.ok();
        });
    }

    static String checkAddress(JsonObject in) {
        if (in == null || State.str(in, "addressName").trim().isEmpty()) {
            return "请填写收货人姓名";
        }
        if (!State.str(in, "addressMobile").matches("1\\d{10}")) {
            return "请输入正确的手机号";
        }
        if (State.str(in, "addressDistrict").isEmpty()) {
            return "请选择省市区";
        }
        return State.str(in, "addressDetail").length() < 5 ? "详细地址描述信息不得少于5个字" : null;
    }

    static void copy(JsonObject from, JsonObject to, String[] fields) {
        for (String field : fields) {
            if (from.has(field) && !from.get(field).isJsonNull()) {
                to.add(field, from.get(field));
            }
        }
    }

    /** A new default address takes the flag from the user's others. */
    static void saveDefault(State st, JsonObject user, JsonObject address) {
        if (!"1".equals(State.str(address, "addressDefault"))) {
            return;
        }
        for (JsonElement other : st.mine("addresses", user)) {
            if (other != address) {
                other.getAsJsonObject().addProperty("addressDefault", "0");
            }
        }
    }
}
