package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's server (part of stubs/): update check, app config and feedback.
 */
class AppPaths {

    static final String NO_UPDATE = "dzsd4107100210020001";
    static final String FORCED_UPDATE = "dzsd4107100210020002";

    static void register(StubServer s) {
        // newest seeded version above the app's, for its system type; forced if any version skipped is
        s.register("/api/artUserController/versionInfo", (body, st) -> {
            String mine = State.str(body, "versionNo");
            JsonObject newest = null;
            boolean forced = false;
            for (JsonElement e : st.list("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (State.str(v, "systemType").equals(State.str(body, "systemType"))
                        && compare(State.str(v, "versionNo"), mine) > 0) {
                    forced |= FORCED_UPDATE.equals(State.str(v, "upgradeType"));
                    if (newest == null || compare(State.str(v, "versionNo"), State.str(newest, "versionNo")) > 0) {
                        newest = v;
                    }
                }
            }
            JsonObject r = StubServer.ok();
            if (newest == null) {
                r.addProperty("versionNo", mine);
                r.addProperty("upgradeType", NO_UPDATE);
            } else {
                r.addProperty("versionNo", State.str(newest, "versionNo"));
                r.addProperty("upgradeType", forced ? FORCED_UPDATE : State.str(newest, "upgradeType"));
                r.addProperty("upgradeContent", State.str(newest, "upgradeContent"));
                r.addProperty("appUrl", State.str(newest, "appUrl"));
            }
            return r;
        });
        s.register("/api/artUserController/getConfig", (body, st) -> {
            JsonObject r = StubServer.ok();
            r.add("artConfiGuration", st.list("configs").deepCopy());
            return r;
        });
        // anyone may give feedback; a token that is no longer valid is refused
        s.register("/api/artUserController/msgAdvice", (body, st) -> {
            if (st.user(body) == null && !State.str(body.getAsJsonObject("zoo"), "token").isEmpty()) {
                return StubServer.notLoggedIn();
            }
            if (State.str(body, "content").trim().isEmpty()) {
                return StubServer.error("请填写您的建议或意见");
            }
            JsonObject advice = new JsonObject();
            advice.addProperty("userCode", State.str(st.user(body), "userCode"));
            advice.addProperty("content", State.str(body, "content"));
            advice.addProperty("time", System.currentTimeMillis());
            st.list("advices").add(advice);
            return StubServer.ok();
        });
    }

    /** Compares version names such as "1.0.0" or "V1.2" part by part. */
    static int compare(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = part(x, i) - part(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    static int part(String[] parts, int i) {
        return i < parts.length && !parts[i].isEmpty() ? Integer.parseInt(parts[i]) : 0;
    }
}
