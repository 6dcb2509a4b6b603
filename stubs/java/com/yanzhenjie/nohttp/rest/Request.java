// Stands in for the NoHttp library (com.yanzhenjie.nohttp), which no registry serves.
// A small replacement written from the app's calls: one HTTP request and its transport.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One request: url, method, parameters, headers and what to do with the reply body.
 * <p>
 * GET puts the parameters in the query string. POST sends them url-encoded in the body, or as
 * multipart/form-data once a file is added. A body set with setDefineRequestBody replaces them:
 * the parameters are then not sent. Cookies are handled by the process cookie manager that
 * NoHttp.initialize installs.
 *
 * @param <T> the type the reply body is turned into
 */
public abstract class Request<T> {

    private static final int TIMEOUT_MILLIS = 10 * 1000;

    private final String url;
    private final RequestMethod method;
    /** Parameters in the order added; values are String or FileBinary. */
    private final List<Map.Entry<String, Object>> params = new ArrayList<>();
    private final Map<String, List<String>> headers = new LinkedHashMap<>();
    private CacheMode cacheMode;
    private Object cancelSign;
    private String definedBody;
    private String definedContentType;
    private volatile boolean canceled;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** A null value is sent as an empty one. */
    public void add(String key, String value) {
        params.add(new AbstractMap.SimpleEntry<>(key, value == null ? "" : value));
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, FileBinary binary) {
        params.add(new AbstractMap.SimpleEntry<>(key, binary));
    }

    public void addHeader(String key, String value) {
        List<String> values = headers.get(key);
        if (values == null) {
            values = new ArrayList<>();
            headers.put(key, values);
        }
        values.add(value);
    }

    /** Replaces any User-Agent added before. */
    public void setUserAgent(String userAgent) {
        List<String> values = new ArrayList<>();
        values.add(userAgent);
        headers.put("User-Agent", values);
    }

    /** Kept with the request; every mode fetches from the network. */
    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    /** The value RequestQueue.cancelBySign compares (with equals) to find this request. */
    public void setCancelSign(Object sign) {
        this.cancelSign = sign;
    }

    /** Sends body as the whole POST body with the given Content-Type; null goes back to the form. */
    public void setDefineRequestBody(String body, String contentType) {
        this.definedBody = body;
        this.definedContentType = contentType;
    }

    public void setDefineRequestBodyForJson(String json) {
        setDefineRequestBody(json, "application/json; charset=utf-8");
    }

    /** No callback of this request is delivered after this. */
    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    boolean hasCancelSign(Object sign) {
        return cancelSign != null && cancelSign.equals(sign);
    }

    /**
     * Turns the reply body into the result; throwing makes the request fail.
     *
     * @param contentType the reply's Content-Type header, may be null
     */
    protected abstract T parseResponse(String contentType, byte[] body) throws Exception;

    /** Runs the request on the calling thread; network and parse errors end up in the response. */
    Response<T> perform() {
        HttpURLConnection connection = null;
        int responseCode = -1;
        try {
            boolean post = method == RequestMethod.POST;
            String target = url;
            if (!post && !params.isEmpty()) {
                target += (url.contains("?") ? "&" : "?") + encodeForm();
            }
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(method.name());
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                for (String value : header.getValue()) {
                    connection.addRequestProperty(header.getKey(), value);
                }
            }
            if (post) {
                byte[] body;
                String contentType;
                if (definedBody != null) {
                    body = definedBody.getBytes(StandardCharsets.UTF_8);
                    contentType = definedContentType;
                } else if (hasBinary()) {
                    String boundary = "----NoHttpBoundary" + UUID.randomUUID().toString().replace("-", "");
                    body = encodeMultipart(boundary);
                    contentType = "multipart/form-data; boundary=" + boundary;
                } else {
                    body = encodeForm().getBytes(StandardCharsets.UTF_8);
                    contentType = "application/x-www-form-urlencoded; charset=utf-8";
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            responseCode = connection.getResponseCode();
            InputStream in = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] bytes = readAll(in);
            T result = parseResponse(connection.getContentType(), bytes);
            return new Response<>(responseCode, result, null);
        } catch (Exception e) {
            return new Response<>(responseCode, null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private boolean hasBinary() {
        for (Map.Entry<String, Object> param : params) {
            if (param.getValue() instanceof FileBinary) {
                return true;
            }
        }
        return false;
    }

    /** The text parameters as key=value&amp;... in UTF-8; files are left out. */
    private String encodeForm() {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> param : params) {
            if (!(param.getValue() instanceof String)) {
                continue;
            }
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8))
                    .append('=')
                    .append(URLEncoder.encode((String) param.getValue(), StandardCharsets.UTF_8));
        }
        return form.toString();
    }

    private byte[] encodeMultipart(String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, Object> param : params) {
            StringBuilder head = new StringBuilder();
            head.append("--").append(boundary).append("\r\n");
            head.append("Content-Disposition: form-data; name=\"").append(param.getKey()).append('"');
            if (param.getValue() instanceof FileBinary) {
                FileBinary binary = (FileBinary) param.getValue();
                head.append("; filename=\"").append(binary.getFileName()).append("\"\r\n");
                head.append("Content-Type: ").append(binary.getMimeType()).append("\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                binary.writeTo(out);
            } else {
                head.append("\r\n");
                head.append("Content-Type: text/plain; charset=utf-8\r\n\r\n");
                head.append((String) param.getValue());
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        }
    }
}
