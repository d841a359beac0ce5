// Stand-in for the app's backend (test source only): a small com.sun.net.httpserver server on 127.0.0.1
// that keeps what it is sent in memory. POST /<name> appends the body to collection <name>;
// GET /<name> answers the collection as a JSON array of the stored bodies.
package app.browser.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;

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

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public List<String> received(String name) {
        return new ArrayList<>(collection(name));
    }

    /** Adds each element of a JSON array to collection name. */
    public void seed(String name, String json) {
        try {
            JSONArray a = new JSONArray(json);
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
        if ("POST".equals(ex.getRequestMethod())) {
            collection(name).add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } else {
            out = ("[" + String.join(",", collection(name)) + "]").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
        }
        ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
