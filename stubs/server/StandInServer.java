// Stands in for the app's backend (app.api.ApiService and the calls outside it: users/login,
// users/forgotpassword): a small HTTP server on 127.0.0.1 over the JDK's HttpServer that answers
// the app's endpoints from an in-memory store seeded from seed.json. Routes.java lists the
// endpoints. A request with an unknown token is answered (status 200, as the app's loaders read it)
// with {"result": "invalid_token", ...}; missing required fields with 400; an unknown id with 404.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** Answers one request: a JsonElement or a String is sent back as the JSON body. */
    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private record Route(String verb, String[] segments, boolean open, Handler handler) {
    }

    final Store store;
    // Signed-in sessions: token to user id.
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;
    private ExecutorService executor;

    public StandInServer() throws IOException {
        this(Store.findSeed());
    }

    public StandInServer(Path seed) throws IOException {
        store = new Store(seed);
        Routes.install(this);
    }

    /** Starts on a free port of 127.0.0.1 and gives the base URL, e.g. "http://127.0.0.1:40123/". */
    public synchronized String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            // One request at a time: a read never meets another request's change of the same record.
            executor = Executors.newSingleThreadExecutor();
            http.setExecutor(executor);
            http.createContext("/", this::serve);
            http.start();
        }
        return baseUrl();
    }

    public synchronized int port() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Copies of what the store holds of collection, for tests that run the server in-process. */
    public List<JsonObject> held(String collection) {
        // Taken as the routes take them (the list under the store's lock, each record under its
        // own): a test reading while a request inserts or changes a record gets it whole.
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject o : store.find(collection, o -> true)) {
            synchronized (o) {
                copies.add(o.deepCopy());
            }
        }
        return copies;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /**
     * Runs the server on its own: java server.StandInServer [port] [seed.json]. The port defaults
     * to 8080, that of the app's default api_base_url; 0 takes a free one.
     */
    public static void main(String[] args) throws Exception {
        StandInServer server = args.length > 1 ? new StandInServer(Path.of(args[1])) : new StandInServer();
        String url = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + url);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }

    // ---- routing ----

    // A GET route that holds no {t} segment, and a POST route added with open = true, need no token.
    void get(String template, Handler handler) {
        routes.add(new Route("GET", template.split("/"), !template.contains("{t}"), handler));
    }

    void post(String template, Handler handler) {
        routes.add(new Route("POST", template.split("/"), false, handler));
    }

    void openPost(String template, Handler handler) {
        routes.add(new Route("POST", template.split("/"), true, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = dispatch(exchange);
        } catch (Call.Refusal r) {
            status = r.status;
            JsonObject body = new JsonObject();
            body.addProperty("result", r.result);
            body.addProperty("message", r.getMessage());
            answer = body;
        } catch (Exception e) {
            // A fault of the stand-in itself: told, so that a test's failure can be traced to it.
            System.err.println("stand-in server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath() + " failed");
            e.printStackTrace();
            status = 500;
            JsonObject body = new JsonObject();
            body.addProperty("result", "error");
            body.addProperty("message", String.valueOf(e));
            answer = body;
        }
        byte[] bytes = (answer instanceof String s ? s : gson.toJson(answer instanceof JsonElement ? answer : null))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(HttpExchange exchange) throws Exception {
        String verb = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        String[] parts = path.split("/");
        for (Route route : routes) {
            if (!route.verb.equals(verb)) continue;
            Map<String, String> params = match(route.segments, parts);
            if (params == null) continue;
            // The query's parameters (e.g. a feed's playlist_id) beside the path's.
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    params.putIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            JsonElement body = null;
            if (verb.equals("POST")) {
                try (InputStream in = exchange.getRequestBody()) {
                    String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new Call.Refusal(400, "invalid_request", "The body is not JSON");
                }
            }
            Call call = new Call(this, params, body);
            if (!route.open) call.authenticate();
            return route.handler.handle(call);
        }
        System.err.println("stand-in server: no route for " + verb + " " + path);
        throw new Call.Refusal(404, "not_found", "No such endpoint: " + verb + " " + path);
    }

    // The template's {name} segments bound to the path's, or null when it does not match.
    private static Map<String, String> match(String[] template, String[] parts) {
        if (template.length != parts.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < template.length; i++) {
            String t = template[i];
            String value = URLDecoder.decode(parts[i], StandardCharsets.UTF_8).trim();
            if (t.startsWith("{")) params.put(t.substring(1, t.length() - 1), value);
            else if (!t.equals(parts[i])) return null;
        }
        return params;
    }
}
