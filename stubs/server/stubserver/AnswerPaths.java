package stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in for the app's server (part of stubs/): answering tasks: uploads and commitTask.
 * Uploads go to StubServer's /upload; commitTask keeps the content on the user's participation
 * (taskJoins) and sets it to 250005 (待审核内容), which the task manager shows as uploaded.
 */
class AnswerPaths {

    static final String WAIT_UPLOAD = "dzsd4029100100250004";
    static final String WAIT_REUPLOAD = "dzsd4029100100250006";
    static final String WAIT_REVIEW = "dzsd4029100100250005";

    static void register(StubServer s) {
        // body: taskCode, contentTitle, contentMasterGraph (article), contentValidity, artArticleInfo[]
        s.register("/api/artTaskController/commitTask", (body, st, user) -> {
            JsonObject join = TaskPaths.join(st, user, State.str(body, "taskCode"));
            if (join == null) {
                return StubServer.error("您还没有参与该任务");
            }
            String status = State.str(join, "userStatus");
            if (!status.equals(WAIT_UPLOAD) && !status.equals(WAIT_REUPLOAD)) {
                return StubServer.error("当前任务不能上传内容");
            }
            if (!body.has("artArticleInfo") || body.getAsJsonArray("artArticleInfo").size() == 0) {
                return StubServer.error("请您上传内容");
            }
            JsonObject content = body.deepCopy();
            content.remove("zoo");
            content.addProperty("commitTime", System.currentTimeMillis());
            join.add("content", content);
            join.addProperty("userStatus", WAIT_REVIEW);
            join.addProperty("approvalReson", "");
            return StubServer.ok();
        });
    }
}
