/*
 * Stand-in for the shop platform's server: the live area (the shop's live sessions, the push
 * information with the RTMP address and the goods of a live, opening and closing a live), the
 * platform's customer service (its address, its web page) and the two WebSockets the app opens:
 * the live danmaku (it answers the login message with the room's viewer count and relays what is
 * sent to the room) and the customer-service socket (it accepts the connection). Also the shop's
 * short videos: their list ("live"."videos" in the seed), uploading one (the file is kept here and
 * served at its url) and publishing the list.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class LiveApi {
    /** The sockets of the whole JVM, started when first needed (one for every demo shop). */
    private static Sockets sockets;

    private final StubServer server;
    /** Uploaded videos not yet published, and the files of the uploads, by id. */
    private final Map<String, JSONObject> uploadedVideos = new java.util.HashMap<>();
    private final Map<String, byte[]> videoFiles = new java.util.HashMap<>();

    LiveApi(StubServer server) {
        this.server = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put(Paths.API_LIVE_INDEX, call -> liveInfo(call, call.param("id")));
        routes.put(Paths.LIVE_INDEX, call -> liveInfo(call, ""));
        routes.put(Paths.API_LIVE_STATUS, this::liveStatus);
        routes.put(Paths.LIVE_STATUS, this::liveStatus);
        routes.put(Paths.LIVE_LIST, this::liveList);
        routes.put(Paths.TO_YIKF, this::toYikf);
        routes.put(Paths.YIKF_PAGE, this::yikfPage);
        routes.put(Paths.SELLER_API_GET_VIDEO, this::videoList);
        routes.put(Paths.UPLOAD_VIDEO, this::uploadVideo);
        routes.put(Paths.PUBLISH_VIDEO, this::publishVideo);
        routes.put(Paths.VIDEO_FILE, this::videoFile);
    }

    private JSONArray lives() {
        return server.data.getJSONObject("live").getJSONArray("lives");
    }

    private JSONObject findLive(String id) {
        return StubServer.find(lives(), "id", id);
    }

    /** The live running now, else the first one not yet started; null when there is none. */
    private JSONObject currentLive() {
        JSONObject waiting = null;
        for (int i = 0; i < lives().size(); i++) {
            JSONObject live = lives().getJSONObject(i);
            if ("1".equals(live.getString("status"))) {
                return live;
            }
            if (waiting == null && "0".equals(live.getString("status"))) {
                waiting = live;
            }
        }
        return waiting;
    }

    /** LiveModel: the live's own fields, without the goods it sells. */
    private static JSONObject liveModel(JSONObject live) {
        JSONObject model = new JSONObject(true);
        model.putAll(live);
        model.remove("goods");
        return model;
    }

    /**
     * LiveIndexModel: the live asked for by id (the current one when no id is sent), its shop, the
     * shop's master, its goods with the live's prices, the push address and the danmaku socket.
     */
    private void liveInfo(Call call, String id) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject live = id.isEmpty() ? currentLive() : findLive(id);
        if (live == null) {
            call.reply(-1, "未找到该直播间", null);
            return;
        }
        JSONObject shop = server.data.getJSONObject("shop");
        JSONObject account = server.data.getJSONObject("account");
        JSONObject data = new JSONObject(true);
        data.put("host", call.site());
        data.put("websocket_url", sockets().url("seller.shop.test", "/live"));
        data.put("pushsteam", "rtmp://push.shop.test/live/" + shop.getString("shop_id") + "_" + live.getString("id"));
        data.put("shop_info", shop);
        JSONObject master = new JSONObject(true);
        master.put("user_id", account.get("user_id"));
        master.put("user_name", account.get("user_name"));
        master.put("nickname", account.get("nick_name"));
        master.put("headimg", account.get("image"));
        master.put("shop_id", shop.getIntValue("shop_id"));
        data.put("shop_master", master);
        data.put("cart_goods_count", 0);
        data.put("live", liveModel(live));
        JSONArray goodsList = new JSONArray();
        JSONArray liveGoods = live.getJSONArray("goods");
        for (int i = 0; i < liveGoods.size(); i++) {
            JSONObject sold = liveGoods.getJSONObject(i);
            JSONObject goods = findGoods(sold.getString("goods_id"));
            if (goods == null) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("goods_id", goods.get("goods_id"));
            row.put("goods_image", goods.get("goods_image"));
            row.put("goods_name", goods.get("goods_name"));
            row.put("goods_price", goods.get("goods_price"));
            row.put("act_price", sold.get("act_price"));
            row.put("act_stock", sold.get("act_stock"));
            goodsList.add(row);
        }
        data.put("goods_list", goodsList);
        call.reply(0, "", data);
    }

    private JSONObject findGoods(String goodsId) {
        return StubServer.find(server.data.getJSONArray("goods"), "goods_id", goodsId);
    }

    /** POST status=0 opens the live (it runs from now on), status=1 closes it. */
    private void liveStatus(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONObject live = findLive(call.param("id"));
        if (live == null) {
            call.reply(-1, "未找到该直播间", null);
            return;
        }
        if ("0".equals(call.param("status"))) {
            live.put("status", "1");
            live.put("start_time", String.valueOf(System.currentTimeMillis() / 1000));
            call.reply(0, "直播已开启", null);
        } else {
            live.put("status", "0");
            live.put("end_time", String.valueOf(System.currentTimeMillis() / 1000));
            call.reply(0, "直播已关闭", null);
        }
    }

    /** LiveListModel: the shop's lives, 10 a page (page[cur_page]). */
    private void liveList(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        int size = 10;
        int current = call.param("page[cur_page]").isEmpty() ? 1 : Integer.parseInt(call.param("page[cur_page]"));
        JSONArray list = new JSONArray();
        for (int i = (current - 1) * size; i < Math.min(lives().size(), current * size); i++) {
            list.add(liveModel(lives().getJSONObject(i)));
        }
        JSONObject page = new JSONObject(true);
        page.put("page_size", size);
        page.put("page_count", Math.max(1, (lives().size() + size - 1) / size));
        page.put("cur_page", current);
        page.put("record_count", lives().size());
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        data.put("page", page);
        data.put("cat_list", new JSONObject());
        call.reply(0, "", data);
    }

    /** YIKFModel: the customer service's web page, its socket and the origin the socket expects. */
    private void toYikf(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        String www = call.site().replaceFirst("seller", "www");
        JSONObject reply = new JSONObject(true);
        reply.put("code", 0);
        reply.put("message", "");
        reply.put("data", null);
        reply.put("origin", www);
        reply.put("wss_url", sockets().url("www.shop.test", "/yikf?user_id=" + call.session().userId));
        reply.put("yikf_url", www + Paths.YIKF_PAGE);
        call.send(200, "application/json; charset=utf-8",
                JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
    }

    /** The customer service's chat page, for the logged-in seller. */
    private void yikfPage(Call call) throws IOException {
        String who = call.loggedIn() ? server.data.getJSONObject("account").getString("user_name") : "游客";
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>平台客服</title></head><body>"
                + "<h3>平台客服</h3><p>您好，" + who + "，请问有什么可以帮您？</p></body></html>";
        call.send(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private JSONArray videos() {
        return server.data.getJSONObject("live").getJSONArray("videos");
    }

    /** VideoModel: the video's id and value, the address of its file and of its cover picture. */
    private static JSONObject videoModel(Call call, JSONObject video) {
        JSONObject model = new JSONObject(true);
        model.put("id", video.getString("id"));
        model.put("value", video.getString("value"));
        model.put("url", call.site() + Paths.VIDEO_FILE + "?id=" + video.getString("id"));
        model.put("image_url", call.site() + Paths.IMAGES + video.getString("image"));
        return model;
    }

    /** ResponseVideoModel: {list} of the shop's published videos. */
    private void videoList(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONArray list = new JSONArray();
        for (int i = 0; i < videos().size(); i++) {
            list.add(videoModel(call, videos().getJSONObject(i)));
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        call.reply(0, "", data);
    }

    /** UploadVideoModel: the multipart file load_video is kept as a new video, not yet published. */
    private void uploadVideo(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        String contentType = call.exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(call.exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        int part = body.indexOf("name=\"load_video\"");
        if (contentType == null || !contentType.contains("boundary=") || part < 0) {
            call.reply(-1, "请选择视频", null);
            return;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        int start = body.indexOf("\r\n\r\n", part) + 4;
        int end = body.indexOf("\r\n--" + boundary, start);
        int id = 0;
        for (int i = 0; i < videos().size(); i++) {
            id = Math.max(id, videos().getJSONObject(i).getIntValue("id"));
        }
        for (String uploaded : uploadedVideos.keySet()) {
            id = Math.max(id, Integer.parseInt(uploaded));
        }
        String videoId = String.valueOf(id + 1);
        JSONObject video = new JSONObject(true);
        video.put("id", videoId);
        video.put("value", "video/" + videoId + ".mp4");
        video.put("image", "video/" + videoId + ".png");
        uploadedVideos.put(videoId, video);
        videoFiles.put(videoId, body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        call.reply(0, "上传成功", videoModel(call, video));
    }

    /** POST video_ids (comma separated, in order) becomes the shop's published videos. */
    private void publishVideo(Call call) throws IOException {
        if (!call.checkLogin()) {
            return;
        }
        JSONArray published = new JSONArray();
        for (String id : call.param("video_ids").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            JSONObject video = uploadedVideos.get(id);
            for (int i = 0; video == null && i < videos().size(); i++) {
                if (videos().getJSONObject(i).getString("id").equals(id)) {
                    video = videos().getJSONObject(i);
                }
            }
            if (video == null) {
                call.reply(-1, "视频不存在", null);
                return;
            }
            published.add(video);
        }
        for (int i = 0; i < published.size(); i++) {
            uploadedVideos.remove(published.getJSONObject(i).getString("id"));
        }
        server.data.getJSONObject("live").put("videos", published);
        call.reply(0, "发布成功", null);
    }

    /** The file of an uploaded video (the seed's videos have none here). */
    private void videoFile(Call call) throws IOException {
        byte[] file = videoFiles.get(call.param("id"));
        if (file == null) {
            call.send(404, "text/plain; charset=utf-8", "未找到该视频".getBytes(StandardCharsets.UTF_8));
            return;
        }
        call.send(200, "video/mp4", file);
    }

    private static synchronized Sockets sockets() {
        if (sockets == null) {
            sockets = new Sockets();
            sockets.setDaemon(true);
            sockets.setReuseAddr(true);
            sockets.start();
            try {
                if (!sockets.started.await(10, TimeUnit.SECONDS)) {
                    throw new IllegalStateException("WebSocket 服务未启动");
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return sockets;
    }

    /**
     * The danmaku socket (/live) and the customer-service socket (/yikf) on one loopback port. A
     * danmaku login puts the connection into its room and is answered to the whole room with the
     * room's viewer count; any other message is relayed to the room it was sent in.
     */
    private static final class Sockets extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        /** Everyone who has logged into each room, for the total count. */
        private final Map<String, Set<String>> viewers = new java.util.HashMap<>();

        Sockets() {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        }

        String url(String host, String path) {
            return "ws://" + host + ":" + getPort() + path;
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public synchronized void onMessage(WebSocket conn, String message) {
            if (!conn.getResourceDescriptor().startsWith("/live")) {
                return;
            }
            JSONObject body = JSON.parseObject(message);
            if ("live_login_set".equals(body.getString("type"))) {
                String room = body.getString("room_id");
                conn.setAttachment(room);
                viewers.computeIfAbsent(room, r -> new HashSet<>()).add(body.getString("user_id"));
                JSONObject login = new JSONObject(true);
                login.put("type", "live_login_set");
                login.put("total_num", String.valueOf(viewers.get(room).size()));
                login.put("online_num", String.valueOf(room(room).size()));
                login.put("user_id", body.getString("user_id"));
                login.put("room_id", room);
                login.put("user_name", body.getString("user_name"));
                broadcast(login.toJSONString(), room(room));
            } else if (conn.getAttachment() != null) {
                broadcast(message, room(conn.getAttachment()));
            }
        }

        private java.util.List<WebSocket> room(String room) {
            java.util.List<WebSocket> inRoom = new java.util.ArrayList<>();
            for (WebSocket other : getConnections()) {
                if (room.equals(other.getAttachment())) {
                    inRoom.add(other);
                }
            }
            return inRoom;
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                ex.printStackTrace();
            }
        }
    }
}
