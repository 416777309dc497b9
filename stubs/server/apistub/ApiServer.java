// Stand-in for the app's API server: answers the app's requests from the data file
// /api-data.json (on the class path) and serves the pictures, pages and update file they name.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A small HTTP server on localhost. API paths (api/...) answer the envelope the app reads:
 * status (200 is success, else also the HTTP status), message and data. Parameters come from the
 * query and from a URL-encoded body.
 */
public class ApiServer implements HttpHandler {

    /** Fields that hold addresses; the data file gives paths, answers give absolute addresses. */
    private static final List<String> ADDRESS_FIELDS = Arrays.asList("pic", "pro_icon", "apply_pic", "jump_url", "download_url");

    private final Gson gson = new Gson();
    private final JsonObject data;
    /** Logged-in users by token. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Applications received, in order. */
    private final JsonArray applications = new JsonArray();

    /** The server this class started, if any. */
    private static ApiServer running;

    private ApiServer(JsonObject data) {
        this.data = data;
    }

    /**
     * Starts the server on localhost:port unless something already listens there; returns once it
     * listens.
     */
    public static synchronized void start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
            InputStreamReader reader = new InputStreamReader(ApiServer.class.getResourceAsStream("/api-data.json"), StandardCharsets.UTF_8);
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            reader.close();
            absolute(data, "http://localhost:" + port + "/");
            running = new ApiServer(data);
            server.createContext("/", running);
            server.start();
        } catch (BindException e) {
            // One already runs on this port.
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** How many applications this server has received for the product. */
    public static synchronized int applicationsFor(String productId) {
        int count = 0;
        for (JsonElement application : running.applications) {
            if (application.getAsJsonObject().get("product_id").getAsString().equals(productId)) {
                count++;
            }
        }
        return count;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("API stand-in on http://localhost:" + port + "/");
    }

    /** Prefixes every address field under element that holds a path with base. */
    private static void absolute(JsonElement element, String base) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                absolute(item, base);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (ADDRESS_FIELDS.contains(entry.getKey()) && entry.getValue().isJsonPrimitive()
                        && !entry.getValue().getAsString().startsWith("http")) {
                    entry.setValue(new JsonPrimitive(base + entry.getValue().getAsString()));
                } else {
                    absolute(entry.getValue(), base);
                }
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/static/")) {
                serveFile(exchange, path);
            } else if (path.startsWith("/page/")) {
                servePage(exchange, path.substring("/page/".length()));
            } else {
                JsonObject answer = answer(path, params(exchange));
                send(exchange, answer.get("status").getAsInt(), "application/json; charset=utf-8", gson.toJson(answer));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json; charset=utf-8", gson.toJson(envelope(400, "请求参数有误", null)));
        }
    }

    /** Computes the envelope for one API request. */
    private JsonObject answer(String path, Map<String, String> params) {
        switch (path) {
            case "/api/banners":
                return ok(list(data.getAsJsonArray("banners")));
            case "/api/product_banners":
                return ok(list(data.getAsJsonArray("product_banners")));
            case "/api/notices":
                return ok(page(data.getAsJsonArray("notices"), params));
            case "/api/products": {
                JsonArray ofType = new JsonArray();
                for (JsonElement product : data.getAsJsonArray("products")) {
                    if (product.getAsJsonObject().get("type").getAsString().equals(params.get("type"))) {
                        ofType.add(product);
                    }
                }
                return ok(page(ofType, params));
            }
            case "/api/other_products": {
                JsonArray others = new JsonArray();
                for (JsonElement product : data.getAsJsonArray("products")) {
                    if (!product.getAsJsonObject().get("id").getAsString().equals(params.get("product_id"))) {
                        others.add(product);
                    }
                }
                return ok(list(others));
            }
            case "/api/product_detail": {
                JsonObject product = product(params.get("product_id"));
                return product != null ? ok(product) : envelope(404, "产品不存在", null);
            }
            case "/api/apply": {
                JsonObject product = product(params.get("product_id"));
                if (product == null) {
                    return envelope(404, "产品不存在", null);
                }
                JsonObject application = new JsonObject();
                application.addProperty("id", String.valueOf(applications.size() + 1));
                application.addProperty("product_id", product.get("id").getAsString());
                application.addProperty("content", params.get("content"));
                application.addProperty("date_time", System.currentTimeMillis());
                applications.add(application);
                return ok(application);
            }
            case "/api/login":
                for (JsonElement element : data.getAsJsonArray("users")) {
                    JsonObject user = element.getAsJsonObject();
                    if (user.get("user_name").getAsString().equals(params.get("user_name"))
                            && user.get("password").getAsString().equals(params.get("password"))) {
                        String token = UUID.randomUUID().toString();
                        sessions.put(token, user);
                        JsonObject login = new JsonObject();
                        login.addProperty("token", token);
                        login.add("shake_status", user.get("shake_status"));
                        return ok(login);
                    }
                }
                return envelope(401, "用户名或密码错误", null);
            case "/api/user_info": {
                JsonObject user = sessions.get(params.get("token"));
                if (user == null) {
                    return envelope(401, "登录已失效，请重新登录", null);
                }
                JsonObject info = new JsonObject();
                info.add("uid", user.get("uid"));
                info.add("user_name", user.get("user_name"));
                return ok(info);
            }
            case "/api/version":
                return ok(data.get("version"));
            default:
                return envelope(404, "接口不存在", null);
        }
    }

    private JsonObject product(String id) {
        for (JsonElement product : data.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("id").getAsString().equals(id)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject list = new JsonObject();
        list.add("list", items);
        return list;
    }

    /** The items of page "page" (from 1) of "size" items, with nowpage and totalpage. */
    private static JsonObject page(JsonArray items, Map<String, String> params) {
        int page = Integer.parseInt(params.get("page"));
        int size = Integer.parseInt(params.get("size"));
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < page * size && i < items.size(); i++) {
            pageItems.add(items.get(i));
        }
        JsonObject answer = list(pageItems);
        answer.addProperty("nowpage", page);
        answer.addProperty("totalpage", (items.size() + size - 1) / size);
        return answer;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(200, "成功", data);
    }

    private static JsonObject envelope(int status, String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("message", message);
        envelope.add("data", data);
        return envelope;
    }

    /** Parameters of the query and of a URL-encoded body. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        for (String text : new String[]{exchange.getRequestURI().getRawQuery(), body}) {
            if (text == null || text.isEmpty()) {
                continue;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return params;
    }

    /** A file of the static folder, as it is. */
    private static void serveFile(HttpExchange exchange, String path) throws IOException {
        InputStream in = path.contains("..") ? null : ApiServer.class.getResourceAsStream(path);
        if (in == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found");
            return;
        }
        byte[] bytes = readAll(in);
        in.close();
        String type = path.endsWith(".png") ? "image/png"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(exchange, 200, type, bytes);
    }

    /** The page a product's jump_url opens; its title names the product. */
    private void servePage(HttpExchange exchange, String id) throws IOException {
        JsonObject product = product(id);
        if (product == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found");
            return;
        }
        String name = product.get("name").getAsString();
        send(exchange, 200, "text/html; charset=utf-8", "<html><head><title>" + name + "</title></head><body><h1>"
                + name + "</h1><p>" + product.get("description").getAsString() + "</p></body></html>");
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
