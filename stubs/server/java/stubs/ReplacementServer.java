/*
 * Unlike the live services it replaces, every answer comes from fixed JSON files in a local
 * folder, so matches and news change only when those files are edited.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Local replacement for the cricket data API and the news server, on 127.0.0.1, for runs and tests.
 * Data folder: matches/<key>.json, one match each in the shape of app.model.detail.MatchDetail
 * (also read as app.model.match.Match for the featured list, in file-name order); news.json, a JSON
 * array of {"title","detail","img"} served 10 to a page; static/<img>, the images of the news.
 */
public class ReplacementServer {
    public static final int NEWS_PAGE_SIZE = 10;

    private final HttpServer server;
    private final File dataDir;
    private final String projectKey;
    private final String apiKey;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** "METHOD /path" of every request, in the order they came. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public ReplacementServer(File dataDir, int port, String projectKey, String apiKey) throws IOException {
        this.dataDir = dataDir;
        this.projectKey = projectKey;
        this.apiKey = apiKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v5/", this::api).getFilters().add(log);
        server.createContext("/match_news_web/", this::news).getFilters().add(log);
        server.createContext("/static/", this::image).getFilters().add(log);
    }

    /** Starts a server that accepts the code's placeholder keys. Port 0 takes a free port. */
    public static ReplacementServer start(File dataDir, int port) throws IOException {
        return start(dataDir, port, "YOUR_PROJECT_KEY", "YOUR_API_KEY");
    }

    public static ReplacementServer start(File dataDir, int port, String projectKey, String apiKey) throws IOException {
        ReplacementServer replacement = new ReplacementServer(dataDir, port, projectKey, apiKey);
        replacement.server.start();
        return replacement;
    }

    private final Filter log = new Filter() {
        @Override
        public void doFilter(HttpExchange exchange, Chain chain) throws IOException {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            chain.doFilter(exchange);
        }

        @Override
        public String description() {
            return "request log";
        }
    };

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: ReplacementServer <port> <dataDir> [<projectKey> <apiKey>]. Runs until killed. */
    public static void main(String[] args) throws IOException {
        File dataDir = new File(args[1]);
        int port = Integer.parseInt(args[0]);
        ReplacementServer replacement = args.length > 3 ? start(dataDir, port, args[2], args[3]) : start(dataDir, port);
        System.out.println("Serving " + args[1] + " on http://127.0.0.1:" + replacement.port());
    }

    // /v5/core/{project}/auth/, /v5/cricket/{project}/featured-matches/, /v5/cricket/{project}/match/{key}/
    private void api(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length == 5 && parts[2].equals("core") && parts[4].equals("auth")
                && exchange.getRequestMethod().equals("POST")) {
            String key = null;
            try {
                key = readBody(exchange).get("api_key").getAsString();
            } catch (RuntimeException e) {
                // a body without an api_key is refused below
            }
            if (!parts[3].equals(projectKey) || !apiKey.equals(key)) {
                send(exchange, 403, error("wrong project key or api key"));
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            send(exchange, 200, envelope(data));
        } else if (parts.length >= 5 && parts[2].equals("cricket") && exchange.getRequestMethod().equals("GET")) {
            String token = exchange.getRequestHeaders().getFirst("rs-token");
            if (token == null || !tokens.contains(token)) {
                send(exchange, 401, error("missing or unknown rs-token"));
            } else if (parts.length == 5 && parts[4].equals("featured-matches")) {
                JsonArray matches = new JsonArray();
                File[] files = new File(dataDir, "matches").listFiles((dir, name) -> name.endsWith(".json"));
                if (files != null) {
                    Arrays.sort(files);
                    for (File file : files) {
                        matches.add(readJson(file));
                    }
                }
                JsonObject data = new JsonObject();
                data.add("matches", matches);
                send(exchange, 200, envelope(data));
            } else if (parts.length == 6 && parts[4].equals("match") && isPlainName(parts[5])
                    && new File(dataDir, "matches/" + parts[5] + ".json").isFile()) {
                send(exchange, 200, envelope(readJson(new File(dataDir, "matches/" + parts[5] + ".json"))));
            } else {
                send(exchange, 404, error("no such match"));
            }
        } else {
            send(exchange, 404, error("no such endpoint"));
        }
    }

    // POST /match_news_web/ with {"page":n}, n from 1
    private void news(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 404, error("no such endpoint"));
            return;
        }
        int page = 1;
        try {
            page = readBody(exchange).get("page").getAsInt();
        } catch (RuntimeException e) {
            // no page given: the first one
        }
        File file = new File(dataDir, "news.json");
        JsonArray items = file.isFile() ? readJson(file).getAsJsonArray() : new JsonArray();
        JsonArray news = new JsonArray();
        for (int i = (page - 1) * NEWS_PAGE_SIZE; i >= 0 && i < items.size() && i < page * NEWS_PAGE_SIZE; i++) {
            news.add(items.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_page", Math.max(1, (items.size() + NEWS_PAGE_SIZE - 1) / NEWS_PAGE_SIZE));
        body.add("news", news);
        send(exchange, 200, body);
    }

    // GET /static/<img>
    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/static/".length());
        File file = new File(dataDir, "static/" + name);
        if (!isPlainName(name) || !file.isFile()) {
            send(exchange, 404, error("no such image"));
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        String type = Files.probeContentType(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // A file name with no path in it, so a request cannot reach outside the data folder.
    private static boolean isPlainName(String name) {
        return name.matches("[A-Za-z0-9_.-]+") && !name.startsWith(".");
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static JsonElement readJson(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static JsonObject envelope(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
