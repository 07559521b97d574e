package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's server (part of stubs/): its data. One Gson tree read from seed.json
 * ("{base}" there becomes the server's base URL); one JSON array per kind of thing, items with the
 * field names of the app's entities. Handlers read and change it. "outbox" is the SMS gateway's
 * stand-in: each verify code "sent" to a phone is added there.
 */
public class State {

    final File seed;
    final String baseUrl;
    public JsonObject data;
    /** Uploaded files, by their name under /files/. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Numbers new ids and codes; seeded ids stay below it. */
    int next;

    State(File seed, String baseUrl) {
        this.seed = seed;
        this.baseUrl = baseUrl;
        load();
    }

    synchronized void load() {
        try {
            String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
            data = JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        files.clear();
        next = 5001;
    }

    /** The list of that name (made empty if the seed has none). */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** First item of the list whose fields have the values given as field, value, field, value ..., or null. */
    public JsonObject find(String list, String... fieldValues) {
        for (JsonElement e : list(list)) {
            boolean all = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                all &= str(e.getAsJsonObject(), fieldValues[i]).equals(fieldValues[i + 1]);
            }
            if (all) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Follow or collect: on adds the item with these fields (field, value, ...) unless it is there, off removes it. */
    void toggle(String list, boolean on, String... fieldValues) {
        JsonObject item = find(list, fieldValues);
        if (!on) {
            list(list).remove(item);
        } else if (item == null) {
            item = new JsonObject();
            for (int i = 0; i < fieldValues.length; i += 2) {
                item.addProperty(fieldValues[i], fieldValues[i + 1]);
            }
            list(list).add(item);
        }
    }

    /** The items of the list that belong to the user, in a new array. */
    public JsonArray mine(String list, JsonObject user) {
        JsonArray items = new JsonArray();
        for (JsonElement e : list(list)) {
            if (str(e.getAsJsonObject(), "userCode").equals(str(user, "userCode"))) {
                items.add(e);
            }
        }
        return items;
    }

    /** Newest first by the time field, for items.asList().sort(...). */
    static Comparator<JsonElement> newest(String field) {
        return Comparator.comparingLong(e -> -e.getAsJsonObject().get(field).getAsLong());
    }

    public int count(String list, String field, String value) {
        int n = 0;
        for (JsonElement e : list(list)) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                n++;
            }
        }
        return n;
    }

    /** String field of o; "" when o or the field is absent or null. */
    public static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    public String newId(String prefix) {
        return prefix + next++;
    }

    /** The user whose token the request carries in zoo.token, or null. */
    public JsonObject user(JsonObject body) {
        String token = str(body.getAsJsonObject("zoo"), "token");
        return token.isEmpty() ? null : find("users", "userToken", token);
    }

    /** A user as the app's ArtUserInfo, its counts worked out from follows and posts. */
    public JsonObject userInfo(JsonObject user) {
        JsonObject u = user.deepCopy();
        String code = str(user, "userCode");
        u.addProperty("fansNum", count("follows", "userCode", code));
        u.addProperty("attentionNum", count("follows", "fansCode", code));
        u.addProperty("postNum", count("posts", "userCode", code));
        return u;
    }

    /** Another user as others see them: no token, no phone. */
    public JsonObject person(String userCode) {
        JsonObject u = userInfo(find("users", "userCode", userCode));
        u.remove("userToken");
        u.remove("phoneNum");
        return u;
    }

    /** A post as the app's ArtSimplePost. */
    public JsonObject simplePost(JsonObject post) {
        JsonObject p = post.deepCopy();
        JsonObject sender = person(str(post, "userCode"));
        JsonObject type = find("categories", "postTypeID", str(post, "postTypeID"));
        p.add("postType", type == null ? new JsonObject() : type.deepCopy());
        p.add("senderInfo", sender);
        p.addProperty("posterAvator", str(sender, "userIconThumburl"));
        p.addProperty("commentNum", count("comments", "postID", str(post, "postID")));
        p.addProperty("saveNum", count("collections", "collectionID", str(post, "postID")));
        return p;
    }

    /** The page of items the request's pageOption asks for; puts pageResults.isMore into the reply. */
    public JsonArray page(JsonArray items, JsonObject body, JsonObject reply) {
        JsonObject option = body.getAsJsonObject("pageOption");
        int count = option.get("itemCount").getAsInt();
        int from = option.get("pageNum").getAsInt() * count;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + count); i++) {
            page.add(items.get(i));
        }
        JsonObject results = new JsonObject();
        results.addProperty("isMore", from + count < items.size());
        reply.add("pageResults", results);
        return page;
    }

    /** Keeps an uploaded file; returns the URL it is served at. */
    String store(String name, byte[] bytes) {
        String key = "upload/" + next++ + "_" + name.replaceAll("[^\\w.-]", "_");
        files.put(key, bytes);
        return baseUrl + "/files/" + key;
    }

    /** The newest verify code sent to the phone, or null (for tests and the start). */
    public synchronized String lastCode(String phone) {
        String code = null;
        for (JsonElement e : list("outbox")) {
            if (str(e.getAsJsonObject(), "phoneNum").equals(phone)) {
                code = str(e.getAsJsonObject(), "verifyCode");
            }
        }
        return code;
    }
}
