package com.quatevex.yishopseller;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.CustomServiceActivity;
import com.quatevex.yishopseller.Activity.LivePrepareActivity;
import com.quatevex.yishopseller.Activity.LivePushActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.tencent.rtmp.TXLivePusher;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import static com.quatevex.yishopseller.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live broadcast, short videos, the platform's customer service, from the home grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LiveAndWebTest extends AppTestSupport {
    private JSONArray lives;

    @Before
    public void freshShop() {
        lives = data().getJSONObject("live").getJSONArray("lives");
    }

    @Test
    public void chatWithCustomerService() throws Exception {
        Activity page = openFromHome("客服");
        assertTrue(page instanceof CustomServiceActivity);
        WebView web = page.findViewById(R.id.activity_web_view_yscBaseWebView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.matches("http://www\\.shop\\.test:\\d+/yikf/chat\\?is_app=1"));
        // The page as the web view loads it, with the cookies handed to it for the shop's domain (Robolectric's
        // cookie manager finds a cookie whose host ends with the one asked): it greets the seller, not a guest.
        String cookies = CookieManager.getInstance().getCookie(url.replaceFirst("//www\\.", "//"));
        HttpRequest.Builder load = HttpRequest.newBuilder(URI.create(url));
        if (cookies != null) {
            load.header("Cookie", cookies);
        }
        String chat = HttpClient.newHttpClient().send(load.build(), HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(chat, chat.contains("您好，seller01，"));
        // The page's "closeActivity" bridge call closes the screen.
        Object bridge = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, "closeActivity", "", "");
        waitFor(page::isFinishing);
    }

    @Test
    public void chooseTheLiveAndPrepareTheCamera() {
        Activity prepare = openFromHome("直播");
        assertTrue(prepare instanceof LivePrepareActivity);
        waitForText(prepare, lives.getJSONObject(0).getString("live_name"));

        // The list: both lives; the second one is chosen.
        tap(prepare.findViewById(R.id.textViewActivityList));
        Intent listIntent = shadowOf(prepare).peekNextStartedActivityForResult().intent;
        Activity list = next(prepare);
        tap(list, lives.getJSONObject(1).getString("live_name"));
        assertTrue(list.isFinishing());
        shadowOf(prepare).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(lives.getJSONObject(1).getString("live_name"),
                ((TextView) prepare.findViewById(R.id.textViewLiveTitle)).getText().toString());

        // Begin: the server runs that live, the push screen opens on it.
        tap(prepare.findViewById(R.id.textViewBeginLive));
        Activity push = next(prepare);
        assertTrue(push instanceof LivePushActivity);
        assertEquals("22", push.getIntent().getStringExtra("activity_id"));
        waitFor(() -> "1".equals(lives.getJSONObject(1).getString("status")));
    }

    @Test
    public void runALiveBroadcast() throws Exception {
        Activity prepare = openFromHome("直播");
        waitForText(prepare, lives.getJSONObject(0).getString("live_name"));
        tap(prepare.findViewById(R.id.textViewBeginLive));
        Activity push = next(prepare);
        waitForText(push, "演示小店");
        assertEquals("2", ((TextView) push.findViewById(R.id.textViewGooodsCount)).getText().toString());

        // Go live: the pusher streams to the server's address, the danmaku room counts the seller.
        tap(push.findViewById(R.id.textViewContinueLive));
        waitForText(push, "seller01进入了直播间");
        assertTrue(visibleTexts(push).contains("1 人观看"));
        TXLivePusher pusher = field(push, "livePusher");
        assertTrue(pusher.isPushing());

        // A viewer joins and says something: the count and the chat row show it.
        java.util.concurrent.atomic.AtomicInteger logins = new java.util.concurrent.atomic.AtomicInteger();
        WebSocketClient viewer = new WebSocketClient(new URI(field(push, "websocketUrl"))) {
            @Override public void onOpen(ServerHandshake handshake) { }
            @Override public void onMessage(String message) { if (message.contains("live_login_set")) logins.incrementAndGet(); }
            @Override public void onClose(int code, String reason, boolean remote) { }
            @Override public void onError(Exception ex) { }
        };
        viewer.connectBlocking();
        viewer.send("{\"type\":\"live_login_set\",\"user_id\":\"31\",\"user_name\":\"买家小王\",\"room_id\":\"21\"}");
        waitForText(push, "2 人观看");
        viewer.send("{\"type\":\"live_say_set\",\"from_user_name\":\"买家小王\",\"content\":\"香蕉甜吗？\"}");
        waitForText(push, "香蕉甜吗？");

        // The chat socket drops: it connects again and the chat goes on.
        WebSocketClient chat = field(push, "webSocketClient");
        chat.closeBlocking();
        waitFor(() -> logins.get() == 2); // the viewer sees the seller join the room again
        viewer.send("{\"type\":\"live_say_set\",\"from_user_name\":\"买家小王\",\"content\":\"还有货吗？\"}");
        waitForText(push, "还有货吗？");
        viewer.close();

        // The goods panel lists the live's goods.
        tap(push.findViewById(R.id.relativeLayoutGoods));
        assertTrue(visibleTexts(popup()).contains("红富士苹果"));

        // Sharing needs WeChat on the phone.
        tap(push.findViewById(R.id.imageViewShare));
        tap(popup().findViewById(R.id.item_share_weixin));
        assertEquals("未检测到微信，请先下载安装", lastToast());

        // Close the live: confirmed, it stops on the server and the screen is back to the start.
        tap(push.findViewById(R.id.imageViewBack));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_confirmButton));
        waitFor(() -> "直播已关闭".equals(lastToast()));
        assertEquals("0", lives.getJSONObject(0).getString("status"));
        assertTrue(push.findViewById(R.id.ViewPageOne).isShown());
    }

    @Test
    public void recordAndPublishShortVideos() {
        Activity publish = openFromHome("发布视频");
        RecyclerView videos = publish.findViewById(R.id.commonRecyclerView);
        // The shop's video is listed; it is taken off the list.
        waitFor(() -> videos.getChildCount() == 1);
        tap(videos.getChildAt(0).findViewById(R.id.item_video_deleteImageView));
        waitFor(() -> videos.getChildCount() == 0);

        tap(publish.findViewById(R.id.button));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "录制视频");
        Intent recordIntent = shadowOf(publish).peekNextStartedActivityForResult().intent;
        Activity record = next(publish);
        View shoot = record.findViewById(R.id.fragment_transcribe_shootButton);

        // Too short a press is refused.
        press(shoot, 0);
        assertEquals("视频录制时间太短", latestToast());
        assertFalse(record.isFinishing());

        // Held for three seconds: the recording is uploaded and joins the list.
        press(shoot, 3000);
        assertTrue(record.isFinishing());
        shadowOf(publish).receiveResult(recordIntent, shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        waitFor(() -> videos.getChildCount() == 1);

        // A video chosen on the phone is uploaded too.
        tap(publish.findViewById(R.id.button));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地视频");
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        android.net.Uri chosen = android.net.Uri.parse("content://media/external/video/media/7");
        shadowOf(publish.getContentResolver()).registerInputStream(chosen, new java.io.ByteArrayInputStream("clip".getBytes()));
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(chosen));
        waitFor(() -> videos.getChildCount() == 2);

        // Published: the shop's videos are now the two uploads, in order.
        shadowOf(publish).clickMenuItem(R.id.menu_save);
        waitFor(publish::isFinishing);
        assertEquals("发布成功", lastToast());
        JSONArray held = data().getJSONObject("live").getJSONArray("videos");
        assertEquals("[52, 53]", held.stream().map(v -> ((JSONObject) v).getString("id")).collect(java.util.stream.Collectors.toList()).toString());
    }

    @Test
    public void runningLiveClosesFromThePrepareScreenAndNoLiveShowsTheEmptyState() {
        lives.getJSONObject(1).put("status", "1");
        Activity root = loginToMainScreen();
        Activity prepare = tapFor(root, "直播");
        // The running live is the one shown, with continue and close instead of begin.
        waitForText(prepare, lives.getJSONObject(1).getString("live_name"));
        assertTrue(prepare.findViewById(R.id.textViewContinueLive).isShown());
        assertFalse(prepare.findViewById(R.id.textViewBeginLive).isShown());
        tap(prepare.findViewById(R.id.textViewCloseLive));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_confirmButton));
        waitFor(prepare::isFinishing);
        assertEquals("直播已关闭", lastToast());
        assertEquals("0", lives.getJSONObject(1).getString("status"));

        lives.clear();
        Activity empty = tapFor(root, "直播");
        View emptyView = empty.findViewById(R.id.linearLayoutEmpty);
        waitFor(emptyView::isShown);
        assertFalse(empty.findViewById(R.id.textViewBeginLive).isEnabled());
    }

    /** A finger on the view for this long (on the app's clock). */
    private static void press(View view, long millis) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
