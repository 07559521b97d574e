package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's server (part of stubs/): answers the app's POST JSON paths from the
 * in-memory {@link State}, serves seeded and uploaded files under /files/ and takes uploads at
 * /upload?name=... (raw body). Each area class registers its paths in {@link #start(int)}.
 */
public class StubServer {

    /** Answers one path: gets the parsed JSON body and the state, returns the reply. */
    public interface Handler {
        JsonObject handle(JsonObject body, State state);
    }

    /** Answers a path that needs a user: gets the user whose token the request carries. */
    public interface UserHandler {
        JsonObject handle(JsonObject body, State state, JsonObject user);
    }

    /** Folder holding seed.json and files/; relative to the Maven base dir unless set. */
    static final File DIR = new File(System.getProperty("stubserver.dir", "stubs/server"));

    final HttpServer server;
    final Map<String, Handler> paths = new ConcurrentHashMap<>();
    public final State state;

    StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = new State(new File(DIR, "seed.json"), baseUrl());
        server.createContext("/", this::serve);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.registerAll();
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Each area registers its paths. */
    void registerAll() {
        AppPaths.register(this);
        UserPaths.register(this);
        HomePaths.register(this);
        PostPaths.register(this);
        TaskPaths.register(this);
        AnswerPaths.register(this);
        AccountPaths.register(this);
        OrderPaths.register(this);
    }

    /** e.g. http://127.0.0.1:40123, no trailing slash: the value for ClentConfig.BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seed: drops everything the requests changed, uploads included, and paths a test replaced. */
    public void reset() {
        state.load();
        registerAll();
    }

    /** Paths may be given without the leading "/" (as RequestInterface has one). */
    public void register(String path, Handler h) {
        paths.put(path.startsWith("/") ? path : "/" + path, h);
    }

    /** A path that needs a user: without a valid token it answers {@link #notLoggedIn()}. */
    public void register(String path, UserHandler h) {
        register(path, (body, st) -> {
            JsonObject user = st.user(body);
            return user == null ? notLoggedIn() : h.handle(body, st, user);
        });
    }

    public static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        return r;
    }

    public static JsonObject error(String text) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 0);
        r.addProperty("error", text);
        return r;
    }

    /** Reply for a path that needs a user when the token is absent or no longer valid. */
    public static JsonObject notLoggedIn() {
        JsonObject r = error("账号异常，请重新登录");
        r.addProperty("status", 801);
        return r;
    }

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] in = ex.getRequestBody().readAllBytes();
        byte[] out = null;
        String type = "application/json; charset=UTF-8";
        synchronized (state) {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                out = state.files.get(name);
                File f = new File(DIR, "files/" + name);
                if (out == null && f.isFile()) {
                    out = Files.readAllBytes(f.toPath());
                }
                type = URLConnection.guessContentTypeFromName(name);
            } else if (path.equals("/upload")) {
                String q = ex.getRequestURI().getRawQuery();
                String name = q != null && q.startsWith("name=") ? URLDecoder.decode(q.substring(5), "UTF-8") : "file";
                JsonObject r = ok();
                r.addProperty("url", state.store(name, in));
                out = r.toString().getBytes(StandardCharsets.UTF_8);
            } else if (paths.containsKey(path)) {
                String text = new String(in, StandardCharsets.UTF_8);
                JsonObject body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                out = paths.get(path).handle(body, state).toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    /** Stand-alone start: java stubserver.StubServer [port], run in /work/main. */
    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }
}
