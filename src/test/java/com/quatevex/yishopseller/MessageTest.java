/*
 * Robolectric tests that drive the seller app from its main screen through messages, system
 * notices, message templates, voice alerts and push notifications. They check both the screens and
 * the shared fixtures from data(), which the app's requests read and change. Each test logs in,
 * edits the fixtures so the expected outcome is known, acts through views, then polls with waitFor
 * because lists, badges and speech update asynchronously. Push tests broadcast intents shaped like
 * JPush notifications and read back what the shadowed TextToSpeech spoke. startSpeech must run
 * before any push so the app sees its engine as ready.
 */
package com.quatevex.yishopseller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopseller.Activity.MessageListActivity;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.android.yzkj.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.resource.common.util.StringUtils;

import static com.quatevex.yishopseller.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, notices, message templates, voice alerts and push. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends AppTestSupport {

    @Test
    public void readAndManageMessages() {
        Activity root = loginToMainScreen();
        JSONArray inbox = data().getJSONObject("messages").getJSONArray("inbox");
        // Forces the first message to status "0" so the read step below always has an unread row
        // to clear and the badge must drop by exactly one.
        inbox.getJSONObject(0).put("status", "0");
        // Counted from the fixture before the tab loads; with three rows at status "0" the badge
        // must read "3".
        int unread = unread(inbox);
        tab(root, 1).performClick();
        RecyclerView list = root.findViewById(R.id.fragment_message_containerFrameLayout).findViewById(R.id.layout_data_list_recyclerView);
        // More than one row is needed because the delete step below works on child 1.
        waitFor(() -> list.getChildCount() > 1);
        TextView badge = tab(root, 1).findViewById(R.id.activity_root_tab_cart_badgeTextView);
        assertEquals(String.valueOf(unread), badge.getText().toString());

        // Read the first message: its text in the dialog, one unread fewer on the tab.
        list.getChildAt(0).findViewById(R.id.message_layout).performClick();
        // Opening a row shows a dialog; the message's full content must be among the dialog's
        // visible texts.
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog()).contains(inbox.getJSONObject(0).getString("content")));
        ShadowDialog.getLatestDialog().dismiss();
        // The badge drops only after the app's read request returns, so this polls rather than
        // asserting at once.
        waitFor(() -> String.valueOf(unread - 1).equals(badge.getText().toString()));

        // Delete the second one.
        int count = inbox.size();
        // The id is kept so the check below proves this exact row left the fixture, not just that
        // the size shrank.
        String second = inbox.getJSONObject(1).getString("rec_id");
        list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> "删除成功".equals(latestToast()));
        assertEquals(count - 1, inbox.size());
        // Matching the serialized pair "rec_id":"<id>" fails if any remaining row still carries
        // that id.
        assertFalse(inbox.toJSONString().contains("\"rec_id\":\"" + second + "\""));

        // More → mark all messages read: the list comes back with no unread row, the badge goes.
        root.findViewById(R.id.action_more).performClick();
        // The More action shows a popup window; the application shadow's latest popup holds the
        // mark-all item.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_all_clear).performClick();
        // With no unread rows left the badge is hidden (GONE) rather than showing "0".
        waitFor(() -> badge.getVisibility() == View.GONE);
        // Every fixture row must now have a status other than "0".
        assertEquals(0, unread(inbox));
    }

    @Test
    public void readSystemNotices() {
        Activity root = loginToMainScreen();
        JSONArray notices = data().getJSONObject("messages").getJSONArray("notices");
        tab(root, 1).performClick();
        // Switches the message tab to system notices; the container keeps a child per list and
        // shows one at a time.
        root.findViewById(R.id.fragment_message_systemNoticeTextView).performClick();
        ViewGroup container = root.findViewById(R.id.fragment_message_containerFrameLayout);
        waitFor(() -> visibleTexts(container).contains(notices.getJSONObject(0).getString("title")));
        // shownChild picks the visible child, so this recycler view is the notices list and not
        // the inbox.
        RecyclerView list = shownChild(container).findViewById(R.id.layout_data_list_recyclerView);
        View dot = list.getChildAt(0).findViewById(R.id.activity_root_tab_cart_badgeTextView);
        // Set after the row is bound, so the only thing that can turn it back to "1" is the detail
        // screen's read request.
        notices.getJSONObject(0).put("is_read", "0");
        list.getChildAt(0).findViewById(R.id.message_layout).performClick();

        // The detail screen started by tapping the notice row.
        Activity detail = next(root);
        WebView page = detail.findViewById(R.id.fragment_articlePullableWebView);
        // The notice body is loaded with loadDataWithBaseURL; the WebView shadow records it once
        // the load has happened.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // The title bar may shorten the title with "..."; once the dots are stripped it must be a
        // prefix, e.g. "Spring sale..." becomes "Spring sale".
        assertTrue(notices.getJSONObject(0).getString("title").startsWith(detail.getTitle().toString().replace("...", "")));
        assertEquals("1", notices.getJSONObject(0).getString("is_read"));
        // The notice content is handed to the WebView unchanged as its data.
        assertEquals(notices.getJSONObject(0).getString("content"), shadowOf(page).getLastLoadDataWithBaseURL().data);
        detail.finish();
        // After the detail closes the list refreshes, and the row's dot may be either INVISIBLE or
        // GONE.
        waitFor(() -> dot.getVisibility() != View.VISIBLE);
    }

    @Test
    public void switchMessageTemplates() {
        Activity root = loginToMainScreen();
        // Templates are a top-level fixture array; row 1 is the one toggled below.
        JSONArray templates = data().getJSONArray("message_config");
        tab(root, 3).performClick();
        root.findViewById(R.id.fragment_config_messageRelativeLayout).performClick();
        Activity config = next(root);
        waitFor(() -> visibleTexts(config).contains(templates.getJSONObject(1).getString("name")));
        // The expected new value follows from this one: "1" must become "0", anything else must
        // become "1".
        String before = templates.getJSONObject(1).getString("is_open");
        RecyclerView list = config.findViewById(R.id.layout_data_list_recyclerView);
        // Tapping the row's image is what toggles the template and sends the update.
        list.getChildAt(1).findViewById(R.id.fragment_message_config_itemImageView).performClick();
        waitFor(() -> "更新成功".equals(latestToast()));
        assertEquals("1".equals(before) ? "0" : "1", templates.getJSONObject(1).getString("is_open"));
    }

    @Test
    public void setVoiceAlertRepeatsAndVolumeAndListen() {
        Activity root = loginToMainScreen();
        startSpeech();
        JSONObject alert = data().getJSONObject("messages").getJSONObject("voice_alert");
        // A three-times sound name makes the screen start at three repeats, so switching to once
        // is a real change.
        alert.put("seller_order_create", "create_three.wav");
        tab(root, 3).performClick();
        root.findViewById(R.id.fragment_speech_configRelativeLayout).performClick();
        Activity speech = next(root);
        TextView repeats = speech.findViewById(R.id.fragment_speech_remind_config_orderTakingTextView);
        waitFor(() -> "循环3次".equals(repeats.getText().toString()));

        // Once instead of three times.
        speech.findViewById(R.id.fragment_speech_remind_config_orderTakingRelativeLayout).performClick();
        // Runs pending main-thread work so the repeat dialog is showing before its options are
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "循环1次");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_play_frequency_confirmTextView).performClick();
        waitFor(() -> "循环1次".equals(repeats.getText().toString()));
        // Picking once rewrites both the order-create and order-cancel sounds to their one-time
        // variants.
        assertEquals("create_one.wav", alert.getString("seller_order_create"));
        assertEquals("cancel_one.wav", alert.getString("seller_order_cancel"));

        // The sound switch: off (mute), on (full volume), in either order.
        AudioManager audio = (AudioManager) speech.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The switch flips between silent and full volume, so the expected values depend on the
        // starting volume: audible goes to 0 then max, silent goes to max then 0.
        boolean sounding = audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
        speech.findViewById(R.id.fragment_speech_remind_config_volumeRelativeLayout).performClick();
        assertEquals(sounding ? 0 : max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Lets the first click's pending work finish before the second click is made.
        shadowOf(Looper.getMainLooper()).idle();
        speech.findViewById(R.id.fragment_speech_remind_config_volumeRelativeLayout).performClick();
        assertEquals(sounding ? max : 0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The sample speaks once.
        shadowOf(Looper.getMainLooper()).idle();
        speech.findViewById(R.id.fragment_speech_remind_config_lainRelativeLayout).performClick();
        // The audition rows exist only after the listen screen has been shown.
        waitFor(() -> speech.findViewById(R.id.fragment_music_audition_orderTakingLayout) != null);
        speech.findViewById(R.id.fragment_music_audition_orderTakingLayout).performClick();
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null
                && "您有新订单，请及时处理。".equals(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText()));
    }

    @Test
    public void receivePushNotifications() {
        Activity root = loginToMainScreen();
        startSpeech();
        JSONArray inbox = data().getJSONObject("messages").getJSONArray("inbox");
        // Saved under the root activity's context before any push arrives.
        StringUtils.saveString(root, "speech_repeat_time", "1");

        // A new order: spoken (as a new order to take while taking orders is on), and the message
        // tab refreshed with what the platform now holds.
        JSONObject message = new JSONObject();
        message.put("rec_id", "90");
        message.put("msg_id", "190");
        message.put("title", "新订单提醒");
        message.put("content", "您有一笔新订单");
        message.put("status", "0");
        message.put("add_time", "1704078000");
        // Added at the head as unread, so the message tab refreshed by the push must show one more
        // unread than before.
        inbox.add(0, message);
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "新订单", "seller_order_create");
        TextView badge = tab(root, 1).findViewById(R.id.activity_root_tab_cart_badgeTextView);
        // The spoken text depends on the take-order flag held in the PrinterConfig singleton when
        // the test runs.
        String newOrder = PrinterConfig.getInstance().takeOrderEnabled ? "您有新的未接单订单，请及时接单" : "您有新订单，请及时处理";
        // Both the speech and the badge must match in the same poll; the badge is compared with
        // the fixture's unread count after the insertion.
        waitFor(() -> spoken().equals(newOrder) && String.valueOf(unread(inbox)).equals(badge.getText().toString()));

        // A refund, and a plain text to speak.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "退款", "seller_back_apply");
        waitFor(() -> spoken().equals("有用户申请退款，请您及时处理"));
        // A push of type "tts" has its alert text spoken as is.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "顾客正在催单", "tts");
        waitFor(() -> spoken().equals("顾客正在催单"));

        // Tapping the notification opens the messages.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "新订单", "seller_order_create");
        // Tapping a notification starts an activity from the application context, so the
        // application shadow records it.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), opened.getComponent().getClassName());
        Activity messages = open(opened);
        waitFor(() -> visibleTexts(messages).contains("您有一笔新订单"));
        messages.finish();
    }

    @Test
    public void pushForAnotherSellerAndEmptySelectionsAreRefused() {
        Activity root = loginToMainScreen();
        startSpeech();
        // The user id "999" is not the seller the other pushes address, so nothing must be spoken
        // and spoken() stays "".
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "顾客正在催单", "tts", "999");
        assertEquals("", spoken());

        // Manage mode with nothing ticked: neither mark read nor delete is sent.
        tab(root, 1).performClick();
        RecyclerView list = root.findViewById(R.id.fragment_message_containerFrameLayout).findViewById(R.id.layout_data_list_recyclerView);
        // Both the rows and the manage action must exist before manage mode can be entered.
        waitFor(() -> list.getChildCount() > 1 && root.findViewById(R.id.action_manage) != null);
        root.findViewById(R.id.action_manage).performClick();
        View bar = root.findViewById(R.id.controlLayout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.findViewById(R.id.tv_read).performClick();
        // With nothing ticked the app shows a toast and sends no request.
        assertEquals("请勾选您要选择的消息", latestToast());
        shadowOf(Looper.getMainLooper()).idle();
        bar.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择要删除的消息", latestToast());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushWithoutASoundIsSpoken() {
        loginToMainScreen();
        startSpeech();
        pushExtra("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "顾客正在催单", "{\"type\":\"tts\",\"user_id\":\"1\"}");
        waitFor(() -> spoken().equals("顾客正在催单"));
    }

    /** What the TTS engine (Android's, behind the Baidu TTS stand-in) spoke last, "" before it spoke. */
    private static String spoken() {
        // No engine exists until the app constructs one; the null is turned into "" below so
        // callers can compare with equals.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        String text = tts == null ? null : shadowOf(tts).getLastSpokenText();
        return text == null ? "" : text;
    }

    /** The speech engine the app starts at launch reports it is ready. */
    private static void startSpeech() {
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        // Calls the listener the app registered with SUCCESS, so the app treats the engine as
        // ready to speak.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    /** A JPush notification for the logged-in seller, broadcast as the JPush service does. */
    private static void push(String action, String alert, String type) {
        // User id "1" addresses the seller the tests log in as;
        // pushForAnotherSellerAndEmptySelectionsAreRefused shows another id is ignored.
        push(action, alert, type, "1");
    }

    private static void push(String action, String alert, String type, String userId) {
        // The extra JSON is built by concatenation, so type and userId must not contain quotes.
        pushExtra(action, alert, "{\"type\":\"" + type + "\",\"buy_type\":\"1\",\"value\":\"1\",\"user_id\":\"" + userId + "\",\"sound\":\"create_one.wav\"}");
    }

    private static void pushExtra(String action, String alert, String extra) {
        Intent intent = new Intent(action);
        // Category and package are both the app's package, so the broadcast reaches the app's own
        // receivers.
        intent.addCategory(RuntimeEnvironment.getApplication().getPackageName());
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("cn.jpush.android.ALERT", alert);
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 1);
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Runs the receivers on the main thread before returning, so callers see their effects
        // without waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view that handles taps on the text (the text itself or the row around it). */
    private static void clickText(View root, String text) {
        View view = findAny(root, text);
        // Climbs from the text view to the nearest ancestor with a click listener; some ancestor
        // must have one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View shownChild(ViewGroup container) {
        // Returns the first visible child, or null if every child is hidden.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                return container.getChildAt(i);
            }
        }
        return null;
    }

    private static View tab(Activity root, int index) {
        // Tabs are the direct children of the tab wrapper, in display order.
        return ((ViewGroup) root.findViewById(R.id.activity_root_tabWrapperLinearLayout)).getChildAt(index);
    }

    private static int unread(JSONArray rows) {
        int count = 0;
        for (int i = 0; i < rows.size(); i++) {
            // Only status "0" counts as unread; a row with no status reads as null and is not
            // counted.
            count += "0".equals(rows.getJSONObject(i).getString("status")) ? 1 : 0;
        }
        return count;
    }
}
