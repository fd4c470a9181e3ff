// Stand-in for the app's backend server, which these machines cannot reach: it answers api.php,
// videonew.php, ooption.php and /apidata/apidata.php from the small data set in stubs/backend/,
// and serves the media files under /videodata/.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Serves a fixed JSON data set and media files over HTTP on a loopback port the system picks. The
 * constructor reads data.json from the given folder, replaces each {server} placeholder with the
 * server's root, and sends every path to handle. handle reads a POSTed JSON object body, then
 * answers the four api paths with JSON built from the data: videos pages a category's entries by
 * pageSize, and options returns the first entry whose ids list holds the id. Other paths under
 * /videodata/ map to files in the media folder, and any other request gets a 404.
 */
public class StubBackend {
    /** http://127.0.0.1:port, no trailing slash. */
    public final String root;
    private final File dir;
    private final JsonObject data;

    private StubBackend(File dir) throws IOException {
        this.dir = dir;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort();
        String text = new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8);
        data = new JsonParser().parse(text.replace("{server}", root)).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free loopback port, reading the data set in the given folder. */
    public static StubBackend start(File dir) throws IOException {
        return new StubBackend(dir);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement posted = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if (posted.isJsonObject()) {
                body = posted.getAsJsonObject();
            }
        }
        switch (path) {
            case "/api/api.php":
                JsonObject categories = message("success");
                categories.addProperty("ads_type", "none");
                categories.addProperty("video_url", root + "/videodata/");
                categories.add("ReportData", data.get("categories"));
                send(exchange, categories);
                return;
            case "/api/videonew.php":
                send(exchange, videos(text(body, "cid"), text(body, "nextpage")));
                return;
            case "/api/ooption.php":
                send(exchange, options(text(body, "id")));
                return;
            case "/apidata/apidata.php":
                JsonObject apps = new JsonObject();
                apps.add("result", data.get("apps"));
                send(exchange, apps);
                return;
            default:
                File file = new File(dir, "media/" + path.substring(Math.min(path.length(), "/videodata/".length())));
                if (path.startsWith("/videodata/") && !path.contains("..") && file.isFile()) {
                    String type = path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".png") ? "image/png" : "application/octet-stream";
                    sendBytes(exchange, 200, type, Files.readAllBytes(file.toPath()));
                } else {
                    sendBytes(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
        }
    }

    /** One page of a category's videos; nextpage is the following page's number, "0" after the last. */
    private JsonObject videos(String cid, String page) {
        JsonArray matching = new JsonArray();
        for (JsonElement video : data.getAsJsonArray("videos")) {
            if (video.getAsJsonObject().get("cid").getAsString().equals(cid)) {
                matching.add(video);
            }
        }
        int size = data.get("pageSize").getAsInt();
        int number = page == null ? 1 : Math.max(1, Integer.parseInt(page));
        int from = (number - 1) * size;
        JsonArray slice = new JsonArray();
        for (int i = from; i < Math.min(from + size, matching.size()); i++) {
            slice.add(matching.get(i));
        }
        JsonObject result = message(slice.size() == 0 ? "No data found" : "success");
        result.addProperty("nextpage", from + size < matching.size() ? String.valueOf(number + 1) : "0");
        if (slice.size() > 0) {
            result.add("ReportData", slice);
        }
        return result;
    }

    /** The options of the template with this id, or no ReportData when there are none. */
    private JsonObject options(String id) {
        for (JsonElement option : data.getAsJsonArray("options")) {
            JsonObject entry = option.getAsJsonObject();
            for (JsonElement templateId : entry.getAsJsonArray("ids")) {
                if (templateId.getAsString().equals(id)) {
                    JsonObject copy = entry.deepCopy();
                    copy.remove("ids");
                    copy.addProperty("id", id);
                    JsonArray list = new JsonArray();
                    list.add(copy);
                    JsonObject result = message("success");
                    result.add("ReportData", list);
                    return result;
                }
            }
        }
        return message("No data found");
    }

    private static JsonObject message(String text) {
        JsonObject result = new JsonObject();
        result.addProperty("ResponseMsg", text);
        return result;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static void send(HttpExchange exchange, JsonObject json) throws IOException {
        sendBytes(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
