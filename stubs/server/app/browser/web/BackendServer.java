// Stand-in for the app's backend (test source only): a small com.sun.net.httpserver server on 127.0.0.1
// that keeps what it is sent in memory. POST /<name> appends the body to collection <name>;
// GET /<name> answers the collection as a JSON array of the stored bodies.
package app.browser.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class BackendServer {
    private final Map<String, List<String>> store = new ConcurrentHashMap<>();
    private final HttpServer server;

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** seed: a file (collection named after it without extension) or a folder of such files, each a JSON array. */
    public static BackendServer start(File seed) {
        BackendServer s = start();
        File[] files = seed.isDirectory() ? seed.listFiles() : new File[] {seed};
        for (File f : files) {
            try {
                s.seed(f.getName().replaceFirst("\\.[^.]*$", ""), new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return s;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public List<String> received(String name) {
        return new ArrayList<>(collection(name));
    }

    /** Adds each element of a JSON array, or the one JSON value given, to collection name. */
    public void seed(String name, String json) {
        String t = json.trim();
        if (!t.startsWith("[")) {
            collection(name).add(t);
            return;
        }
        try {
            JSONArray a = new JSONArray(t);
            for (int i = 0; i < a.length(); i++) collection(name).add(String.valueOf(a.get(i)));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private List<String> collection(String name) {
        return store.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    private void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        byte[] out = new byte[0];
        int code = 200;
        if ("POST".equals(ex.getRequestMethod()) || "PUT".equals(ex.getRequestMethod())) {
            collection(name).add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } else if ("GET".equals(ex.getRequestMethod())) {
            StringBuilder sb = new StringBuilder("[");
            for (String body : collection(name)) sb.append(sb.length() > 1 ? "," : "").append(asJson(body));
            out = sb.append(']').toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
        } else {
            code = 405;
        }
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String asJson(String body) {
        String t = body.trim();
        if (t.startsWith("{") || t.startsWith("[") || t.startsWith("\"")) return t;
        if (t.matches("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?|true|false|null")) return t;
        return JSONObject.quote(body);
    }
}
