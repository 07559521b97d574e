package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's server (part of stubs/): home feed and discover.
 * Posts are listed newest first; the experts are the geek users.
 */
class HomePaths {

    static void register(StubServer s) {
        // home feed: each post with the goods it carries
        s.register("/api/artContentController/getHomePageInfo", (body, st) -> {
            JsonObject r = StubServer.ok();
            JsonArray content = new JsonArray();
            for (JsonElement p : st.page(posts(st, null, null), body, r)) {
                JsonObject item = new JsonObject();
                item.add("postSimpleDetail", p);
                JsonObject goods = st.find("goods", "goodsCode", State.str(p.getAsJsonObject(), "goodsCode"));
                if (goods != null) {
                    item.add("goodsSimpDetail", goods);
                }
                content.add(item);
            }
            r.add("homeContent", content);
            return r;
        });
        // selectType 0: all posts; 1 with tabID "0": the categories and the posts of lableID (all without it);
        // 1 with tabID "1": posts of the users the caller follows
        s.register("/api/artContentController/getPostListOfDiscover", (body, st) -> {
            JsonObject r = StubServer.ok();
            JsonArray posts;
            if (State.str(body, "selectType").equals("1") && State.str(body, "tabID").equals("1")) {
                JsonObject user = st.user(body);
                if (user == null) {
                    return StubServer.notLoggedIn();
                }
                posts = posts(st, null, State.str(user, "userCode"));
            } else {
                if (State.str(body, "selectType").equals("1")) {
                    r.add("categoryList", st.list("categories"));
                }
                posts = posts(st, State.str(body, "lableID"), null);
            }
            r.add("homeContentList", st.page(posts, body, r));
            return r;
        });
        s.register("/api/artContentController/getExpertListOfDiscover", (body, st) -> {
            JsonObject r = StubServer.ok();
            JsonArray experts = new JsonArray();
            for (JsonElement e : st.list("users")) {
                if (State.str(e.getAsJsonObject(), "userType").equals(UserPaths.GEEK)) {
                    experts.add(st.person(State.str(e.getAsJsonObject(), "userCode")));
                }
            }
            r.add("userList", st.page(experts, body, r));
            return r;
        });
    }

    /** Posts as the app's ArtSimplePost, of one category (all when empty) or of the users fansCode follows. */
    static JsonArray posts(State st, String category, String fansCode) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.list("posts")) {
            JsonObject p = e.getAsJsonObject();
            if (category != null && !category.isEmpty() && !State.str(p, "postTypeID").equals(category)) {
                continue;
            }
            if (fansCode != null && st.find("follows", "fansCode", fansCode, "userCode", State.str(p, "userCode")) == null) {
                continue;
            }
            list.add(st.simplePost(p));
        }
        list.asList().sort(State.newest("postTime"));
        return list;
    }
}
