/*
 * Stand-in for the shop platform's server. It holds one small demo shop in memory, loaded from
 * stubs/server/seed.json (relative to the project directory), answers the app's requests in the
 * {code, message, data} shapes its models read, and keeps the logins in session cookies. The
 * seller site (http://seller.shop.test:PORT) and the www host (http://www.shop.test:PORT) are
 * both served on one loopback port; stubs/server/hosts maps the two names for the JDK.
 *
 * Each area of the platform is one class that puts its paths (Paths) and handlers into the
 * route table.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StubServer {
    private static final Path SEED = Path.of("stubs", "server", "seed.json");

    /** The demo shop: the seed data, changed by the writes the app sends. */
    final JSONObject data;
    final Map<String, Session> sessions = new HashMap<>();
    /** The last captcha or verify code the server drew or sent (read by tests through captcha()). */
    volatile String lastCaptcha;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    private StubServer(HttpServer http, JSONObject data) {
        this.http = http;
        this.data = data;
        new SiteApi(this).register(routes);
        new IndexApi(this).register(routes);
        new GoodsApi(this).register(routes);
        new GoodsPublishApi(this).register(routes);
        new ShopApi(this).register(routes);
        new MessageApi(this).register(routes);
        new OrderApi(this).register(routes);
        new BillApi(this).register(routes);
        new BackApi(this).register(routes);
        new PrinterApi(this).register(routes);
        new FinanceApi(this).register(routes);
        new LiveApi(this).register(routes);
        routes.put(Paths.IMAGES, call -> call.send(200, "image/png", Images.placeholder()));
    }

    /** Starts a fresh demo shop on the loopback port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            JSONObject data = JSON.parseObject(Files.readString(SEED, StandardCharsets.UTF_8), Feature.OrderedField);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer server = new StubServer(http, data);
            http.createContext("/", server::dispatch);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last captcha or verify code the server drew or sent, as the person would read it. */
    public String captcha() {
        return lastCaptcha;
    }

    /** The demo shop's data, for a test that plays the platform's operator (e.g. closing the app). */
    public JSONObject data() {
        return data;
    }

    public void stop() {
        http.stop(0);
    }

    /** The row of rows whose field is value, or null. */
    static JSONObject find(JSONArray rows, String field, String value) {
        for (int i = 0; rows != null && i < rows.size(); i++) {
            if (value != null && value.equals(rows.getJSONObject(i).getString(field))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    /** "33,01,06" → "浙江省 杭州市 西湖区", from the seed's regions. */
    String regionName(String code) {
        JSONObject regions = data.getJSONObject("regions");
        List<String> names = new ArrayList<>();
        String parent = "";
        for (String part : code == null ? new String[0] : code.split(",")) {
            String current = parent.isEmpty() ? part : parent + "," + part;
            JSONArray level = regions.getJSONArray(parent);
            for (int i = 0; level != null && i < level.size(); i++) {
                if (current.equals(level.getJSONObject(i).getString("region_code"))) {
                    names.add(level.getJSONObject(i).getString("region_name"));
                }
            }
            parent = current;
        }
        return String.join(" ", names);
    }

    Session newSession() {
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""));
        sessions.put(session.id, session);
        return session;
    }

    private void dispatch(HttpExchange exchange) {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Handler handler = routes.get(path.startsWith(Paths.IMAGES) ? Paths.IMAGES : path);
            Call call = new Call(this, exchange);
            if (handler == null) {
                call.send(404, "text/plain; charset=utf-8", ("未找到：" + path).getBytes(StandardCharsets.UTF_8));
            } else {
                handler.handle(call);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Starts the stand-in on the port given as the first argument (default 8080). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("替身服务器已启动：http://seller.shop.test:" + server.port()
                + "（www：http://www.shop.test:" + server.port() + "）");
    }
}
