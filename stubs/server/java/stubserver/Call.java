/*
 * Stand-in for the shop platform's server: one request and its reply. Holds the query and form
 * parameters, the visitor's session, and writes the {code, message, data} envelope the app's
 * models read.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Call {
    private static final String SESSION_COOKIE = "SESSION";

    final HttpExchange exchange;
    private final StubServer server;
    private final Map<String, String> params = new HashMap<>();
    private Session session;
    private boolean sessionIsNew;

    Call(StubServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        readParams(exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            readParams(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        }
        String sessionId = cookie(SESSION_COOKIE);
        if (sessionId != null) {
            session = server.sessions.get(sessionId);
        }
    }

    /** The parameter's value, or "" when the request did not send it. */
    String param(String name) {
        return params.getOrDefault(name, "");
    }

    /** True when the request sent the parameter, even empty. */
    boolean has(String name) {
        return params.containsKey(name);
    }

    /** The visitor's session; a new one (sent back as a cookie) when the request had none. */
    Session session() {
        if (session == null) {
            session = server.newSession();
            sessionIsNew = true;
        }
        return session;
    }

    boolean loggedIn() {
        return session != null && session.userId != null;
    }

    /** True when logged in; otherwise replies that a login is needed. */
    boolean checkLogin() throws IOException {
        if (loggedIn()) {
            return true;
        }
        reply(-1, "请先登录", null);
        return false;
    }

    /** The site the request was sent to, e.g. http://seller.shop.test:8080. */
    String site() {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "seller.shop.test:" + server.port();
        }
        return "http://" + host;
    }

    void reply(int code, String message, Object data) throws IOException {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("data", data);
        byte[] body = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        send(200, "application/json; charset=utf-8", body);
    }

    void send(int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (sessionIsNew) {
            // for the shop's domain (seller.shop.test → .shop.test), so that the www host's pages share the login
            String host = java.net.URI.create(site()).getHost();
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session.id + "; Domain=" + host.substring(host.indexOf('.')) + "; Path=/; HttpOnly");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void readParams(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private String cookie(String name) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(name)) {
                    return pair[1];
                }
            }
        }
        return null;
    }
}
