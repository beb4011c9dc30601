// Stand-in for the app's backend server: answers the app's API from the JSON files in stubs/server/data and serves the
// files they point to (a small replacement written for this project, not the real server's code).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's server on the JDK's HTTP server. Run alone from the project root with
 * {@code java stubs/server/stubserver/StubServer.java [port]} (default 18080).
 * <p>
 * Data files come from the directory in system property {@code stub.data} (default {@code stubs/server/data});
 * the text {@code {base}} in them becomes {@code http://<Host header>/}. {@code /files/<name>} serves
 * {@code data/files/<name>}, and {@code /files/update.apk} the file in system property {@code stub.apk}
 * (default {@code target/yklltyds.ap_}). Overrides are kept in system properties so that every class loader
 * of the JVM sees them.
 */
public class StubServer {
    private static final String RUNNING = "stub.server.port";
    private static final String OVERRIDE = "stub.override.";
    private static final Pattern VERSION_CODE = Pattern.compile("\"version_code\"\\s*:\\s*(\\d+)");
    private static final List<String> feedback = new ArrayList<>();
    private static HttpServer server;
    private static ExecutorService executor;

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("StubServer: http://127.0.0.1:" + port + "/");
    }

    /**
     * Starts the server, unless one already runs in this JVM (also one started from another class loader).
     */
    public static synchronized void start(int port) {
        if (server != null || System.getProperty(RUNNING) != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", StubServer::handle);
        server.start();
        System.setProperty(RUNNING, String.valueOf(port));
    }

    /**
     * Stops the server that this class started.
     */
    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        executor.shutdownNow();
        server = null;
        System.clearProperty(RUNNING);
    }

    /**
     * Answers every request for path (like "/api/config") with json instead of the data files.
     */
    public static void override(String path, String json) {
        System.setProperty(OVERRIDE + path, json);
    }

    public static void clearOverrides() {
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith(OVERRIDE)) {
                System.clearProperty(key);
            }
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                sendFile(exchange, path.substring("/files/".length()));
                return;
            }
            String json = System.getProperty(OVERRIDE + path);
            if (json == null) {
                json = answer(exchange, path);
            }
            if (json == null) {
                send(exchange, 404, "application/json; charset=utf-8", notFound());
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
            }
            send(exchange, 200, "application/json; charset=utf-8", json.replace("{base}", "http://" + host + "/"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static String answer(HttpExchange exchange, String path) throws IOException {
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        switch (path) {
            case "/api/config":
                return read("config.json");
            case "/api/startup":
                return read("startup.json");
            case "/api/list":
                return readOrNotFound("list_", query.get("type"));
            case "/api/content":
                return readOrNotFound("content_", query.get("id"));
            case "/api/version":
                return version(exchange.getRequestHeaders().getFirst("version_code"));
            case "/api/feedback":
                if ("POST".equals(exchange.getRequestMethod())) {
                    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    return addFeedback(parseForm(body).get("content"));
                }
                synchronized (feedback) {
                    return ok("[" + String.join(",", feedback) + "]");
                }
            default:
                return null;
        }
    }

    /**
     * version.json holds the newest version; it is the answer only for an app whose version_code is lower.
     */
    private static String version(String header) throws IOException {
        String latest = read("version.json");
        Matcher matcher = VERSION_CODE.matcher(latest);
        int latestCode = matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
        if (header == null || !header.trim().matches("\\d{1,9}")) {
            return ok("null");
        }
        return ok(Integer.parseInt(header.trim()) < latestCode ? latest : "null");
    }

    private static String addFeedback(String content) {
        if (content == null || content.trim().isEmpty()) {
            return "{\"code\":400,\"msg\":\"反馈内容不能为空\",\"data\":null}";
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        synchronized (feedback) {
            String item = "{\"id\":" + (feedback.size() + 1) + ",\"content\":\"" + escape(content)
                    + "\",\"time\":\"" + time + "\"}";
            feedback.add(item);
            return ok(item);
        }
    }

    private static void sendFile(HttpExchange exchange, String name) throws IOException {
        File file;
        if (name.equals("update.apk")) {
            file = new File(System.getProperty("stub.apk", "target/yklltyds.ap_"));
        } else {
            file = new File(dataDir(), "files/" + name);
        }
        if (name.contains("/") || name.contains("..") || !file.isFile()) {
            send(exchange, 404, "application/json; charset=utf-8", notFound());
            return;
        }
        String type = "application/octet-stream";
        if (name.endsWith(".png")) {
            type = "image/png";
        } else if (name.endsWith(".mp4")) {
            type = "video/mp4";
        } else if (name.endsWith(".apk")) {
            type = "application/vnd.android.package-archive";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static File dataDir() {
        return new File(System.getProperty("stub.data", "stubs/server/data"));
    }

    private static String read(String name) throws IOException {
        return Files.readString(new File(dataDir(), name).toPath(), StandardCharsets.UTF_8);
    }

    /**
     * The file prefix + key + ".json", or a code 404 answer when the key names no file.
     */
    private static String readOrNotFound(String prefix, String key) throws IOException {
        if (key == null || !key.matches("\\w+") || !new File(dataDir(), prefix + key + ".json").isFile()) {
            return notFound();
        }
        return read(prefix + key + ".json");
    }

    private static String ok(String data) {
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static String notFound() {
        return "{\"code\":404,\"msg\":\"not found\",\"data\":null}";
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int index = pair.indexOf('=');
            String key = index < 0 ? pair : pair.substring(0, index);
            String value = index < 0 ? "" : pair.substring(index + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
