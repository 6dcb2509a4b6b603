/*
 * Runs the seller home screen: a four-column grid built from two server replies, a WebSocket that
 * announces payments, receipt printing, and shop sharing. reloadIndex sends the index and
 * seller-data requests, and onRequestSucceed routes each reply by its HttpType. Either reply can
 * rebuild adapter.items, and the index reply also opens the WebSocket once. Socket frames go from
 * the client's thread through messageHandler to the UI thread, where they are posted as events and
 * spoken. A heartbeat thread resends the add-user frame every 60 seconds, and onClose schedules
 * retries with a doubling delay until onOpen or onDestroy cancels them.
 */
package com.quatevex.yishopseller.Fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.BackListActivity;
import com.quatevex.yishopseller.Activity.CustomIntegralActivity;
import com.quatevex.yishopseller.Activity.CustomIntegralRechargeActivity;
import com.quatevex.yishopseller.Activity.CustomServiceActivity;
import com.quatevex.yishopseller.Activity.FacePayActivity;
import com.quatevex.yishopseller.Activity.FinanceActivity;
import com.quatevex.yishopseller.Activity.FreeBuyOrderListActivity;
import com.quatevex.yishopseller.Activity.GiftCardOrderListActivity;
import com.quatevex.yishopseller.Activity.GoodsListActivity;
import com.quatevex.yishopseller.Activity.IntegralOrderListActivity;
import com.quatevex.yishopseller.Activity.InvoiceListActivity;
import com.quatevex.yishopseller.Activity.LivePrepareActivity;
import com.quatevex.yishopseller.Activity.OrderListActivityNew;
import com.quatevex.yishopseller.Activity.QRCodePayActivity;
import com.quatevex.yishopseller.Activity.ReachBuyOrderListActivity;
import com.quatevex.yishopseller.Activity.RootActivity;
import com.quatevex.yishopseller.Activity.ScanCodeEditWayBillActivity;
import com.quatevex.yishopseller.Activity.ScanCodeGunVerifyOrderActivity;
import com.quatevex.yishopseller.Activity.ScanCodeVerifyOrderActivity;
import com.quatevex.yishopseller.Activity.TakeOrderListActivity;
import com.quatevex.yishopseller.Activity.VirtualOrderListActivity;
import com.quatevex.yishopseller.Adapter.IndexAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Dialog.ProtocolAllServerDialog;
import com.quatevex.yishopseller.Dialog.QrCodeDialog;
import com.quatevex.yishopseller.Dialog.ShareDialog;
import com.quatevex.yishopseller.ResponseModel.AppInfo.MenuModel;
import com.quatevex.yishopseller.ResponseModel.ModelCommon;
import com.quatevex.yishopseller.ResponseModel.Order.OrderPrint.ModelOrderPrint;
import com.quatevex.yishopseller.ResponseModel.SellerIndex.ResponseSellerIndexModel;
import com.quatevex.yishopseller.ResponseModel.SellerIndexGetData.ResponseSellerIndexGetDataModel;
import com.quatevex.yishopseller.ResponseModel.WebSocketModel;
import com.quatevex.yishopseller.ResponseModel.YIKFModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DateUtil;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.Util.ScanGunUtil;
import com.quatevex.yishopseller.Util.SpeechManager;
import com.quatevex.yishopseller.Util.ThermalPrinter;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.View.CommonRecyclerViewChanage;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexBottomModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexMenuModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexTopModel;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.callback.PrintCallback;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.share.qq.QqShareHelper;
import com.quatevex.yishopseller.share.qq.QqShareListener;
import com.quatevex.yishopseller.share.wechat.WeChatShareHelper;
import com.quatevex.yishopseller.share.weibo.WeiboShareHelper;
import com.permissionx.guolindev.PermissionX;

import app.resource.event.EventMessage;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.enums.ReadyState;

import me.zongren.pullablelayout.Main.PullableLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Pull-to-refresh calls onPullRefresh, which reloads both requests. onClick handles taps from
 * adapter tiles, share dialog items, cancel and tip icons, and every tap is checked for protocol
 * agreement first.
 */
public class IndexFragment extends BaseFragment implements me.zongren.pullablelayout.Listener.OnPullListener {

    @BindView(R.id.layout_data_list_recyclerView)
    CommonRecyclerViewChanage mRecyclerView;
    @BindView(R.id.layout_data_list_pullLayout)
    PullableLayout mPullLayout;
    @BindView(R.id.layout_data_list_wrapper)
    View layout_data_list_wrapper;

    /**
     * adapter.items is the only list on screen: the top model first after each rebuild, then menu
     * tiles, then an optional notice row that updateBottomNotice keeps last.
     */
    private IndexAdapter adapter;
    /**
     * Set by handleIndexData. addTopModel and updateServicePhone check it for emptiness; other
     * readers, such as openGoodsImport and showQrcodeDialog, assume an index reply has already
     * arrived.
     */
    private ResponseSellerIndexModel sellerIndexModel;
    /**
     * Set by handleSellerInfo. It can still be empty while the list is built, and addTopModel then
     * leaves the counts in the top model at their defaults.
     */
    private ResponseSellerIndexGetDataModel sellerDataModel;

    private QrCodeDialog qrcodeDialog;
    private ShareDialog shareDialog;

    public WeiboShareHelper weiboShare;
    private QqShareHelper qqShareHelper;
    public QqShareListener qqApi;
    private WeChatShareHelper wechatShare;
    ProtocolAllServerDialog protocolDialog;

    /**
     * 分享信息
     */
    private String shopLink;
    /**
     * addTopModel fills shopLink and shopName, and handleIndexData fills shopImage and
     * shopDescription; shareByPlatform reads all four.
     */
    private String shopName;
    private String shopImage;
    private String shopDescription;
    /**
     * 心跳消息实体
     */
    private WebSocketModel.SendAddUser addUserMessage;
    /**
     * 权限（部分店铺被禁用）
     */
    private boolean hasPermission;

    /**
     * Created once in connectWebSocket and then reused by the reconnect runnable, sendHeartbeat,
     * requestIndexData and onDestroy.
     */
    private WebSocketClient webSocketClient;
    /**
     * Started in connectWebSocket; onDestroy stops it by clearing running, not by interrupting it.
     */
    private HeartbeatThread heartbeatThread;
    /**
     * 心跳循环标示
     */
    private boolean running = true;
    /**
     * 重试机制
     */
    private Handler reconnectHandler = new Handler();
    /**
     * First retry delay in milliseconds. Each retry run doubles it while it is under 60000, and
     * onOpen sets it back to 500.
     */
    private int reconnectDelay = 500;
    /**
     * True from the first close until onOpen. While it is true, onClose starts no second retry
     * chain, and requestIndexData forces a reconnect.
     */
    private boolean reconnecting = false;

    /**
     * 从分享页返回,需要提示分享成功
     */
    private boolean sharePending = false;

    /**
     * Lets grid items take different widths, depending on the view type the adapter reports for
     * each position.
     */
    final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        /**
         * Returns the number of span occupied by the item at <code>position</code>.
         * @param position The adapter position of the item
         * @return The number of spans occupied by the item at the provided position
         */
        @Override
        public int getSpanSize(int position) {
            // The grid has 4 spans (see onCreateView). Type 0 items therefore sit four to a row,
            // and types 1 to 4 each fill a whole row; a type 0 item at position 5, for example,
            // returns 1.
            switch (adapter.getItemViewType(position)) {
                case 0:
                    return 1;
                case 1:
                case 2:
                case 3:
                case 4:
                    return 4;
                default:
                    return 0;
            }
        }
    };

    /**
     * Built with the no-argument Handler constructor, so it delivers on the looper of the thread
     * that created the fragment. dispatchWebSocketMessage uses it to move socket text off the
     * client's thread before parsing, posting and speaking.
     */
    private Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // dispatchWebSocketMessage only ever sends what 0, so this is the only case handled.
            switch (msg.what) {
                case 0:
                    try {
                        String msgStr = (String) msg.obj;

                        WebSocketModel.MessageScanCode messageScanCode = JSON.parseObject(msgStr, WebSocketModel.MessageScanCode.class);
                        // Frames without data or without payment_info end here, before any event
                        // is posted.
                        if(AppUtils.isEmptyObject(messageScanCode.data) || AppUtils.isEmptyObject(messageScanCode.data.payment_info)) {
                            return;
                        }
                        // Receivers get the raw JSON string rather than the parsed model, so each
                        // one parses it again.
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_PAYMENT_INFO.getIndex(), msgStr));

                        // Speech needs payment_info.status equal to 2 and the speech preference
                        // not equal to "0". An amount of 12.5, for example, gives a spoken text
                        // that ends in 12.5 followed by the currency word.
                        if (messageScanCode.data.payment_info.status == 2 && !"0".equals(StringUtils.getPreference(getContext(), "isSpeechReminderOpen"))){
                            SpeechManager.getInstance().speak("收款成功" + messageScanCode.data.payment_info.amount + "元");
                            String isSpeechReminderOpen = StringUtils.getPreference(getContext(), "isSpeechReminderOpen");
                            AppLog.logDebug("Websocket", "语音提醒" + isSpeechReminderOpen);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        };

    };


    /**
     * 连接websocket
     */
    private void connectWebSocket() {

        // Both host and websocket URL are needed: the host goes into the Origin header and the
        // URL is parsed as the socket URI.
        if (TextUtils.isEmpty(PrinterConfig.getInstance().getHost()) || TextUtils.isEmpty(PrinterConfig.getInstance().getWebsocketUrl())) {
            return;
        }
        // One client and one heartbeat thread serve the page; a client that closes reconnects
        // itself (see onClose), so later index responses keep it.
        if (webSocketClient != null) {
            return;
        }
        try {
            // The Origin header comes from PrinterConfig's host, which the early return above has
            // checked is not empty.
            Map<String, String> header = new HashMap<String, String>();
            header.put("Origin", PrinterConfig.getInstance().getHost());

            // A malformed URL throws before the heartbeat thread or client exists, and the catch
            // at the end swallows it. webSocketClient stays null, so the next index reply tries
            // again.
            URI uri = new URI(PrinterConfig.getInstance().getWebsocketUrl());

            // Built once here and reused unchanged for the frame sent in onOpen and for every
            // heartbeat.
            addUserMessage = new WebSocketModel.SendAddUser();
            // The heartbeat user id is "shop_" followed by PrinterConfig.userId.
            addUserMessage.user_id = "shop_" + PrinterConfig.getInstance().userId;

            // The thread starts before webSocketClient is assigned. sendHeartbeat checks for a
            // null or closed client, so the first loop can send nothing, and the next attempt
            // comes 60 seconds later.
            heartbeatThread = new HeartbeatThread();
            heartbeatThread.start();

            // Draft_6455 is the standard WebSocket protocol. The last argument is the connect
            // timeout: 5 * 60 * 1000 = 300000 ms.
            webSocketClient = new WebSocketClient(uri, new Draft_6455(), header , 5 * 60 * 1000) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    // The add-user frame goes out as soon as each handshake completes, so a
                    // reconnected socket sends the user id at once instead of waiting for the next
                    // heartbeat tick.
                    String msg = JSON.toJSONString(addUserMessage);
                    send(msg);
                    reconnectDelay = 500;
                    reconnecting = false;
                    // Clearing every callback cancels the retry runnable that onClose keeps
                    // reposting, so a successful connection stops the chain.
                    reconnectHandler.removeCallbacksAndMessages(null);
                    AppLog.logDebug("Websocket", "开启websocket：" + addUserMessage.user_id);
                }

                @Override
                public void onMessage(String message) {
                    // Runs on the client's own thread; dispatchWebSocketMessage hands the text to
                    // messageHandler.
                    dispatchWebSocketMessage(message);
                }

                @Override
                public void onError(Exception ex) {
                    // Errors are only printed here; onClose is the only place that schedules
                    // retries.
                    ex.printStackTrace();
                }

                /**
                 * 多次进入此方法，如果reconnectHandler为null代表页面已经关闭不需要继续上传
                 * reconnectHandler和reconnecting属于全局变量，防止重复初始化，因此需要判空
                 */
                @Override
                public void onClose(int code, String reason, boolean remote) {
                    if (reconnectHandler == null) {
                        return;
                    }
                    // reconnecting stays true until onOpen. Further closes during the backoff
                    // therefore do not start parallel retry chains.
                    if (reconnecting) {
                        return;
                    }

                    reconnecting = true;
                    // Traced from a reset delay: the first attempt runs after 500 ms, then after
                    // 1000, 2000, 4000, 8000, 16000, 32000, and after that every 64000 ms.
                    reconnectHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A client that never connected uses connect(). Java-WebSocket
                                // allows connect() only once per client, so a closing or closed
                                // client goes through reconnect(). An open client is left alone.
                                if (webSocketClient.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                                    webSocketClient.connect();
                                } else if (webSocketClient.isClosing() || webSocketClient.isClosed()){
                                    webSocketClient.reconnect();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Doubling stops once the delay reaches 60000 or more. 32000 still
                            // doubles to 64000, and 64000 then stays fixed.
                            if (reconnectDelay < 60 * 1000) {
                                reconnectDelay *= 2;
                            }
                            Log.d("Websocket", "reconectHandler  run: " + reconnectDelay);
                            // The runnable reposts itself, so retries continue until something
                            // removes the handler's callbacks: the V callback does this after a
                            // new connection, and so does onDestroy. A null handler means the page
                            // has closed (see onClose), so no retry follows.
                            if (reconnectHandler != null) {
                                reconnectHandler.postDelayed(this, reconnectDelay);
                            }
                        }
                    }, reconnectDelay);
                    AppLog.logDebug("Websocket", "关闭："+ reason);
                }

            };

            // TLS is configured on the client before the connection attempt is made.
            AppUtils.enableTls(webSocketClient);
            // This starts the first connection. Later attempts come only from the onClose runnable
            // or from requestIndexData.
            AppUtils.connectSocketIfClosed(webSocketClient);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles the HTTP_PRINT reply that onEvent requests on EVENT_PRINT_ORDER, and prints only
     * order_list.get(0). When the shop qrcode bitmap is not cached and a shop_qrcode URL exists,
     * printing waits for that image to load.
     */
    private void handlePrintOrderData(String str) {
        AppLog.logDebug("打印订单数据返回", str);
        ResponseDispatcher.parse(str, ModelOrderPrint.class, new ResponseDispatcher.ResultCallback<ModelOrderPrint>() {
            @Override
            public void onSuccess(ModelOrderPrint modelOrderPrint) {
                // shopQrcodeBitmap is shared with loadShopQrcode; whichever loads first fills it, and
                // after that neither reloads the image.
                if(PrinterConfig.getInstance().shopQrcodeBitmap == null){
                    AppLog.logDebug("打印订单数据返回", PrinterConfig.getInstance().shopQrcodeBitmap+"--null");
                    if (!StringUtils.isEmpty(modelOrderPrint.data.shop_qrcode)) {
                        // Printing happens in onResourceReady, after the bitmap is stored in
                        // PrinterConfig; onLoadFailed only calls the superclass.
                        AppUtils.loadBitmap(getActivity(), AppUtils.toAbsoluteUrl(modelOrderPrint.data.shop_qrcode), new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                PrinterConfig.getInstance().shopQrcodeBitmap = resource;
                                ThermalPrinter.printOrderCopies(modelOrderPrint.data.order_list.get(0), getActivity());
                            }
                        });
                    } else {
                        // Without a shop_qrcode the order is printed immediately, with shopQrcodeBitmap
                        // still null.
                        ThermalPrinter.printOrderCopies(modelOrderPrint.data.order_list.get(0), getActivity());
                    }

                }else{
                    AppLog.logDebug("打印订单数据返回", PrinterConfig.getInstance().shopQrcodeBitmap+"--!null");
                    ThermalPrinter.printOrderCopies(modelOrderPrint.data.order_list.get(0), getActivity());
                }
            }
        });
    }

    /**
     * 系统公告结果获取
     * @param msg 返回信息
     */
    private void handleUnreadMessageCount(String msg) {
        AppLog.logDebug("系统公告未读数量返回", msg);

        try {
            // data holds the unread notice count as a string. updateBottomNotice turns it into an
            // added, updated or removed notice row.
            ResponseDispatcher.parse(msg , ModelCommon.class, new ResponseDispatcher.ResultCallback<ModelCommon>() {
                @Override
                public void onSuccess(ModelCommon model) {
                    updateBottomNotice(model.data);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * PermissionX reports the outcome to onCameraPermissionResult, which opens face pay only when
     * camera access is granted.
     */
    private void requestCameraPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request(this::onCameraPermissionResult);
    }

    /**
     * 开始验证
     */
    private void startScanVerify() {
        //需要判断&&是否有识别卡(虽然不可以单独判断有无外接设备，但我们可以变相认为connect个数大于0判断为外接设备，虽不绝对准确但可以认为是)
        if (countInputDevices() > 0 && !ScanGunUtil.hasCamera()) {
            // Chosen only when at least one input-device line was read and there is no camera.
            openActivity(ScanCodeGunVerifyOrderActivity.class);
        } else {
            // In every other case the camera scan screen opens, with KEY_SCAN_TYPE set to "2".
            Bundle bundle = new Bundle();
            bundle.putString(ParamKey.KEY_SCAN_TYPE.getKeyName(), "2");
            openActivityWithExtras(ScanCodeVerifyOrderActivity.class, bundle);
        }
    }

    /**
     * 推广
     */
    private void showPopularizeDialog(){
        // hasPermission is false until an index reply arrives, and also when that reply carries
        // code 403. In both cases only a toast appears.
        if (hasPermission) {
            showShareDialog();
        } else {
            showToast(R.string.nullPowerHint);
        }
    }

    /**
     * 预览店铺
     */
    private void openShopPreview(){
        // Has the same gate as showPopularizeDialog. shopLink is the H5 base address plus the
        // shop's shop_index_link, set in addTopModel.
        if (hasPermission) {
            StringUtils.openUrl(getActivity(), shopLink);
        } else {
            showToast(R.string.nullPowerHint);
        }
    }

    /**
     * 计算识别设备个数
     *
     * @return 输入设备信息的行数
     */
    private int countInputDevices() {
        // Counts lines, not devices. Each device in /proc/bus/input/devices spans several lines,
        // so one device written as 8 lines returns 8. If the command cannot run or read, the count
        // so far is returned, possibly 0, and startScanVerify then takes the camera path.
        int count = 0;
        try {
            Process p = Runtime.getRuntime().exec("cat /proc/bus/input/devices");
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));

            String line;
            while ((line = in.readLine()) != null) {
                //获取每一行的设备信息
                line.trim();
                count++;
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 获取商家图片
     */
    private void loadShopQrcode() {
        // Skips the load when a bitmap is already cached or wx_barcode is empty. The loaded image
        // goes into the same PrinterConfig field that handlePrintOrderData fills.
        if (PrinterConfig.getInstance().shopQrcodeBitmap == null && !StringUtils.isEmpty(sellerIndexModel.data.shop_info.shop.wx_barcode)) {
            AppUtils.loadBitmap(getActivity(), AppUtils.toAbsoluteUrl(sellerIndexModel.data.shop_info.shop.wx_barcode), new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }

                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    PrinterConfig.getInstance().shopQrcodeBitmap = resource;
                }
            });
        }
    }

    /**
     * 请求商家信息
     */
    private void requestSellerInfo() {
        // The reply comes back as HTTP_INFO and goes to handleSellerInfo, with no loading
        // indicator shown.
        HttpRequest request = new HttpRequest(ApiUrl.SELLER_INDEX_GET_DATA, HttpType.HTTP_INFO.getIndex());
        request.showLoading = false;
        request.cacheFirst = true;
        addRequest(request);
    }

    /**
     * 处理商家信息
     * @param message 返回信息
     */
    private void handleSellerInfo(String message) {
        ResponseDispatcher.parse(message, ResponseSellerIndexGetDataModel.class, new ResponseDispatcher.ResultCallback<ResponseSellerIndexGetDataModel>() {
            @Override
            public void onSuccess(ResponseSellerIndexGetDataModel responseModel) {
                sellerDataModel = responseModel;
                // A cached reply can come before the index reply; handleIndexData then rebuilds
                // the list with both.
                if (!AppUtils.isEmptyObject(sellerIndexModel)) {
                    rebuildIndexList();
                }
            }
        });
    }

    /**
     * 当前运行环境获取H5链接
     *
     * @return H5链接地址
     */
    private String getShopBaseUrl() {
        // Replaces "www" with "h5" in a fixed base address. addTopModel appends the shop's
        // shop_index_link to the result.
        return "https://www.mall.example".replace("www", "h5");
    }

    /**
     * 关闭分享弹窗
     */
    private void dismissShareDialog() {
        // shareDialog exists only after showShareDialog has run once; before that there is nothing
        // to dismiss.
        if (!AppUtils.isEmptyObject(shareDialog)) {
            shareDialog.dismiss();
        }
    }

    /**
     * 初始化分享
     */
    private void initShareHelpers() {
        //qq
        if (AppUtils.isEmptyObject(qqApi)) {
            // qqShareHelper is created under the same check and receives this listener, so both
            // are created at the same time.
            qqApi = new QqShareListener(getContext());
            qqShareHelper = new QqShareHelper(getActivity(), qqApi);
        }
        //微信
        if (AppUtils.isEmptyObject(wechatShare)) {
            wechatShare = new WeChatShareHelper(getActivity());
        }
        //微博
        if (AppUtils.isEmptyObject(weiboShare)) {
            weiboShare = new WeiboShareHelper(getActivity());
        }
    }

    /**
     * 相机权限
     * @param allGranted 有无权限
     * @param grantedList 有权限列表
     * @param deniedList 无权限列表
     */
    private void onCameraPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            openActivity(FacePayActivity.class);
        } else {
            // On denial the user is told, and requestCameraPermission is called again unless the
            // denial is permanent (no rationale, as PermissionX tells it), which would refuse at once.
            showToastMessage("缺少相机的权限，此功能无法正常使用!");
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestCameraPermission();
            }
        }
    }

    /**
     * 完成协议回调
     */
    private void onProtocolAgreed(View view) {
        // The dialog reference is dropped first. The original view is clicked again only if
        // agreement was recorded, and that click re-enters onClick past its protocol check.
        protocolDialog = null;
        if(PrinterConfig.getInstance().protocolAgreed){
            view.performClick();
        }
    }

    /**
     * 系统消息
     */
    private void openSystemNotice(){
        ((RootActivity) getActivity()).selectTab(ViewType.VIEW_TYPE_TAB_MESSAGE);
        // The event is posted after RootActivity has switched to the message tab.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_SWITCH_SYSTEM_NOTICE.getIndex()));
    }

    /**
     * 商品导入
     */
    private void openGoodsImport(){
        // KEY_INDEX carries three flags joined by commas, in a fixed order: lib_goods_import,
        // shop_goods_add, goods_cloud_list. Values a, b and c become "a,b,c".
        Bundle bundle = new Bundle();
        bundle.putString(
                ParamKey.KEY_INDEX.getKeyName(),
                sellerIndexModel.data.lib_goods_import + ","
                        + sellerIndexModel.data.shop_goods_add + ","
                        + sellerIndexModel.data.goods_cloud_list
        );
        bundle.putString(
                ParamKey.KEY_TITLE.getKeyName(),
                getString(R.string.goodsImport)
        );
        Navigator.startShellActivityWithBundle(getActivity(), ChoicePublishGoodsFragment.class, bundle);
    }

    /**
     * 打开订单列表界面
     *
     * @param type 订单打开状态
     */
    private void openOrderList(int type) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), OrderListActivityNew.class);
        intent.putExtra(ParamKey.KEY_INDEX.getKeyName(), type);

        // autoCut is shared printer state. The all-orders tile (type 0) clears it, and every
        // filtered list sets it; type 2, for example, sets it to true.
        PrinterConfig.getInstance().autoCut = type != 0;

        startActivity(intent);
    }

    /**
     * 点击分享事件
     * @param type 类型
     */
    private void shareByPlatform(int type){
        // The dialog is dismissed first. The tapped item's title is then read from buildShareItems
        // at the same position, so these case labels must match those titles exactly; a title that
        // matches no case does nothing.
        dismissShareDialog();

        String actionName = ((Map) shareDialog.buildShareItems().get(type)).get("title").toString();
        switch (actionName) {
            case "微信好友":
                if (AppUtils.isPackageInstalled(getContext(), "com.tencent.mm")) {
                    // Only the two WeChat paths set sharePending, so only they show the success
                    // toast when onResume runs on return.
                    sharePending = true;
                    wechatShare.shareWebpage(shopImage, shopLink, shopName, shopDescription, 0);
                } else {
                    showToastMessage("未检测到微信，请先下载安装");
                }
                break;
            case "朋友圈":
                if (AppUtils.isPackageInstalled(getContext(), "com.tencent.mm")) {
                    sharePending = true;
                    wechatShare.shareWebpage(shopImage, shopLink, shopName, shopDescription, 1);
                } else {
                    showToastMessage("未检测到微信，请先下载安装");
                }
                break;
            case "QQ好友":
                // QQ shares join the name and description with a newline into one text, while the
                // link and image go separately.
                qqShareHelper.shareToQq(shopLink, shopName + "\n" + shopDescription, shopImage);
                break;
            case "QQ空间":
                qqShareHelper.shareToQzone(shopLink, shopName + "\n" + shopDescription, shopImage);
                break;
            case "短信":
                sendSms(shopLink);
                break;
            case "复制链接":
                AppUtils.copyToClipboard(getActivity(), shopLink, "已复制");
                break;
            case "二维码":
                showQrcodeDialog();
                break;
            case "新浪微博":
                if (AppUtils.isPackageInstalled(getContext(), "com.sina.weibo")) {
                    weiboShare.shareLink(shopImage, shopLink, shopName + "\n" + shopDescription);
                } else {
                    showToastMessage("未检测到微博，请先下载安装");
                }
                break;
        }
    }

    /**
     * 请求首页数据
     */
    private void requestIndexData(){
        // A pull during a pending retry chain forces an immediate reconnect instead of waiting for
        // the backoff delay.
        if(reconnecting){
            webSocketClient.reconnect();
        }
        // The reply comes back as HTTP_REFRESH and is parsed by handleIndexData.
        HttpRequest request = new HttpRequest(ApiUrl.SELLER_INDEX, HttpType.HTTP_REFRESH.getIndex());
        request.showLoading = false;
        addRequest(request);
    }

    /**
     * 处理首页数据
     * @param message 返回信息
     */
    private void handleIndexData(String message) {
        // The parsed model is used without a null check. onRequestSucceed catches any exception
        // thrown while it is read.
        sellerIndexModel = ModelParser.parse(message, ResponseSellerIndexModel.class);
        // Only code 403 turns permission off; any other code keeps promotion and preview
        // available.
        hasPermission = sellerIndexModel.code != 403;

        PrinterConfig.getInstance().setShopFreightFee(sellerIndexModel.data.shop_freight_fee_format);
        PrinterConfig.getInstance().resetPrinter(AppUtils.toAbsoluteUrl(sellerIndexModel.data.shop_info.shop.shop_image));
        PrinterConfig.getInstance().shopId = sellerIndexModel.data.shop_info.shop.shop_id;
        PrinterConfig.getInstance().mobileCollectMoneyEnabled = sellerIndexModel.data.is_mcollect_money_enable;
        PrinterConfig.getInstance().financeApplyEdit = sellerIndexModel.data.finance_apply_edit;
        // The literal "default" is mapped to a fixed version string, and any other szy_version is
        // stored as sent.
        if ("default".equals(sellerIndexModel.data.context.szy_version)) {
            PrinterConfig.getInstance().apiVersion = "6.5d";
        } else {
            PrinterConfig.getInstance().apiVersion = sellerIndexModel.data.context.szy_version;
        }
        shopImage = AppUtils.toAbsoluteUrl(sellerIndexModel.data.shop_info.shop.shop_image);
        shopDescription = sellerIndexModel.data.shop_info.shop.shop_description;
        String servicePhone = sellerIndexModel.data.service_phone;
        // Dashes are removed before saving, so "12-34" is stored as "1234". An empty value is
        // saved unchanged.
        if (!(StringUtils.isEmpty(servicePhone))) {
            servicePhone = servicePhone.replace("-", "");
        }
        String phone = servicePhone;
        StringUtils.saveString(getContext(), ParamKey.KEY_PHONE.getKeyName(), phone);

        // The list is rebuilt before the socket is connected. connectWebSocket returns early once
        // a client exists, so later refreshes do not open a second socket.
        rebuildIndexList();
        connectWebSocket();
    }

    /**
     * 下拉刷新/重载首页
     */
    private void reloadIndex(){
        // Both requests go out together, and their replies can arrive in either order.
        // handleIndexData therefore always rebuilds, and handleSellerInfo rebuilds only once the
        // index model exists.
        requestIndexData();
        requestSellerInfo();
    }

    /**
     * 服务电话更新
     */
    private void updateServicePhone(){
        if (AppUtils.isEmptyObject(sellerIndexModel))
            return;

        // 商家在平台上的电话 > 商家基础信息登记的电话
        if (!(StringUtils.isEmpty(sellerIndexModel.data.site.site_phone))) {
            PrinterConfig.getInstance().servicePhone = sellerIndexModel.data.site.site_phone;
        } else if (!(StringUtils.isEmpty(sellerIndexModel.data.context.config.mall_phone))) {
            PrinterConfig.getInstance().servicePhone = sellerIndexModel.data.context.config.mall_phone;
        }
        // The event is posted even when neither phone is set; servicePhone then keeps its earlier
        // value.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_UPDATE_PHONE.getIndex()));
    }

    /**
     * 发送心跳
     */
    private void sendHeartbeat() {
        // Runs on HeartbeatThread. A missing or unopened client is skipped without error and tried
        // again on the next 60-second tick.
        if (webSocketClient != null && webSocketClient.isOpen()) {
            try {
                Log.d("Websocket", "sendMessage: " + addUserMessage.toString());
                String msg = JSON.toJSONString(addUserMessage);
                webSocketClient.send(msg);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 广播转消息
     * @param socketMessage 广播信息
     */
    void dispatchWebSocketMessage(String socketMessage) {
        // Empty frames are dropped here and never reach messageHandler.
        if (TextUtils.isEmpty(socketMessage)) {
            return;
        }

        Message msg = new Message();
        // what 0 is the one case messageHandler handles; the text goes in obj unchanged.
        msg.what = 0;
        msg.obj = socketMessage;
        messageHandler.sendMessage(msg);
        AppLog.logDebug("Websocket", "接收到信息:"+ socketMessage);
    }

    /**
     * Turns one server menu entry into a tile. Its ViewType decides what onClick does later, and
     * items are appended in the order the server sends them.
     */
    private void addMenuItem(MenuModel menuModel) {

        ViewIndexMenuModel model = new ViewIndexMenuModel();
        // The custom image path wins, and default_path is used when path is empty.
        if (!(StringUtils.isEmpty(menuModel.path))) {
            model.setImage(menuModel.path);
        } else {
            model.setImage(menuModel.default_path);
        }

        model.setTitle(menuModel.text);
        model.setTextColor(menuModel.color);

        // Only entries with is_show true and a known menu_id are added; anything else is ignored.
        // integral_order, freebuy, shop_order, virtual_order, service, gift_order and after_sale
        // carry the server badge, and every other tile gets "-1".
        if ("goods_manage".equals(menuModel.menu_id) && menuModel.is_show) {
            model.setViewType(ViewType.VIEW_TYPE_GOODS);
            model.setMessageCount("-1");

            adapter.items.add(model);
        } else if ("goods_add".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_IMPORT;
            model.setMessageCount("-1");

            adapter.items.add(model);
        } else if ("order_manage".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_ORDER;
            model.setMessageCount("-1");

            adapter.items.add(model);
        } else if ("delivery_manage".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_DELIVERY;
            model.setMessageCount("-1");

            adapter.items.add(model);
        } else if ("verification".equals(menuModel.menu_id) && menuModel.is_show) {  //核销
            model.viewType = ViewType.VIEW_TYPE_SCAN_CODE;
            model.setMessageCount("-1");

            adapter.items.add(model);
        } else if ("video".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_VIDEO;
            model.setMessageCount("-1");

            adapter.items.add(model);
        } else if ("finance".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_FINANCE;
            model.setMessageCount("-1");

            adapter.items.add(model);
        } else if ("user_verify".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_MEMBER;
            model.setMessageCount("-1");

            adapter.items.add(model);
        } else if ("face_pay".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_FACE_PAY;
            model.setMessageCount("-1");

            adapter.items.add(model);
        } else if ("integral_order".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_INTEGRAL;
            model.setMessageCount(menuModel.badge);

            adapter.items.add(model);
        } else if ("receipt".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_GATHERING;
            model.setMessageCount("-1");

            adapter.items.add(model);
        } else if ("live".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_LIVE;
            model.setMessageCount("-1");

            adapter.items.add(model);
        } else if ("freebuy".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_FREE_ORDER;
            model.setMessageCount(menuModel.badge);

            adapter.items.add(model);
        } else if ("shop_order".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_REACH_BUY_ORDER;
            model.setMessageCount(menuModel.badge);

            adapter.items.add(model);
        }else if ("virtual_order".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_VIRTAL_ORDER;
            model.setMessageCount(menuModel.badge);

            adapter.items.add(model);
        }else if ("service".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_CUSTOM_SERVICE;
            model.setMessageCount(menuModel.badge);

            adapter.items.add(model);
        }else if ("gift_order".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_GIFT_CARD_ORDER;
            model.setMessageCount(menuModel.badge);

            adapter.items.add(model);
        }else if ("after_sale".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_AFTER_SALE;
            model.setMessageCount(menuModel.badge);

            adapter.items.add(model);
        }else if ("after_service".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_TRADE_BACK;
            model.setMessageCount("-1");

            adapter.items.add(model);
        }else if ("integral_code".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_CUSTOM_INTEGRAL;
            model.setMessageCount("-1");

            adapter.items.add(model);
        }else if ("integral_package".equals(menuModel.menu_id) && menuModel.is_show) {
            model.viewType = ViewType.VIEW_TYPE_CUSTOM_INTEGRAL_PLAN;
            model.setMessageCount("-1");

            adapter.items.add(model);
        }
    }

    private void rebuildIndexList(){
        // Clearing first and adding the top model right after keeps it at position 0. addMenuItems
        // then appends the tiles in menu_data order.
        adapter.items.clear();

        addTopModel();
        updateServicePhone();
        addMenuItems();

        adapter.notifyDataSetChanged();
        // The unread count is requested after the list is shown. Its reply goes through
        // updateBottomNotice, which adds the notice row after the tiles.
        addRequest(OrderRequestFactory.getInstance().getUnreadMessageCount());

        // Returns at once when the qrcode bitmap is already cached, so rebuilds after the first
        // load do not fetch it again.
        loadShopQrcode();
    }

    private void showQrcodeDialog() {
        // An empty wx_barcode shows a failure toast and creates no dialog.
        if (StringUtils.isEmpty(sellerIndexModel.data.shop_info.shop.wx_barcode)) {
            showToastMessage("获取二维码失败");
        } else {
            // The dialog is built once, from the barcode and shop name at that moment; later calls
            // show the same instance.
            if (AppUtils.isEmptyObject(qrcodeDialog)) {
                qrcodeDialog = new QrCodeDialog(getContext(), sellerIndexModel.data.shop_info.shop.wx_barcode, sellerIndexModel.data.shop_info.shop.shop_name);
                qrcodeDialog.show();
            } else {
                qrcodeDialog.show();
            }
        }
    }

    /**
     * 短信
     * @param content 短信内容
     */
    private void sendSms(String content) {
        // smsto: without a number opens the SMS composer with no recipient and the shop link
        // prefilled as the body.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", content);
        startActivity(intent);
    }


    /**
     * Shows a small tip bubble next to one of the two top-card tip icons; each icon has its own
     * layout and placement.
     */
    private void showTipPopup(View v){

        View contentView = null;
        switch (v.getId()){
            case R.id.fragment_index_top_todayOrderTip:
                contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_tip, null);
                break;
            case R.id.fragment_index_top_todayIncomeTip:
                contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_tip_left, null);
                break;
        }

        // true makes the popup focusable. The transparent background drawable lets a touch outside
        // the popup dismiss it.
        PopupWindow popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Measuring with UNSPECIFIED gives the content's natural size before it is shown; the
        // offsets below depend on that size.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();

        // 获取控件在屏幕的x，y坐标
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        // 计算PopupWindow的显示位置
        int offsetX = 0;
        int offsetY = 0;
        switch (v.getId()){
            case R.id.fragment_index_top_todayOrderTip:
                // Centers the bubble under the icon's middle. With x 100, icon width 40 and popup
                // width 200, offsetX is 100 + 20 - 100 = 20, and offsetY is the icon's top plus
                // half its height.
                offsetX = location[0] + v.getWidth()/2  - popupWidth/2;
                offsetY = location[1] + v.getHeight()/2;
                popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, offsetX, offsetY);
                break;
            case R.id.fragment_index_top_todayIncomeTip:
                // Shifts the bubble left by the icon's own width: x 300 and width 40 give 260,
                // with the same half-height drop.
                offsetX = location[0] - v.getWidth();
                offsetY = location[1] + v.getHeight()/2;
                popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, offsetX, offsetY);
                break;
        }

        // A tap anywhere on the bubble content closes it.
        contentView.findViewById(R.id.popup_window).setOnClickListener(view->{popupWindow.dismiss();});
        // 刷新PopupWindow的显示状态
        popupWindow.update();

        // Both tip layouts get the same orderTip text.
        TextView tip = contentView.findViewById(R.id.tip);
        tip.setText(R.string.orderTip);

    }

    /**
     * Builds the header model from whichever replies have arrived, and always appends it, even
     * when neither model exists yet.
     */
    private void addTopModel() {
        ViewIndexTopModel model = new ViewIndexTopModel();
        if (!(AppUtils.isEmptyObject(sellerDataModel))) {
            model.interest = sellerDataModel.data.today_gains;
            model.order = sellerDataModel.data.today_order_count;
            model.member = sellerDataModel.data.today_users_count;
            model.unpayed_order_count = sellerDataModel.data.unpayed_order_count;
            model.unshipping_order_count = sellerDataModel.data.unshipping_order_count;
            model.unevaluate_order_count = sellerDataModel.data.unevaluate_order_count;
            model.backing_order_count = sellerDataModel.data.backing_order_count;

            model.pending = sellerDataModel.data.pending;
            // take_enable is read from sellerIndexModel, so this block also relies on the index
            // reply being present.
            model.isShowPedding = sellerIndexModel.data.take_enable;
        }
        if (!AppUtils.isEmptyObject(sellerIndexModel)) {
            shopLink = getShopBaseUrl() + sellerIndexModel.data.shop_info.shop.shop_index_link;
            shopName = sellerIndexModel.data.shop_info.shop.shop_name;

            model.shop_image = sellerIndexModel.data.shop_info.shop.shop_image;
            model.name = shopName;
            model.top_data = sellerIndexModel.data.top_data;

            String tip = "";
            // Seconds since the epoch, the same unit as end_time, so the two can be subtracted
            // directly.
            long nowDate = System.currentTimeMillis() / 1000;
            long endTime = sellerIndexModel.data.shop_info.shop.end_time;

            // Shop type "0" gets no tip. Other shops get a tip that depends on whether they were
            // ever opened and on how far end_time lies from now.
            if ( "0".equals(sellerIndexModel.data.shop_info.shop.shop_type)) {
                tip = "";
            } else {
                if (sellerIndexModel.data.shop_info.shop.open_time > 0) {
                    if (endTime > nowDate) {
                        // Thirty days is 60 * 60 * 24 * 30 = 2592000 seconds. With now 1000000 and
                        // end_time 2000000, the gap of 1000000 is under that, so the expiring-soon
                        // text is chosen.
                        if (sellerIndexModel.data.shop_info.shop.end_time - System.currentTimeMillis() / 1000 < 60 * 60 * 24 * 30) {
                            tip = "您的店铺即将到期，到期前您还未缴费，将影响您店铺的正常运营，建议尽快进行续费！";
                        } else {
                            tip = "店铺有效期：截止至" + DateUtil.formatDate(sellerIndexModel.data.shop_info.shop.end_time);
                        }
                    } else {
                        tip = "您的店铺已到期，尚未缴费，将影响您店铺的正常运营，建议尽快进行续费！";
                    }
                } else {
                    tip = "您的店铺还未缴费，将影响您店铺的正常运营，建议尽快进行续费！";
                }
            }

            // The tip overwrites data.end_time on the shared index model, so the top model and any
            // later reader see this text instead of the server value.
            sellerIndexModel.data.end_time = tip;
            model.end_time = sellerIndexModel.data.end_time;

            // The business block is shown only when show_business is exactly "1".
            model.isShowTopInfo = sellerIndexModel.data.show_business.equals("1");
        }
        adapter.items.add(model);
    }

    /**
     * 添加菜单项
     */
    private void addMenuItems() {
        // Visits menu_data in the server's order; addMenuItem filters each entry.
        for (MenuModel menuModel : sellerIndexModel.data.menu_data) {
            addMenuItem(menuModel);
        }
    }

    /**
     * Keeps at most one notice row, always as the last item. It relies on rebuildIndexList having
     * cleared the list so that a fresh row gets appended.
     */
    private void updateBottomNotice(String count) {
        int size = adapter.items.size();
        // The top model is always present after a rebuild, so the list has at least one item to
        // inspect here.
        Object last = adapter.items.get(size - 1);

        if (last instanceof ViewIndexBottomModel) {
            // A count of "3" sets the row text to the notice label followed by (+3). A count of
            // "0" or an empty count removes the existing row.
            if (!(StringUtils.isEmpty(count)) && Integer.parseInt(count) > 0) {
                ((ViewIndexBottomModel) last).content = "商家公告(+" + count + ")";
            } else {
                adapter.items.remove(size - 1);
            }
            adapter.notifyDataSetChanged();
        } else {
            // There is no notice row yet, so one is appended only for a positive count; zero adds
            // nothing.
            if (!(StringUtils.isEmpty(count)) && Integer.parseInt(count) > 0) {
                ViewIndexBottomModel model = new ViewIndexBottomModel();
                model.content = "商家公告(+" + count + ")";

                adapter.items.add(model);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 分享选择框
     */
    private void showShareDialog() {
        // Built once with this fragment as its listener. Item taps come back to onClick as
        // VIEW_TYPE_SHARE with a position, or as VIEW_TYPE_CANCEL.
        if (AppUtils.isEmptyObject(shareDialog)) {
            shareDialog = new ShareDialog(getContext(), this);
            shareDialog.show();
        } else {
            shareDialog.show();
        }
    }

    @Override
    public void onPullMove(me.zongren.pullablelayout.Main.PullableComponent pullableLayout, int state) {
    }

    @Override
    public void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent pullableLayout) {
        // A pull sends both the index and seller-data requests again.
        reloadIndex();
    }

    @Override
    public void onPullCancel(me.zongren.pullablelayout.Main.PullableComponent pullableLayout) {
        // Cancelling the pull drops every queued request, including ones started outside the pull.
        requestQueue.cancelAll();
    }

    @Override
    protected void onRequestFailed(int index, String msg) {
        // Any reply, success or failure, ends the pull animation, including replies to requests
        // that no pull started.
        mPullLayout.topComponent.finishPull(me.zongren.pullablelayout.Constant.Result.FAILED);
        super.onRequestFailed(index, msg);
    }

    @Override
    protected void onRequestSucceed(int index, String msg) {
        mPullLayout.topComponent.finishPull(me.zongren.pullablelayout.Constant.Result.SUCCEED);
        // Each request's HttpType index selects its handler; index and seller-data parsing are
        // wrapped so that a bad reply only prints its exception.
        switch (HttpType.fromOrdinal(index)) {
            case HTTP_REFRESH:
                try {
                    handleIndexData(msg);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case HTTP_INFO:
                try{
                    handleSellerInfo(msg);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case HTTP_SYSTEM_MESSAGE_UN_READ:
                handleUnreadMessageCount(msg);
                break;
            case HTTP_PRINT:
                handlePrintOrderData(msg);
                break;
            case HTTP_TO_YIKF:{
                // If the host activity implements PrintCallback, it gets wss_url and origin before
                // the customer-service page opens with yikf_url.
                ResponseDispatcher.parse(msg, YIKFModel.class, new ResponseDispatcher.ResultCallback<YIKFModel>() {
                    @Override
                    public void onSuccess(YIKFModel model) {
                        if(getActivity() instanceof PrintCallback){
                            ((PrintCallback) getActivity()).onPrintResult(model.wss_url, model.origin);
                        }
                        CustomServiceActivity.startWithUrl(getContext(), model.yikf_url);
                    }
                });
                break;
            }
            default:
                // Types not handled here go to the base class.
                super.onRequestSucceed(index, msg);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layoutId is assigned here, before onCreateView runs.
        layoutId = R.layout.layout_data_list;

        // The adapter is created before any view exists, because spanSizeLookup and onCreateView
        // both read it.
        adapter = new IndexAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Four columns; spanSizeLookup decides how many each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mPullLayout.topComponent.setOnPullListener(this);

        // Tile taps from the adapter come back to this fragment's onClick.
        adapter.itemClickListener = this;

        layout_data_list_wrapper.setBackgroundColor(Color.WHITE);

        // The share helpers are created before the first request, so they are ready before any
        // share dialog can open.
        initShareHelpers();

        // Every view creation loads the index again; the socket is still opened only once.
        reloadIndex();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(webSocketClient!=null) {
            // The socket is closed first, and reconnectHandler is cleared just after, so an
            // onClose that runs once it is null returns without scheduling a retry.
            webSocketClient.close();
        }
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        if(reconnectHandler!=null){
            reconnectHandler.removeCallbacksAndMessages(null);
            reconnectHandler = null;
        }
        if (heartbeatThread != null) {
            // Clearing running ends the heartbeat loop after its current sleep, up to 60 seconds
            // later; the thread is not interrupted.
            running = false;
            heartbeatThread = null;
        }
    }

    public void showProtocolDialog(View v) {
        // The dialog keeps the tapped view, so onProtocolAgreed can replay the same tap after
        // agreement.
        protocolDialog = new ProtocolAllServerDialog(getContext(),(()->{
            onProtocolAgreed(v);
        }));
        protocolDialog.show();
    }

    @Override
    public void onClick(View v) {

        // Taps that come too quickly after the previous one are ignored before any other check.
        if (AppUtils.isFastClick()) {
            return;
        }

        // Until the protocol is agreed, every tap opens the agreement dialog instead of its
        // action.
        if (!PrinterConfig.getInstance().protocolAgreed) {
            showProtocolDialog(v);
            return;
        }

        // The ViewType comes from the tapped view, and the position from StringUtils; of the cases
        // below, only VIEW_TYPE_SHARE uses the position.
        ViewType viewType = AppUtils.getViewState(v);
        int position = StringUtils.getPosition(v);

        Bundle bundle;
        Intent intent;
        switch (viewType) {
            case VIEW_TYPE_GOODS:
                openActivity(GoodsListActivity.class);
                break;
            case VIEW_TYPE_INTEGRAL:
                openActivity(IntegralOrderListActivity.class);
                break;
            case VIEW_TYPE_ORDER:
                // The order tiles open the same list screen with different indices: 0, 1, 2, 8 and
                // 10. Index 0 also clears autoCut.
                openOrderList(0);
                break;
            case VIEW_TYPE_ORDER_UNPAYED:
                openOrderList(1);
                break;
            case VIEW_TYPE_ORDER_UNSHIPPED:
                openOrderList(2);
                break;
            case VIEW_TYPE_ORDER_UNTAKE:
                openActivity(TakeOrderListActivity.class);
                break;
            case VIEW_TYPE_ORDER_UNEVALUATE:
                openOrderList(8);
                break;
            case VIEW_TYPE_ORDER_BACKING:
                openOrderList(10);
                break;
            case VIEW_TYPE_DELIVERY:
                openActivity(InvoiceListActivity.class);
                break;
            case VIEW_TYPE_FINANCE:
                openActivity(FinanceActivity.class);
                break;
            case VIEW_TYPE_VIDEO:
                bundle = new Bundle();
                bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.publishVideo));
                Navigator.startShellActivityWithBundle(getActivity(), PublishVideoFragment.class, bundle);
                break;
            case VIEW_TYPE_IMPORT:
                openGoodsImport();
                break;
            case VIEW_TYPE_POPULARIZE:
                showPopularizeDialog();
                break;
            case VIEW_TYPE_PREVIEW:
                openShopPreview();
                break;
            case VIEW_TYPE_LOGO:
                ((RootActivity) getActivity()).selectTab(ViewType.VIEW_TYPE_TAB_SHOP_CONFIG);
                break;
            case VIEW_TYPE_SHARE:
                // position indexes the same list that buildShareItems returns inside
                // shareByPlatform.
                shareByPlatform(position);
                break;
            case VIEW_TYPE_CANCEL:
                dismissShareDialog();
                break;
            case VIEW_TYPE_ARTICLE:
                openSystemNotice();
                break;
            case VIEW_TYPE_FREE_ORDER:
                openActivity(FreeBuyOrderListActivity.class);
                break;
            case VIEW_TYPE_GIFT_CARD_ORDER:
                openActivity(GiftCardOrderListActivity.class);
                break;
            case VIEW_TYPE_AFTER_SALE: {
                openActivity(BackListActivity.class);
                break;
            }
            case VIEW_TYPE_TRADE_BACK: {
                Navigator.startShellActivity(getActivity(), AfterSaleListMainFragment.class);
                break;
            }
            case VIEW_TYPE_REACH_BUY_ORDER: {
                openActivity(ReachBuyOrderListActivity.class);
                break;
            }
            case VIEW_TYPE_SCAN_CODE:
                //根据设备判断是否为外接硬件扫描枪
                startScanVerify();
                break;
            case VIEW_TYPE_GATHERING:
                openActivity(QRCodePayActivity.class);
                break;
            case VIEW_TYPE_MEMBER:
                // Member verification opens the waybill scan screen with its own title.
                intent = new Intent(getActivity(), ScanCodeEditWayBillActivity.class);
                intent.putExtra(ParamKey.KEY_TITLE.getKeyName(), "会员验证");
                startActivity(intent);
                break;
            case VIEW_TYPE_FACE_PAY:
                // Face pay goes through the camera permission request and opens only after a
                // grant.
                requestCameraPermission();
                break;
            case VIEW_TYPE_LIVE:
                openActivity(LivePrepareActivity.class);
                break;
            case VIEW_TYPE_CUSTOM_SERVICE:
             requestCustomerService();
                break;
            case VIEW_TYPE_VIRTAL_ORDER:
                openActivity(VirtualOrderListActivity.class);
                break;
            case VIEW_TYPE_POPUP:
                showTipPopup(v);
                break;
            case VIEW_TYPE_CUSTOM_INTEGRAL_PLAN:
                openActivity(CustomIntegralRechargeActivity.class);
                break;
            case VIEW_TYPE_CUSTOM_INTEGRAL:
                openActivity(CustomIntegralActivity.class);
             break;
        }
    }

    /**
     * 商家心跳包线程,60秒一次
     */
    private class HeartbeatThread extends Thread {
        /**
         * Sends the add-user frame once per pass and then sleeps 60 seconds; the loop is
         * controlled by the fragment's running flag.
         */
        @Override
        public void run() {
            super.run();

            while (running) {
                sendHeartbeat();
                try {
                    Thread.sleep(60 * 1000);
                } catch (InterruptedException e) {
                    // An interrupt is only printed; the loop keeps going while running stays true.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onEvent(EventMessage msg) {
        // Maps app-wide events onto this screen's requests; any type not handled here goes to the
        // base class.
        switch (EventType.fromOrdinal(msg.getType())) {
            case EVENT_REFRESH_UN_DELIVERY_NUMBER:
                requestSellerInfo();
                break;
            case EVENT_REFRESH_SYSTEM_MESSAGE_UN_READ:
                // Unread-count refresh events are taken here and send no request.
                break;
            case EVENT_REFRESH_INDEX:
                reloadIndex();
                break;
            case EVENT_PRINT_ORDER:
                // The order data from the event goes into a print request, whose reply is handled
                // as HTTP_PRINT by handlePrintOrderData.
                addRequest(OrderRequestFactory.getInstance().printOrder(msg.getData()));
                break;
            case  EVENT_OPEN_YKF:
              requestCustomerService();
                break;
            default:
                super.onEvent(msg);
                break;
        }
    }

    /**
     * 请求客服地址
     */
    public void requestCustomerService(){
        // The reply comes back as HTTP_TO_YIKF, and onRequestSucceed then opens the
        // customer-service page.
        HttpRequest request = new HttpRequest(ApiUrl.TO_YIKF, HttpType.HTTP_TO_YIKF.getIndex());
        request.showLoading = false;
        addRequest(request);
    }

    @Override
    public void onResume() {
        super.onResume();

        // sharePending is set only before a WeChat share, so returning to this screen afterwards
        // shows the toast once and then clears the flag.
        if (sharePending) {
            showToastMessage("分享成功");
            sharePending = false;
        }
    }
}
