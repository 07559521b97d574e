package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

/**
 * Stand-in for the app's server (part of stubs/): tasks, task detail, product pages, task manager.
 * A task goes out as the app's ArtTask: the seeded task with its goods (goodsInfo), its publisher
 * (userName, userIconUrl) and, for the asking user, userStatus from taskJoins and collectStatus
 * from collections (selectedType "3").
 */
class TaskPaths {

    static final String CONTENT = "dzsd4029100100230001";
    static final String SALE = "dzsd4029100100230002";
    static final String NOT_JOINED = "dzsd4029100100250001";
    static final String WAIT_QUALIFY = "dzsd4029100100250002";
    static final String SALE_JOINED = "dzsd4029100100250004";
    static final String TOP = "dzsd4029100100040001";
    static final String APPLY_END = "dzsd4029100100260002";
    /** Task status: ongoing 270001; ended 270002, closed 270003 (the codes TaskHelper counts as ended). */
    static final String ONGOING = "dzsd4029100100270001";

    static void register(StubServer s) {
        // a tab of the task home: tasks of one type, pinned first, then newest or best paid; its banners
        s.register("/api/artTaskController/taskHomePage", (body, st) -> {
            String type = "2".equals(State.str(body, "taskType")) ? SALE : CONTENT;
            JsonArray tasks = new JsonArray();
            for (JsonElement e : st.list("tasks")) {
                if (State.str(e.getAsJsonObject(), "taskType").equals(type)) {
                    tasks.add(e);
                }
            }
            Comparator<JsonElement> order = "1".equals(State.str(body, "sortType"))
                    ? Comparator.comparingDouble(t -> -Double.parseDouble(State.str(t.getAsJsonObject(), "singleCommision")))
                    : State.newest("startTime");
            tasks.asList().sort(Comparator.<JsonElement, Boolean>comparing(t -> !TOP.equals(State.str(t.getAsJsonObject(), "topFlag"))).thenComparing(order));
            JsonObject r = StubServer.ok();
            r.add("artTaskList", tasks(st, body, tasks, r));
            JsonArray banners = new JsonArray();
            for (JsonElement e : st.list("taskBanners")) {
                if (State.str(e.getAsJsonObject(), "taskType").equals(type)) {
                    banners.add(e);
                }
            }
            r.add("artpopTaskList", banners);
            return r;
        });
        // all tasks (selectType 1) or the tasks of one product (2, screeningConditions = goodsCode), newest first
        s.register("/api/artTaskController/taskList", (body, st) -> {
            String goods = "2".equals(State.str(body, "selectType")) ? State.str(body, "screeningConditions") : null;
            JsonArray tasks = new JsonArray();
            for (JsonElement e : st.list("tasks")) {
                if (goods == null || State.str(e.getAsJsonObject(), "goodsCode").equals(goods)) {
                    tasks.add(e);
                }
            }
            tasks.asList().sort(State.newest("startTime"));
            JsonObject r = StubServer.ok();
            r.add("artTaskInfo", tasks(st, body, tasks, r));
            return r;
        });
        // one task with its FAQ page and, for a sale task, the post about its product
        s.register("/api/artTaskController/taskDetails", (body, st) -> {
            JsonObject task = st.find("tasks", "taskCode", State.str(body, "taskCode"));
            if (task == null) {
                return StubServer.error("任务不存在");
            }
            JsonObject r = StubServer.ok();
            r.add("artTask", artTask(st, task, st.user(body)));
            r.addProperty("commonQustion", State.str(task, "commonQustion"));
            JsonObject post = State.str(task, "goodsCode").isEmpty() ? null : st.find("posts", "goodsCode", State.str(task, "goodsCode"));
            if (post != null) {
                r.addProperty("relPostId", State.str(post, "postID"));
            }
            return r;
        });
        // operationType 1 collects, 0 uncollects
        s.register("/api/artTaskController/taskCollection", (body, st, user) -> {
            String code = State.str(body, "collectionID");
            if (st.find("tasks", "taskCode", code) == null) {
                return StubServer.error("任务不存在");
            }
            st.toggle("collections", "1".equals(State.str(body, "operationType")),
                    "userCode", State.str(user, "userCode"), "collectionID", code, "selectedType", "3");
            return StubServer.ok();
        });
        // a sale task is taken at once (250004); a content task only by a geek, and then waits for review (250002)
        s.register("/api/artTaskController/taskApplication", (body, st, user) -> {
            JsonObject task = st.find("tasks", "taskCode", State.str(body, "taskCode"));
            if (task == null) {
                return StubServer.error("任务不存在");
            }
            if (join(st, user, State.str(task, "taskCode")) != null) {
                return StubServer.error("您已参与该任务");
            }
            if (!ONGOING.equals(State.str(task, "status")) || APPLY_END.equals(State.str(task, "applyEndFlag"))) {
                return StubServer.error("报名已截止");
            }
            boolean sale = SALE.equals(State.str(task, "taskType"));
            if (!sale && !UserPaths.GEEK.equals(State.str(user, "userType"))) {
                return StubServer.error("达人才能接内容任务");
            }
            JsonObject j = new JsonObject();
            j.addProperty("userCode", State.str(user, "userCode"));
            j.addProperty("taskCode", State.str(task, "taskCode"));
            j.addProperty("userStatus", sale ? SALE_JOINED : WAIT_QUALIFY);
            st.list("taskJoins").add(j);
            task.addProperty("partakeNumber", task.get("partakeNumber").getAsInt() + 1);
            return StubServer.ok();
        });
        // the user's tasks, latest taken first
        s.register("/api/artTaskController/taskParticipation", (body, st, user) -> {
            JsonArray tasks = new JsonArray();
            for (JsonElement e : st.mine("taskJoins", user)) {
                tasks.asList().add(0, st.find("tasks", "taskCode", State.str(e.getAsJsonObject(), "taskCode")));
            }
            JsonObject r = StubServer.ok();
            r.add("artTasks", tasks(st, body, tasks, r));
            return r;
        });
        // the user's collected tasks, latest first
        s.register("/api/artTaskController/taskCollected", (body, st, user) -> {
            JsonArray tasks = new JsonArray();
            for (JsonElement e : st.mine("collections", user)) {
                if ("3".equals(State.str(e.getAsJsonObject(), "selectedType"))) {
                    tasks.asList().add(0, st.find("tasks", "taskCode", State.str(e.getAsJsonObject(), "collectionID")));
                }
            }
            JsonObject r = StubServer.ok();
            r.add("collecteTaskList", tasks(st, body, tasks, r));
            return r;
        });
        // a product (productNo = goodsCode) with the number of its posts and a page of them, newest first
        s.register("/api/artTaskController/postForProduct", (body, st) -> {
            JsonObject goods = st.find("goods", "goodsCode", State.str(body, "productNo"));
            if (goods == null) {
                return StubServer.error("商品不存在");
            }
            JsonArray posts = new JsonArray();
            for (JsonElement e : st.list("posts")) {
                if (State.str(e.getAsJsonObject(), "goodsCode").equals(State.str(goods, "goodsCode"))) {
                    posts.add(st.simplePost(e.getAsJsonObject()));
                }
            }
            posts.asList().sort(State.newest("postTime"));
            JsonObject r = StubServer.ok();
            r.add("goodsSimpDetail", goods);
            r.addProperty("totalNum", posts.size());
            r.add("postList", st.page(posts, body, r));
            return r;
        });
    }

    /** The requested page of the tasks as ArtTasks for the asking user; puts pageResults into the reply. */
    static JsonArray tasks(State st, JsonObject body, JsonArray tasks, JsonObject reply) {
        JsonObject user = st.user(body);
        JsonArray page = new JsonArray();
        for (JsonElement e : st.page(tasks, body, reply)) {
            page.add(artTask(st, e.getAsJsonObject(), user));
        }
        return page;
    }

    static JsonObject artTask(State st, JsonObject task, JsonObject user) {
        JsonObject t = task.deepCopy();
        JsonObject goods = st.find("goods", "goodsCode", State.str(task, "goodsCode"));
        if (goods != null) {
            t.add("goodsInfo", goods);
        }
        JsonObject publisher = st.find("users", "userCode", State.str(task, "userCode"));
        if (publisher != null) {
            t.addProperty("userName", State.str(publisher, "userName"));
            t.addProperty("userIconUrl", State.str(publisher, "userIconurl"));
        }
        JsonObject join = user == null ? null : join(st, user, State.str(task, "taskCode"));
        t.addProperty("userStatus", join == null ? NOT_JOINED : State.str(join, "userStatus"));
        if (join != null && join.has("approvalReson")) {
            t.add("approvalReson", join.get("approvalReson"));
        }
        t.addProperty("collectStatus", user != null && st.find("collections", "userCode", State.str(user, "userCode"),
                "collectionID", State.str(task, "taskCode"), "selectedType", "3") != null);
        return t;
    }

    /** The user's participation in the task, or null. */
    static JsonObject join(State st, JsonObject user, String taskCode) {
        return st.find("taskJoins", "userCode", State.str(user, "userCode"), "taskCode", taskCode);
    }
}
