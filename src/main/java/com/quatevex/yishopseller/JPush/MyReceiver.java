/*
 * Handles JPush broadcasts for the seller app: each broadcast's extras are logged, and the action
 * decides what follows. A received notification addressed to the logged-in seller is spoken aloud,
 * may trigger a print event, and posts refresh events on EventBus. An opened notification opens
 * either the customer-service view or the message list. onReceive must set intentAction and clear
 * lastMessageType before bundleToString runs, because that static helper records the opened
 * notification's type. The instance fields speechRepeatTime, ttsText and sound are set in
 * handleNotificationReceived before handleSellerMessage reads them.
 */
package com.quatevex.yishopseller.JPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.quatevex.yishopseller.Activity.MessageListActivity;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.Util.SpeechManager;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.button.EventPoster;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import static com.quatevex.yishopseller.constant.EventType.EVENT_MESSAGE_REFRESH;
import static com.quatevex.yishopseller.constant.EventType.EVENT_PRINT_ORDER;
import static com.quatevex.yishopseller.constant.EventType.EVENT_REFRESH_INDEX;
import static com.quatevex.yishopseller.constant.EventType.EVENT_REFRESH_ORDER_LIST;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Static, so bundleToString can set it. It is cleared for each opened notification and set
     * when that notification's extra carries a "type" key.
     */
    private static String lastMessageType;
    /**
     * Set at the start of every onReceive so the static bundleToString can tell whether the
     * current broadcast is an opened notification.
     */
    private static String intentAction;
    /**
     * Count passed to AppUtils.repeatString for most spoken prompts; updateSpeechRepeatTime sets
     * it before each seller message is handled.
     */
    private int speechRepeatTime;
    private String ttsText;
    private String sound;
    /**
     * Created on the first playRingtone call and reused for later calls on this instance.
     */
    private Ringtone ringtone;

    /**
     * Maps the "type" extra to a spoken prompt, repeated speechRepeatTime times, and for order
     * types may post a print event carrying value. A type not listed here does nothing. The string
     * switches need non-null input, which optString provides by returning "" for missing keys.
     */
    private void handleSellerMessage(String type, String buyType, String value, Context context) {
        switch (type) {
            case "seller_order_create":
            case "seller_order_payed":
            case "seller_pickup_order_received":
                // buy_type "5" and "6" post a print event whenever a Bluetooth socket exists,
                // whether takeOrderEnabled is on or not. Other buy types print only when takeOrderEnabled is
                // off.
                switch (buyType) {
                    case "5":
                        AppLog.logMessage("JPush----语音合成：堂内点餐");
                        SpeechManager.getInstance().speak(AppUtils.repeatString("您有新的堂内点餐订单，请尽快处理", speechRepeatTime));
                        if (PrinterConfig.getInstance().bluetoothSocket != null)
                            EventBus.getDefault().post(new EventMessage(EVENT_PRINT_ORDER.getIndex(), value));
                        break;
                    case "6":
                        AppLog.logMessage("JPush----语音合成：提货券");
                        SpeechManager.getInstance().speak(AppUtils.repeatString("您有新的提货券订单，请尽快处理", speechRepeatTime));
                        if (PrinterConfig.getInstance().bluetoothSocket != null)
                            EventBus.getDefault().post(new EventMessage(EVENT_PRINT_ORDER.getIndex(), value));
                        break;
                    default:
                        AppLog.logMessage("JPush----语音合成：新订单");
                        // With takeOrderEnabled on, the seller is told to accept the order, and no
                        // print event is posted here.
                        if (!PrinterConfig.getInstance().takeOrderEnabled) {
                            AppLog.logMessage("JPush----未开启接单");
                            SpeechManager.getInstance().speak(AppUtils.repeatString("您有新订单，请及时处理", speechRepeatTime));

                            if (PrinterConfig.getInstance().bluetoothSocket != null) {
                                AppLog.logMessage("JPush----发送打印通知");
                                EventBus.getDefault().post(new EventMessage(EVENT_PRINT_ORDER.getIndex(), value));

                            }
                        } else {
                            AppLog.logMessage("JPush----开启接单");
                            SpeechManager.getInstance().speak(AppUtils.repeatString("您有新的未接单订单，请及时接单", speechRepeatTime));
                        }
                        break;
                }
                break;
            // Cancellations and return applications share the same refund prompt.
            case "seller_order_cancel":
            case "seller_back_apply":
                AppLog.logMessage("JPush----语音合成：退款退货");
                SpeechManager.getInstance().speak(AppUtils.repeatString("有用户申请退款，请您及时处理", speechRepeatTime));
                break;
            case "seller_after_sale_apply":
                AppLog.logMessage("JPush----语音合成：申请售后");
                SpeechManager.getInstance().speak(AppUtils.repeatString("有用户申请售后，请您及时处理", speechRepeatTime));
                break;
            case "integral_apply_seller":
                AppLog.logMessage("JPush----语音合成：积分兑换订单");
                SpeechManager.getInstance().speak(AppUtils.repeatString("您有新的积分兑换订单，请尽快处理", speechRepeatTime));
                break;
            // Customer-service messages play the default notification sound instead of speaking.
            case "yikf_message_send":
                AppLog.logMessage("JPush----客服新消息");
                playRingtone(context);
                break;
            case "seller_order_take_cancel":
                AppLog.logMessage("JPush----接单超时");
                SpeechManager.getInstance().speak(AppUtils.repeatString("接单超时，交易关闭，请您及时处理新订单", speechRepeatTime));
                break;
            case "crowd_stores_rush_overtime":
                AppLog.logMessage("JPush----众包网点或门店抢单超时");
                SpeechManager.getInstance().speak(AppUtils.repeatString("您有新的众包订单无人接单，为避免发货延误，请及时处理", speechRepeatTime));
                break;
            case "all_store_refuse":
                AppLog.logMessage("JPush----网点拒绝接单");
                SpeechManager.getInstance().speak(AppUtils.repeatString("您指派网点的订单，网点拒绝接单，请重新指派或自行发货", speechRepeatTime));
                break;
            case "shop_order_no_remind":
                AppLog.logMessage("JPush----指派物流 拒绝接单");
                SpeechManager.getInstance().speak(AppUtils.repeatString("您有新的指派订单已被派送员拒绝接单，为避免订单发货延误，请尽快处理", speechRepeatTime));
                break;
            // Speaks the alert text once, without repetition, and skips it when the text is empty.
            case "tts":
                if (!StringUtils.isEmpty(ttsText)) {
                    AppLog.logMessage("JPush----语音合成：tts:" + ttsText);
                    SpeechManager.getInstance().speak(ttsText);
                }
                break;
            case "shop_order_refuse_remind":
                AppLog.logMessage("JPush----众包抢单 超时");
                SpeechManager.getInstance().speak(AppUtils.repeatString("您店铺订单尚未有派送员接单，请重新指派或众包", speechRepeatTime));
                break;
        }
    }

    /**
     * Chooses the repeat count: a stored "speech_repeat_time" preference wins, otherwise the
     * push's sound string decides. For example, with no preference, "voice_three" gives 3, "beep"
     * gives 6, and "" gives 3. The result is then saved, so later pushes read it from the
     * preference and their sound no longer matters. A non-numeric stored value makes parseInt
     * throw NumberFormatException. That is not a JSONException, so it reaches onReceive's catch
     * and ends handling of that notification.
     */
    private void updateSpeechRepeatTime(Context context,String sound) {
        // The value is read through AppContext.getContext(), while the save below uses the context
        // that was passed in.
        String speechRepeatTimeStr = StringUtils.getPreference(AppContext.getContext(), "speech_repeat_time");

        if (!StringUtils.isEmpty(speechRepeatTimeStr)) {
            speechRepeatTime = Integer.parseInt(speechRepeatTimeStr);
        } else {

            if (!StringUtils.isEmpty(sound)) {
                if (sound.contains("one")) {
                    speechRepeatTime = 1;
                } else if (sound.contains("three")) {
                    speechRepeatTime = 3;
                } else {
                    speechRepeatTime = 6;
                }
            } else {
                speechRepeatTime = 3;
            }
        }

        StringUtils.saveString(context, "speech_repeat_time", "" + speechRepeatTime);
    }

    /**
     * Either posts the open-customer-service event or starts MessageListActivity.
     */
    private void openMessageList(Context context) {
        // This reads the type that bundleToString recorded for an opened notification. If the
        // opened notification carried no type, lastMessageType is null and the message list opens.
        if ("yikf_message_send".equals(lastMessageType)) {
            EventPoster.postOpenYkf();
        } else {
            Intent intent = new Intent(context, MessageListActivity.class);
            // A BroadcastReceiver context is not an Activity, so the new-task flag is needed to
            // start an activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void playRingtone(Context context) {
        // Uses the device's default notification sound.
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (ringtone == null) {
            ringtone = RingtoneManager.getRingtone(context, uri);
        }
        ringtone.play();
    }

    // Also remembers the "type" extra of an opened notification in lastMessageType.
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            switch (key) {
                case "cn.jpush.android.NOTIFICATION_ID":
                    sb.append("\nkey:").append(key)
                            .append(", value:").append(bundle.getInt(key));
                    break;
                case "cn.jpush.android.CONNECTION_CHANGE":
                    sb.append("\nkey:").append(key)
                            .append(", value:").append(bundle.getBoolean(key));
                    break;
                case "cn.jpush.android.EXTRA":
                    // An extra that is missing or empty is skipped with continue, so it adds
                    // nothing to the log text.
                    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                        AppLog.logInfo("JIGUANG-Example", "This message has no Extra data");
                        continue;
                    }

                    try {
                        // Each JSON key becomes its own log entry, for example
                        // "key:cn.jpush.android.EXTRA, value: [type - seller_order_payed]".
                        JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                        Iterator<String> it = json.keys();

                        while (it.hasNext()) {
                            String myKey = it.next();
                            sb.append("\nkey:").append(key)
                                    .append(", value: [")
                                    .append(myKey)
                                    .append(" - ")
                                    .append(json.optString(myKey))
                                    .append("]");

                            // The type is recorded only for opened notifications, so received
                            // notifications never change what openMessageList sees.
                            if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intentAction) && "type".equals(myKey)) {
                                lastMessageType = json.optString(myKey);
                            }
                        }
                    } catch (JSONException e) {
                        // Invalid JSON is only logged, and the loop goes on with the remaining
                        // bundle keys.
                        AppLog.logError("JIGUANG-Example", "Get message extra JSON error!");
                    }
                    break;
                default:
                    sb.append("\nkey:").append(key)
                            .append(", value:").append(bundle.get(key));
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Parses the JSON extra of a received notification, updates the repeat count, and acts only
     * when the push's user_id equals the stored user id.
     */
    private void handleNotificationReceived(Context context, Bundle bundle) {
        String alert = bundle.getString("cn.jpush.android.ALERT");
        String customMessage = bundle.getString("cn.jpush.android.EXTRA");

        // Needs an alert text and an extra that is not the literal "message"; otherwise nothing is
        // spoken, printed or refreshed.
        if (alert != null && !"message".equals(customMessage)) {
            try {
                JSONObject jsonObject = new JSONObject(customMessage);
                String type = jsonObject.optString("type");
                String buyType = jsonObject.optString("buy_type");
                String value = jsonObject.optString("value");
                String userId = jsonObject.optString("user_id");
                String mUserId = StringUtils.getPreference(context, ParamKey.KEY_USER_ID.getKeyName());
                // The "tts" type speaks the notification's own text.
                ttsText = alert;
                // A missing "sound" reads as "" and uses the default repeat count.
                sound = jsonObject.optString("sound");

                // Runs before the user check, so the repeat count is updated and saved even for
                // pushes meant for another user.
                updateSpeechRepeatTime(context,sound);

                AppLog.logMessage("MyReceiver----" + "mUserId:" + mUserId + "" + "\n user_id:" + userId + "\n type:" + type + "\n buy_type:" + buyType + "\n value:" + value + "\n message:" + customMessage + "\n sound:" + sound);

                // Both sides are compared as strings; a missing user_id gives "", which matches
                // only if the stored id is also "".
                if (userId.equals(mUserId)) {
                    handleSellerMessage(type, buyType, value, context);
                    // The three refresh events are posted for every matching push, including types
                    // the switch ignores and pushes whose print event was skipped.
                    EventBus.getDefault().post(new EventMessage(EVENT_REFRESH_ORDER_LIST.getIndex()));
                    EventBus.getDefault().post(new EventMessage(EVENT_REFRESH_INDEX.getIndex()));
                    EventBus.getDefault().post(new EventMessage(EVENT_MESSAGE_REFRESH.getIndex()));
                }
            } catch (JSONException e) {
                // Malformed JSON is only printed, so that notification produces no speech or
                // events.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Catches every exception, so a failure in any branch only prints a stack trace and the
        // broadcast ends quietly.
        try {
            Bundle bundle = intent.getExtras();
            // Both static fields must be set before bundleToString runs below, since it reads
            // intentAction and may write lastMessageType.
            intentAction = intent.getAction();
            if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intentAction)) {
                // Clearing here stops a type from an earlier opened notification from carrying
                // over to one without a type.
                lastMessageType = null;
            }
            // bundleToString runs before the dispatch below, which is what lets openMessageList
            // see the type. If the intent has no extras, bundle.keySet() throws here and the catch
            // ends handling.
            Log.d("JIGUANG-Example", "[MyReceiver] onReceive - " + intentAction + ", extras: " + bundleToString(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intentAction)) {
                // The registration id is only logged.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d("JIGUANG-Example", "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intentAction)) {
                Log.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intentAction)) {
                Log.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the notification id is absent.
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
                handleNotificationReceived(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intentAction)) {
                Log.d("JIGUANG-Example", "[MyReceiver] 用户点击打开了通知");
                openMessageList(context);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intentAction)) {
                Log.d("JIGUANG-Example", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intentAction)) {
                // The connection state is read from the intent itself; false is used when the
                // extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w("JIGUANG-Example", "[MyReceiver]" + intentAction + " connected state change to " + connected);
            } else {
                // Other actions are only logged.
                Log.d("JIGUANG-Example", "[MyReceiver] Unhandled intent - " + intentAction);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
