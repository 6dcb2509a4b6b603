/*
 * Runs a seller's live broadcast screen. It previews the camera through TXLivePusher, fetches the
 * live room from the server, pushes video to the returned stream address and joins a WebSocket
 * room for viewer events. liveStatus selects the phase: 1 shows the preparation page with begin,
 * continue and close buttons, and 2 shows the broadcasting page with chat, goods and entry strips.
 * Socket callbacks and a one-second polling thread never touch views; they post to messageHandler,
 * which runs on the main thread and owns the goods and login queues. onCreate must call initPusher
 * before refreshLiveInfo, because initPusher reads the activity_id that the refresh request sends.
 */
package com.quatevex.yishopseller.Activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.MessageSimpleAdapter;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.LiveListFragment;
import com.quatevex.yishopseller.ResponseModel.BaseEntity;
import com.quatevex.yishopseller.ResponseModel.Live.LiveIndexModel;
import com.quatevex.yishopseller.ResponseModel.Live.LiveModel;
import com.quatevex.yishopseller.ResponseModel.WebSocketModel;
import com.quatevex.yishopseller.ResponseModel.WebSocketModel.MessageGoods;
import com.quatevex.yishopseller.ResponseModel.WebSocketModel.MessageLogin;
import com.quatevex.yishopseller.ResponseModel.WebSocketModel.MessageSimple;
import com.quatevex.yishopseller.ResponseModel.WebSocketModel.SendLogin;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.View.LiveGoodsPopupWindow;
import com.quatevex.yishopseller.View.SharePopupWindow;
import com.quatevex.yishopseller.View.widget.BeautySettingPannel;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.share.wechat.WeChatShareHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.permissionx.guolindev.PermissionX;

import lib.common.core.fragment.CommonBaseFragment;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 直播推流主体界面
 */
public class LivePushActivity extends BaseCommonActivity {
    /**
     * All three are requested together through PermissionX in requestPermissions. A denial only
     * produces a toast, because initPusher starts the camera preview without waiting for the
     * result.
     */
    private static final String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.video_view)
    TXCloudVideoView mCaptureView;
    @BindView(R.id.layoutFaceBeauty)
    BeautySettingPannel mBeautyPannelView;
    private TXLivePushConfig pushConfig;
    /**
     * Created once in initPusher and shared by the menu handlers, the lifecycle callbacks and the
     * polling thread, which checks isPushing on every tick.
     */
    private TXLivePusher livePusher;
    /**
     * Replaced on each connectDanmaku call after the previous client is closed. The polling thread
     * asks for a reconnect whenever it is not open.
     */
    private WebSocketClient webSocketClient;
    private RecyclerView recyclerViewMessage;
    private MessageSimpleAdapter messageAdapter;
    @BindView(R.id.buttonMessageSend)
    Button buttonMessageSend;
    /**
     * Room id sent with open and close requests. It is set from the refreshed index data and also
     * from whichever LiveModel showLiveInfo last displayed, including a room picked from the live
     * list.
     */
    private String liveId;

    /**
     * 三个页面管理
     */
    @BindView(R.id.ViewPageOne)
    View ViewPageOne;
    @BindView(R.id.ViewPageTwo)
    View ViewPageTwo;
    @BindView(R.id.linearLayoutEmpty)
    View linearLayoutEmpty;
    @BindView(R.id.textViewActivityList)
    View textViewActivityList;
    @BindView(R.id.textViewBeginLive)
    View textViewBeginLive;
    @BindView(R.id.textViewCloseLive)
    View textViewCloseLive;
    @BindView(R.id.textViewContinueLive)
    View textViewContinueLive;
    /**
     * 重要界面元素
     */
    @BindView(R.id.textViewLiveTitle)
    TextView textViewLiveTitle;
    @BindView(R.id.fragment_liveImageView)
    ImageView fragment_liveImageView;
    /**
     * These three stay empty until parseLiveInfo fills them. While they are empty, startPushing
     * and connectDanmaku return without doing anything, so parseLiveInfo calls both again once the
     * values are known.
     */
    private String pushUrl = "";
    private String origin = "";
    private String websocketUrl = "";
    /**
     * 左边商品列表
     */
    @BindView(R.id.linearLayoutGoodsMessage)
    LinearLayout linearLayoutGoodsMessage;
    @BindView(R.id.linearLayoutLoginMessage)
    LinearLayout linearLayoutLoginMessage;

    @BindView(R.id.linearLayoutCameraSwitch)
    View linearLayoutCameraSwitch;


    /**
     * 正在直播场景
     */
    @BindView(R.id.linearLayoutFullView)
    View linearLayoutFullView;
    @BindView(R.id.relativeLayoutGoods)
    View relativeLayoutGoods;
    @BindView(R.id.textViewViewingNumber)
    TextView textViewViewingNumber;
    @BindView(R.id.textViewGooodsCount)
    TextView textViewGooodsCount;
    @BindView(R.id.ci_web_cast_list_logo)
    ImageView shopLogo;
    @BindView(R.id.textViewShopName)
    TextView textViewShopName;
    @BindView(R.id.textViewNewMsgHint)
    TextView textViewNewMsgHint;

    /**
     * 聊天显示控制
     */
    private boolean goodsMessageReady = true;
    private boolean loginMessageReady = true;
    /**
     * Pending socket events. Both queues are appended and drained only inside messageHandler, so
     * only the main thread touches them. At most one item leaves each queue per poll tick, which
     * is once a second.
     */
    private final List<MessageGoods> goodsQueue = new ArrayList<>();
    private final List<MessageLogin> loginQueue = new ArrayList<>();
    /**
     * 1 is the preparation phase and 2 the broadcasting phase. startLive sets 2, and a successful
     * close while broadcasting sets 1. The polling thread does nothing unless the value is 2.
     */
    private int liveStatus = 1;
    /**
     * Read from the launching intent in initPusher and sent as id by refreshLiveInfo.
     */
    private String activityId;
    /**
     * 直播数据绑定
     */
    private LiveIndexModel liveIndex;
    /**
     * 底部菜单栏
     */
    @BindView(R.id.imageViewClose)
    View imageViewClose;
    @BindView(R.id.imageViewBack)
    View imageViewBack;
    @BindView(R.id.imageViewShare)
    View imageViewShare;
    @BindView(R.id.imageViewMenu)
    View imageViewMenu;
    @BindView(R.id.editTextMessage)
    EditText editTextMessage;

    /**
     * 第一次加载布局，点击空白区域选美功能菜单收起
     */
    @BindView(R.id.frameLayoutParentView)
    View frameLayoutParentView;
    @BindView(R.id.imageViewCameraSwitch)
    View imageViewCameraSwitch;

    /**
     * 底部菜单弹出界面
     */
    @BindView(R.id.linearLayoutMenu)
    View linearLayoutMenu;
    /**
     * Mirror state is kept separately for each camera, and frontCamera selects which flag the
     * mirror button toggles. The back-camera flag starts true, so its toast wording is inverted
     * relative to the front-camera flag.
     */
    boolean mirrorFrontCamera = false;
    boolean mirrorBackCamera = true;
    boolean frontCamera = true;
    @BindView(R.id.linearLayoutMirror)
    View linearLayoutMirror;
    @BindView(R.id.linearLayoutBeautyPrePare)
    View linearLayoutBeautyPrePare;

    /**
     * 美颜菜单界面  选美功能菜单
     */
    @BindView(R.id.linearLayoutBeauty)
    View linearLayoutBeauty;
    private LiveGoodsPopupWindow goodsPanel;
    /**
     * 选美组件显示 确保只显示一个
     */
    final static int STATE_MENU = 1;
    final static int STATE_BEAUTY = 2;
    final static int STATE_FULL = 0;
    int menuState = STATE_FULL;
    @BindView(R.id.linearLayoutFullViewPrePare)
    View linearLayoutFullViewPrePare;

    /**
     * 推流状态及线程
     */
    private boolean pushStarted;
    private Thread pollThread = null;
    @BindView(R.id.linearLayoutMessage)
    View linearLayoutMessage;
    /**
     * 分享到微信
     */
    private WeChatShareHelper shareHelper;
    private SharePopupWindow sharePanel;

    /**
     * The activity creates this on the main thread, so the no-argument Handler binds to the main
     * looper and every case below runs there. onDestroy sets the field to null, and each sender
     * copies it into a local and null-checks it before posting.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows the oldest queued goods event. When nothing is queued, the tick is used
                // instead to drop goods banners older than 10 seconds.
                case MESSAGE_POST_GOODS:
                    if (goodsQueue != null && goodsQueue.size() > 0) {
                        addGoodsMessage(goodsQueue.get(0), true);
                        goodsQueue.remove(0);
                    } else {
                        cleanExpiredMessages(msg.what);
                    }
                    break;
                // Same as the goods case, but expired entry banners are those older than 5
                // seconds.
                case MESSAGE_POST_LOGIN:
                    //用户登录
                    if (loginQueue != null && loginQueue.size() > 0) {
                        addLoginMessage(loginQueue.get(0), true);
                        loginQueue.remove(0);
                    } else {
                        cleanExpiredMessages(msg.what);
                    }
                    break;
                // Socket text forwarded by handleDanmaku. Its type field picks the branch, and
                // unknown types are ignored. The body is parsed twice: once generically to read
                // the type, and once into the concrete model.
                case MESSAGE_SOCKET_POST:
                    String msgBody = (String) msg.obj;
                    String msgType = JSON.parseObject(msgBody).getString("type");
                    switch (msgType) {
                        case "live_goods_get":
                            MessageGoods goodsMessage = JSON.parseObject(msgBody, MessageGoods.class);
                            goodsQueue.add(goodsMessage);
                            break;
                        case "live_login_set":
                            MessageLogin loginMessageIn = JSON.parseObject(msgBody, MessageLogin.class);
                            // Entry events also carry the room total, so the viewer counter
                            // updates at once even though the entry banner waits in the queue.
                            loginQueue.add(loginMessageIn);
                            updateViewerCount(loginMessageIn.total_num);
                            AppLog.logDebug("TTT", "3：" + msgBody);
                            break;
                        case "live_say_set":
                            // The at-bottom test runs before the append. For example, with 10
                            // items and position 9 visible it is true, so after item 10 is added
                            // the list scrolls to it. Otherwise the scroll position is kept and
                            // the new-message hint appears.
                            boolean scrollToLatest = ((LinearLayoutManager) recyclerViewMessage.getLayoutManager()).findLastVisibleItemPosition()
                                    == messageAdapter.getItemCount() - 1;
                            MessageSimple chatMessage = JSON.parseObject(msgBody, MessageSimple.class);
                            messageAdapter.items.add(chatMessage);
                            messageAdapter.notifyDataSetChanged();
                            if (scrollToLatest) {
                                scrollToLatest();
                            } else
                                textViewNewMsgHint.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
                case MESSAGE_POST_TOAST:
                    String tx = (String) msg.obj;
                    Toast.makeText(LivePushActivity.this, tx, Toast.LENGTH_SHORT).show();
                    break;
                // Posted by the polling thread so the pusher is always restarted from the main
                // thread.
                case MESSAGE_START_PUSH:
                    startPushing();
                    break;
                case MESSAGE_RECONNECT:
                    ensureSocketOpen();
                    break;
            }
        }
    };
    /**
     * Background loop that ticks once a second for the activity's lifetime. While broadcasting, it
     * only posts messages: strip updates when their gates are open, a push restart when the pusher
     * is not pushing, and a reconnect when the socket is not open. An interrupt during sleep ends
     * the loop.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            while (true) {
                // Copied into a local so that onDestroy nulling the field between the check and
                // the use cannot cause a null dereference.
                Handler handler = messageHandler;
                if (liveStatus == 2 && handler != null) {
                    if (goodsMessageReady) {
                        handler.sendEmptyMessage(MESSAGE_POST_GOODS);
                    }
                    if (loginMessageReady) {
                        handler.sendEmptyMessage(MESSAGE_POST_LOGIN);
                    }
                    if (!livePusher.isPushing()) {
                        handler.sendEmptyMessage(MESSAGE_START_PUSH);
                    }
                    if (webSocketClient != null) {
                        if (!webSocketClient.isOpen())
                            handler.sendEmptyMessage(MESSAGE_RECONNECT);
                    }
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    };
    /**
     * Starts, or restarts, pushing to pushUrl. It does nothing before the broadcasting phase or
     * before the index response has supplied a URL. Any active push is stopped first, so a repeat
     * call begins a fresh push session.
     */
    private void startPushing() {
        if (liveStatus == 2 && !TextUtils.isEmpty(pushUrl)) {
            if (livePusher != null) {
                if (livePusher.isPushing()) {
                    livePusher.stopPusher();
                }
                livePusher.startPusher(pushUrl);
                pushStarted = true;
            }
        }
    }

    /**
     * what codes for messageHandler. They only need to be distinct from one another.
     */
    private final static int MESSAGE_START_PUSH = 4;
    private final static int MESSAGE_RECONNECT = 5;
    private final static int MESSAGE_SOCKET_POST = 3;
    private final static int MESSAGE_POST_GOODS = 0;
    private final static int MESSAGE_POST_LOGIN = 1;
    private final static int MESSAGE_POST_TOAST = 6;
    private WebSocketModel.SendLogin sendLogin;
    /**
     * Last socket text forwarded. Only an exact consecutive repeat is dropped; an earlier
     * duplicate separated by another message still passes.
     */
    private String lastMessage;
    /**
     * Opens the viewer-event socket once both the origin and the URL are known, after closing any
     * previous client. The handshake carries the Origin header, and the connect timeout is 300000
     * ms. onOpen sends sendLogin as JSON to join the room; parseLiveInfo builds sendLogin before
     * it sets origin, so a non-empty origin means sendLogin exists. Callbacks run on the socket
     * library's thread and only forward to handleDanmaku or postToast.
     */
    private void connectDanmaku() {
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(websocketUrl))
            return;
        try {
            if (webSocketClient != null) {
                webSocketClient.close();
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("Origin", origin);
            URI uri = new URI(websocketUrl);
            webSocketClient = new WebSocketClient(uri, new Draft_6455(), headers, 300000) {
                @Override
                public void onOpen(ServerHandshake handshake) {
                    send(JSON.toJSONString(sendLogin));
                }
                @Override
                public void onMessage(String m) {
                    handleDanmaku(m);
                    AppLog.logDebug("TTT", m);
                }
                @Override
                public void onError(Exception e) {
                    postToast("弹幕服务器连接失败");
                }
                @Override
                public void onClose(int i, String s, boolean b) {
                    Log.e("TTT", "关闭：" + s);
                }
            };
            AppUtils.enableTls(webSocketClient);
            // Connecting goes through ensureSocketOpen, which chooses connect or reconnect from
            // the client's state.
            ensureSocketOpen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 销毁推流器
     */
    private void releasePusher() {
        pushStarted = false;
        livePusher.stopBGM();
        livePusher.stopCameraPreview(true);
        livePusher.stopScreenCapture();
        livePusher.setPushListener(null);
        livePusher.stopPusher();
        mCaptureView.setVisibility(View.GONE);
        if (pushConfig != null) {
            pushConfig.setPauseImg(null);
        }
    }
    /**
     * Stops only the stream and leaves the preview and listener in place. It is used before asking
     * the server to close a live broadcast.
     */
    private void stopPusher() {
        if (livePusher != null)
            livePusher.stopPusher();
    }
    /**
     * Routes the text through messageHandler so that callers on the socket or polling threads can
     * show a toast. After onDestroy the message is silently dropped.
     */
    private void postToast(String tx) {

        Message msg = new Message();
        msg.what = MESSAGE_POST_TOAST;
        msg.obj = tx;
        Handler handler = messageHandler;
        if (handler != null)
            handler.sendMessage(msg);

    }
    /**
     * 页面管理，界面控制
     */
    private void updateViewPages() {
        if (liveStatus == 2) {
            ViewPageTwo.setVisibility(View.VISIBLE);
            ViewPageOne.setVisibility(View.GONE);
        } else {
            ViewPageTwo.setVisibility(View.GONE);
            ViewPageOne.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 切换菜单界面
     *
     * @param state
     */
    private void switchMenuPage(int state) {
        if (state < STATE_FULL)
            state = STATE_FULL;
        menuState = state;
        linearLayoutMenu.setVisibility(View.GONE);
        mBeautyPannelView.setVisibility(View.GONE);
        if (menuState == STATE_FULL) {
            linearLayoutFullView.setVisibility(View.VISIBLE);
        } else {
            linearLayoutFullView.setVisibility(View.GONE);
            if (menuState == STATE_MENU) {
                linearLayoutMenu.setVisibility(View.VISIBLE);
            }
            if (menuState == STATE_BEAUTY) {
                mBeautyPannelView.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Toggles the preparation overlay. Showing it reapplies the current liveModel through
     * showLiveInfo, which decides whether the empty view is visible.
     */
    private void showPrepareView(boolean show) {
        linearLayoutFullViewPrePare.setVisibility(show ? View.VISIBLE : View.GONE);
        linearLayoutEmpty.setVisibility(View.GONE);
        if (show) {
            showLiveInfo(liveModel);
        }
    }
    /**
     * 开启关闭直播
     *
     * @param checked
     */
    private void changeLiveStatus(boolean checked) {
        HttpRequest request = null;
        if (checked) {
            /**
             * 开始直播
             */
            request = new HttpRequest(ApiUrl.API_LIVE_STATUS, HttpType.HTTP_LIVE_OPEN.getIndex(),
                    RequestMethod.POST);
            request.add("status", "0");
        } else {
            request = new HttpRequest(ApiUrl.API_LIVE_STATUS, HttpType.HTTP_LIVE_CLOSE.getIndex(),
                    RequestMethod.POST);
            request.add("status", "1");
        }
        request.add("id", liveId);
        request.showLoading = false;
        addRequest(request);
    }
    @Override
    protected CommonBaseFragment createFragment() {
        return null;
    }
    /**
     * Asynchronous: the lambda runs later with the outcome, and the caller continues immediately.
     */
    private void requestPermissions() {
        PermissionX.init(this)
                .permissions(requiredPermissions)//添加申请的权限数据！
                .request((isAllGranted, grantedList, deniedList) -> onPermissionResult(isAllGranted, grantedList, deniedList));
    }
    /**
     * 进入场景   直播界面左滑显示信息
     *
     * @return
     */
    private Animator createEnterAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(null, "Alpha", 0.0f, 1.0f),
                ObjectAnimator.ofFloat(null, "translationX", -400f, 0f)
        );
        return set;
    }
    /**
     * 退出场景 结束动画
     *
     * @return
     */
    private Animator createExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(null, "Alpha", 1.00f, 0.00f),
                ObjectAnimator.ofFloat(null, "translationX", 0f, 0f)
        );
        return set;
    }
    /**
     * 设置动画
     * @return
     */
    @SuppressLint("ObjectAnimatorBinding")
    private Animator createResizeAnimator() {
        PropertyValuesHolder pvhLeft = PropertyValuesHolder.ofInt("left", 0, 0);
        PropertyValuesHolder pvhTop = PropertyValuesHolder.ofInt("top", 0, 0);
        PropertyValuesHolder pvhRight = PropertyValuesHolder.ofInt("right", 0, 0);
        PropertyValuesHolder pvhBottom = PropertyValuesHolder.ofInt("bottom", 0, 0);
        return ObjectAnimator.ofPropertyValuesHolder((Object) null, pvhLeft, pvhTop, pvhRight, pvhBottom);
    }
    /**
     * Builds the product page address opened when a goods item in the panel is tapped.
     */
    private String goodsUrl(String goodsId) {
        return "https://m.shop.example/goods-" + goodsId + ".html";
    }
    /**
     * Only the all-granted flag is checked, and any denial yields one toast.
     */
    private void onPermissionResult(boolean allPermission, List list, List list1) {
        if (!allPermission) {
            showToastMessage("缺少基本的权限,某些功能可能无法正常使用!");
        }
    }
    /**
     * Single slot holding the entry event whose insertion waits out the 600 ms removal delay.
     */
    MessageLogin pendingLogin = null;
    private Runnable loginRunnable = () -> {
        showPendingLogin();
    };
    /**
     * Single slot for the deferred goods event, used the same way as pendingLogin.
     */
    MessageGoods pendingGoods = null;
    private Runnable goodsRunnable = () -> {
        showPendingGoods();
    };
    /**
     * Adds the deferred event without animation, so no further removal happens. The add still
     * needs the gate flag to have been reopened by the removal's transition end; otherwise the
     * call does nothing.
     */
    private void showPendingLogin() {
        addLoginMessage(pendingLogin, false);
    }
    private void showPendingGoods() {
        addGoodsMessage(pendingGoods, false);
    }
    /**
     * Request code 10001 is matched in onActivityResult. The list receives liveId as activity_id.
     */
    private void openLiveList() {

        Bundle bundle = new Bundle();
        bundle.putString("activity_id", liveId);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "直播列表");
        Navigator.startShellActivityForResult(this, LiveListFragment.class, bundle, 10001);
    }
    /**
     * Enters the broadcasting phase. liveStatus is set to 2 before startPushing and connectDanmaku
     * run, because both depend on it or on the URLs. If the URLs are not yet known, both return,
     * and parseLiveInfo repeats the calls when its reply arrives.
     */
    private void startLive() {
        liveStatus = 2;
        updateViewPages();
        startPushing();
        connectDanmaku();
    }
    /**
     * The reply returns to onRequestSucceeded under HTTP_REFRESH and is passed to parseLiveInfo.
     */
    private void refreshLiveInfo() {
        HttpRequest request = new HttpRequest(ApiUrl.API_LIVE_INDEX, HttpType.HTTP_REFRESH.getIndex());
        request.add("id", activityId);
        request.showLoading = false;
        addRequest(request);
    }
    /**
     * Applies the live index: shows the room, loads goods into the panel and counter, and builds
     * the socket login, shop header, share data and stream addresses. If the code is not 0 or
     * there is no room, the server message is toasted unless it is the room-not-found text, and
     * the empty state is shown.
     */
    private void parseLiveInfo(String content) {
        liveIndex = ModelParser.parse(content, LiveIndexModel.class);
        if (liveIndex.code == 0 && !AppUtils.isEmptyObject(liveIndex.data.live)) {
            showLiveInfo(liveIndex.data.live);
            goodsPanel.setGoodsList(liveIndex.data.goods_list);
            textViewGooodsCount.setText(liveIndex.data.goods_list.size() + "");
            liveId = liveIndex.data.live.id;

            //登录websocket
            sendLogin = new SendLogin();
            sendLogin.room_id = liveIndex.data.live.id;
            sendLogin.user_id = liveIndex.data.shop_master.user_id;
            sendLogin.user_name = liveIndex.data.shop_master.user_name;

            ((View) shopLogo.getParent()).setVisibility(View.VISIBLE);
            AppUtils.loadImage(LivePushActivity.this, AppUtils.toAbsoluteUrl(liveIndex.data.shop_info.shop_image), shopLogo);
            textViewShopName.setText(liveIndex.data.shop_info.shop_name);
            textViewViewingNumber.setText("0 人观看");
            //分享地址
            shareData.clear();
            shareData.add(AppUtils.getMobileUrl() + "/live/" + liveIndex.data.live.id + ".html");
            shareData.add(liveIndex.data.shop_info.shop_name + "正在直播快来围观！");
            shareData.add(liveIndex.data.live.live_name);
            String share_img = liveIndex.data.live.share_img;
            // Falls back to the shop image when the room has no share image.
            if (TextUtils.isEmpty(share_img))
                share_img = liveIndex.data.shop_info.shop_image;
            shareData.add(AppUtils.toAbsoluteUrl(share_img));
            //推流地址
            pushUrl = liveIndex.data.pushsteam;
            origin = liveIndex.data.host;
            websocketUrl = liveIndex.data.websocket_url;
            // Reached after a successful open, because startLive sets status 2 while this refresh
            // is still in flight. Now that the addresses are known, the socket and the push start
            // with them.
            if (liveStatus == 2) {

                postToast("正在直播");
                connectDanmaku();
                startPushing();
            }
        } else {
            if (!liveIndex.message.contains("未找到该直播间")) {
                postToast(liveIndex.message);
            }
            showLiveInfo(null);
        }
    }
    /**
     * Empty until parseLiveInfo succeeds. The share button only opens the panel when it is
     * non-empty.
     */
    ArrayList<String> shareData = new ArrayList<>();
    /**
     * Passes image, page URL, headline and live name from shareData by index for the timeline
     * scene. It requires WeChat to be installed, detected by its package name.
     */
    void shareToTimeline() {
        if (AppUtils.isPackageInstalled(this, "com.tencent.mm")) {
            shareHelper.shareWebpage(shareData.get(3), shareData.get(0),
                    shareData.get(1), shareData.get(2), SendMessageToWX.Req.WXSceneTimeline);
        } else {
            showToastMessage("未检测到微信，请先下载安装");
        }
    }

    /**
     * Same as shareToTimeline but targets a chat session.
     */
    void shareToSession() {
        if (AppUtils.isPackageInstalled(this, "com.tencent.mm")) {
            shareHelper.shareWebpage(shareData.get(3), shareData.get(0),
                    shareData.get(1), shareData.get(2), SendMessageToWX.Req.WXSceneSession);
        } else {
            showToastMessage("未检测到微信，请先下载安装");
        }
    }
    /**
     * Adds one goods banner and keeps at most two at rest. With animate set and two already shown,
     * the oldest is removed and the new one is deferred 600 ms through goodsRunnable so the
     * removal can animate first. Otherwise the banner is inflated, its {n} marker resolved,
     * stamped with joinTime for expiry and appended. Either path closes the gate; a null message
     * or a closed gate drops the call.
     */
    void addGoodsMessage(MessageGoods message, boolean animate) {
        if (goodsMessageReady && message != null) {
            goodsMessageReady = false;
            if (animate && linearLayoutGoodsMessage.getChildCount() >= 2) {
                linearLayoutGoodsMessage.removeViewAt(0);
                pendingGoods = message;
                messageHandler.postDelayed(goodsRunnable, 600);
            } else {
                View goodsView = LayoutInflater.from(this).inflate(R.layout.item_message_goods, linearLayoutGoodsMessage, false);
                ((TextView) goodsView.findViewById(R.id.textViewMessgae)).setText(formatGoodsContent(message.content, message.goods_id));
                message.joinTime = System.currentTimeMillis();
                goodsView.setTag(message);
                linearLayoutGoodsMessage.addView(goodsView, linearLayoutGoodsMessage.getChildCount());
            }
        }
    }
    /**
     * Same scheme as addGoodsMessage, but only one entry banner is kept, so any existing banner is
     * removed before the deferred add. The text is built from user_name and written back into
     * content.
     */
    void addLoginMessage(MessageLogin message, boolean animate) {
        if (loginMessageReady && message != null) {
            loginMessageReady = false;
            if (animate && linearLayoutLoginMessage.getChildCount() >= 1) {
                linearLayoutLoginMessage.removeViewAt(0);
                pendingLogin = message;
                messageHandler.postDelayed(loginRunnable, 600);
            } else {
                message.content = message.user_name + "进入了直播间";
                View goodsView = LayoutInflater.from(this).inflate(R.layout.item_message_login, linearLayoutLoginMessage, false);
                ((TextView) goodsView.findViewById(R.id.textViewMessgae)).setText(message.content);
                message.joinTime = System.currentTimeMillis();
                goodsView.setTag(message);
                linearLayoutLoginMessage.addView(goodsView, linearLayoutLoginMessage.getChildCount());
            }
        }
    }
    /**
     * 把商品信息中的 {n} 替换为商品在列表中的序号
     *
     * @param goodsContent
     * @return
     */
    String formatGoodsContent(String goodsContent, String goodsId) {
        String goodsIndex = goodsContent;
        Pattern pattern = Pattern.compile("\\{(\\d+)}");
        Matcher matcher = pattern.matcher(goodsIndex);
        if (matcher.find()) {
            goodsIndex = matcher.replaceAll(findGoodsIndex(goodsId));
        }
        return goodsIndex;
    }
    /**
     * Returns the 1-based position of goodsId in goods_list as text; the pre-increment turns loop
     * index 2 into "3". An empty list or no match yields "0".
     */
    String findGoodsIndex(String goodsId) {
        if (StringUtils.isEmpty(liveIndex.data.goods_list))
            return "0";
        for (int i = 0; i < liveIndex.data.goods_list.size(); i++) {
            LiveIndexModel.DataBean.GoodsListBean goods = liveIndex.data.goods_list.get(i);
            if (goodsId.equals(goods.goods_id)) {
                return ++i + "";
            }
        }
        return "0";
    }

    /**
     * Reads the activity id, requests permissions without waiting for them, configures and
     * attaches the pusher, starts the camera preview, and hands the pusher to the beauty panel. It
     * then installs the strip transitions whose listeners reopen the gate flags.
     */
    void initPusher() {
        activityId = getIntent().getStringExtra("activity_id");

        requestPermissions();

        //创建 LivePusher 对象
        livePusher = new TXLivePusher(this);
        //创建 config 对象用于配置推流相关的各项参数
        pushConfig = new TXLivePushConfig();
        pushConfig.setTouchFocus(false); // 设置是否开启手动对焦，false 表示开启自动对焦
        pushConfig.setVideoEncodeGop(5); // 设置 GOP 间隔
        // Uses the tracked camera side so it matches what onResume reapplies.
        pushConfig.setFrontCamera(frontCamera);
        pushConfig.setPauseImg(300, 5); // 设置后台推流图片及最大的推图片间隔时间，设置 setPauseImg 并调用 pausePusher，sdk 会不断推设置的图片
        pushConfig.setPauseFlag(3); // 设置后台推流播放暂停图片及音频采样静音
        livePusher.setConfig(pushConfig); // 应用 config 中的配置到 pusher 中

        livePusher.setVideoQuality(2, false, false);
        livePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle param) {
                // Negative events are toasted with the SDK's message. Codes -1301 and -1302 here,
                // and -1307 below, also tear the pusher down through releasePusher.
                if (event < 0) {
                    Toast.makeText(getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
                    if (event == -1301 || event == -1302) {
                        releasePusher();

                    }
                }
                if (event == -1307) {
                    releasePusher();
                }
                if (event == 1101) {
                    showToastMessage("您当前的网络状况不佳，推荐您离 WiFi 近一点，尽量不要让 WiFi 穿墙");
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }


        });
        livePusher.startCameraPreview(mCaptureView);

        mBeautyPannelView.setLivePusher(livePusher);

        setupLayoutTransitions();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Assigned before super.onCreate; the bound view fields are used directly after that call.
        layoutId = R.layout.activity_live_push;
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Hides the navigation bar in immersive mode, but only on devices that have one.
        if (AppUtils.hasNavigationBar(this)) {
            Window window = getWindow();
            int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE;
            int hideNavigation = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.systemUiVisibility = hideNavigation | immersive;
            window.setAttributes(windowParams);
        }

        frameLayoutParentView.setOnClickListener(this);
        imageViewClose.setOnClickListener(this);
        textViewActivityList.setOnClickListener(this);
        textViewBeginLive.setOnClickListener(this);
        textViewContinueLive.setOnClickListener(this);
        textViewCloseLive.setOnClickListener(this);

        imageViewCameraSwitch.setOnClickListener(this);
        linearLayoutBeautyPrePare.setOnClickListener(this);

        shareHelper = new WeChatShareHelper(this);
        goodsPanel = new LiveGoodsPopupWindow(this);
        goodsPanel.setOnGoodsClickListener(this);
        sharePanel = new SharePopupWindow(this);
        sharePanel.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onWeixinShare() {
                shareToSession();
            }
            @Override
            public void onWeixinCircleShare() {
                shareToTimeline();
            }
        });
        /**
         * 聊天
         */
        textViewNewMsgHint.setOnClickListener(this);
        messageAdapter = new MessageSimpleAdapter();
        recyclerViewMessage = (RecyclerView) findViewById(R.id.recyclerViewMessage);
        recyclerViewMessage.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMessage.setAdapter(messageAdapter);
        recyclerViewMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Hides the new-message hint once the last item scrolls into view, matching the
                // at-bottom test in messageHandler.
                boolean scrollLatest = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()
                        == ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount() - 1;
                if (scrollLatest) {
                    textViewNewMsgHint.setVisibility(View.GONE);
                }
            }
        });
        imageViewBack.setOnClickListener(this);
        imageViewShare.setOnClickListener(this);
        imageViewMenu.setOnClickListener(this);

        // Both overlays are padded at the top by the status bar height so their content clears it.
        linearLayoutFullView.setPadding(linearLayoutFullView.getPaddingLeft(),
                AppUtils.getStatusBarHeight(this),
                linearLayoutFullView.getPaddingRight(),
                linearLayoutFullView.getPaddingBottom());
        linearLayoutFullViewPrePare.setPadding(linearLayoutFullViewPrePare.getPaddingLeft(),
                AppUtils.getStatusBarHeight(this),
                linearLayoutFullViewPrePare.getPaddingRight(),
                linearLayoutFullViewPrePare.getPaddingBottom());

        linearLayoutMenu.setOnClickListener(this);
        linearLayoutBeauty.setOnClickListener(this);
        linearLayoutMirror.setOnClickListener(this);

        linearLayoutCameraSwitch.setOnClickListener(this);
        framelayout.setOnClickListener(this);
        relativeLayoutGoods.setOnClickListener(this);

        // The thread starts before the pusher exists. Its checks do nothing until liveStatus
        // becomes 2, which only happens after onCreate has finished.
        pollThread = new Thread(pollRunnable);
        pollThread.start();

        buttonMessageSend.setOnClickListener(this);

        goodsPanel = new LiveGoodsPopupWindow(this);
        goodsPanel.setOnGoodsClickListener(this);

        initPusher();
        refreshLiveInfo();
    }
    /**
     * 回复前后台的记录状态
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mCaptureView != null) {
            mCaptureView.onResume();
            pushConfig.setFrontCamera(frontCamera);
            livePusher.startCameraPreview(mCaptureView);
        }
        if (pushStarted && livePusher != null) {
            livePusher.resumePusher();
            livePusher.resumeBGM();
        }
    }
    @Override
    public void onStop() {
        super.onStop();

        if (mCaptureView != null) {
            mCaptureView.onPause();
        }
        if (pushStarted && livePusher != null) {
            livePusher.pausePusher();
            livePusher.pauseBGM();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePusher();

        if (mCaptureView != null) {
            mCaptureView.onDestroy();
        }
        if (webSocketClient != null) {
            webSocketClient.close();
        }

        messageHandler = null;
        pollRunnable = null;
        if (pollThread != null && pollThread.isAlive()) {
            pollThread.interrupt();
            pollThread = null;
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // In the preparation phase, tapping the preview closes the beauty panel and brings
            // back the preparation overlay.
            case R.id.frameLayoutParentView:
                if (liveStatus == 1) {
                    mBeautyPannelView.setVisibility(View.GONE);
                    showPrepareView(true);
                }
                break;
            case R.id.imageViewClose:
                finish();
                break;
            case R.id.textViewContinueLive:

                startLive();
                break;
            case R.id.textViewActivityList:

                openLiveList();
                break;
            case R.id.textViewBeginLive:

                // The local status is set to "1" so later redisplays of liveModel show continue
                // and close. Broadcasting itself starts only when the open reply succeeds.
                changeLiveStatus(true);
                if (liveModel != null) {
                    liveModel.status = "1";
                }
                break;
            case R.id.textViewCloseLive:

                showConfirmDialog(R.string.confirmCloseLive);
                break;
            // Stops the stream first when broadcasting, then asks the server to close. The reply
            // decides whether to return to preparation or finish the screen.
            case R.id.dialog_common_confirm_confirmButton:

                if (liveStatus == 2)
                    stopPusher();
                changeLiveStatus(false);
                break;
            case R.id.imageViewShare:

                if (shareData.size() > 0)
                    sharePanel.showAtBottom(view);
                break;
            case R.id.imageViewBack:

                showConfirmDialog(R.string.confirmCloseLiveing);
                break;
            case R.id.imageViewMenu:
                switchMenuPage(STATE_MENU);
                break;
            // Front camera: the first tap sets mirrorFrontCamera to true and toasts that viewers
            // see the same image. Back camera: the first tap sets mirrorBackCamera to false and
            // gives the same toast, because the two flags start opposite.
            case R.id.linearLayoutMirror:
                if (livePusher != null) {
                    if (frontCamera) {
                        mirrorFrontCamera = !mirrorFrontCamera; // 这里切换状态来触发镜像
                        livePusher.setMirror(mirrorFrontCamera);
                        if (mirrorFrontCamera) {
                            postToast("当前观众和你看到的画面是相同的");
                        } else {
                            postToast("当前观众看到的是镜像画面");
                        }
                    } else {
                        mirrorBackCamera = !mirrorBackCamera; // 这里切换状态来触发镜像
                        livePusher.setMirror(mirrorBackCamera);
                        if (!mirrorBackCamera) {
                            postToast("当前观众和你看到的画面是相同的");
                        } else {
                            postToast("当前观众看到的是镜像画面");
                        }
                    }
                }
                break;
            case R.id.linearLayoutBeauty:
                switchMenuPage(STATE_BEAUTY);
                break;
            // frontCamera follows the SDK's side so the mirror toggle and onResume use the right
            // one.
            case R.id.linearLayoutCameraSwitch:
                if (livePusher != null) {
                    frontCamera = !frontCamera; // 记录当前摄像头
                    livePusher.switchCamera(); // 切换前后摄像头
                }
                break;
            case R.id.framelayout:
                switchMenuPage(STATE_FULL);
                break;
            case R.id.relativeLayoutGoods:
                goodsPanel.show(view);
                break;
            case R.id.imageViewCameraSwitch:
                frontCamera = !frontCamera; // 记录当前摄像头
                livePusher.switchCamera(); // 切换前后摄像头
                break;
            // Toggles the beauty panel and hides the preparation overlay. hideBeautyPanel or a tap
            // on the preview brings the overlay back.
            case R.id.linearLayoutBeautyPrePare:
                mBeautyPannelView.setVisibility(mBeautyPannelView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                showPrepareView(false);
                break;
            case R.id.textViewNewMsgHint:
                scrollToLatest();
                break;
            // Handles goods panel item clicks. The view's stored position indexes goods_list, and
            // only goods-type views open the product page. Any lookup failure is caught and
            // printed.
            default:
                try {
                    int index = StringUtils.getPosition(view);
                    LiveIndexModel.DataBean.GoodsListBean info = liveIndex.data.goods_list.get(index);
                    if (AppUtils.getViewState(view) == ViewType.VIEW_TYPE_GOODS) {
                        StringUtils.openUrl(this, goodsUrl(info.goods_id));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    /**
     * Stops only the preview; onResume starts it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (livePusher != null) {
            livePusher.stopCameraPreview(false);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                boolean zoomOut = false;
                // 在直播的时候，回退等于返回
                if (liveStatus == 2) {
                    if (menuState > STATE_FULL) {
                        switchMenuPage(menuState - 1);
                    } else
                        showConfirmDialog(R.string.confirmCloseLiveing);
                    zoomOut = true;
                } else if (hideBeautyPanel()) {
                    zoomOut = true;
                }
                if (zoomOut)
                    return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 监听websocket
     */
    public void ensureSocketOpen() {
        try {
            // 连接失败 重连
            if (webSocketClient != null && !webSocketClient.isOpen()) {
                if (webSocketClient.isClosed())
                    webSocketClient.reconnect();
                else
                    webSocketClient.connect();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
    /**
     * Room currently shown on the preparation page; null when showLiveInfo received no room.
     */
    LiveModel liveModel;

    /**
     * 显示直播信息
     */
    void showLiveInfo(LiveModel liveModel) {
        fragment_liveImageView.setVisibility(View.VISIBLE);
        textViewLiveTitle.setVisibility(View.VISIBLE);

        linearLayoutEmpty.setVisibility(View.GONE);
        textViewBeginLive.setEnabled(false);

        if (liveModel == null || TextUtils.isEmpty(liveModel.id)) {
            this.liveModel = null;
            fragment_liveImageView.setVisibility(View.GONE);
            textViewLiveTitle.setVisibility(View.GONE);
            linearLayoutEmpty.setVisibility(View.VISIBLE);
            textViewActivityList.setVisibility(View.VISIBLE);
            textViewContinueLive.setVisibility(View.GONE);
            textViewCloseLive.setVisibility(View.GONE);
            textViewBeginLive.setVisibility(View.VISIBLE);
        } else {
            this.liveModel = liveModel;
            textViewActivityList.setVisibility(View.VISIBLE);
            liveId = liveModel.id;
            textViewBeginLive.setEnabled(true);

            AppUtils.loadImage(LivePushActivity.this, AppUtils.toAbsoluteUrl(liveModel.live_img), fragment_liveImageView);

            textViewLiveTitle.setText(liveModel.live_name);

            if ("1".equals(liveModel.status)) {
                textViewActivityList.setVisibility(View.GONE);
                textViewContinueLive.setVisibility(View.VISIBLE);
                textViewCloseLive.setVisibility(View.VISIBLE);
                textViewBeginLive.setVisibility(View.GONE);
            } else {
                textViewActivityList.setVisibility(View.VISIBLE);
                textViewContinueLive.setVisibility(View.GONE);
                textViewCloseLive.setVisibility(View.GONE);
                textViewBeginLive.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * 清除过期浏览纪录
     *
     * @param what
     */
    void cleanExpiredMessages(int what) {
        if (what == MESSAGE_POST_GOODS) {
            MessageGoods lastGoods;
            for (int i = 0; i < linearLayoutGoodsMessage.getChildCount(); i++) {
                lastGoods = (MessageGoods) linearLayoutGoodsMessage.getChildAt(i).getTag();
                if (System.currentTimeMillis() - lastGoods.joinTime > 10 * 1000) {
                    removeGoodsMessage(i);
                }
            }
        } else if (what == MESSAGE_POST_LOGIN) {
            MessageLogin lastLogin;
            for (int i = 0; i < linearLayoutLoginMessage.getChildCount(); i++) {
                lastLogin = (MessageLogin) linearLayoutLoginMessage.getChildAt(i).getTag();
                if (System.currentTimeMillis() - lastLogin.joinTime > 5 * 1000) {
                    removeLoginMessage(i);
                }
            }
        }
    }
    /**
     * Removes the banner at index only when the gate is open and the index exists. The transition
     * end reopens the gate.
     */
    void removeGoodsMessage(int index) {
        if (goodsMessageReady && linearLayoutGoodsMessage.getChildCount() >= index + 1) {
            goodsMessageReady = false;
            linearLayoutGoodsMessage.removeViewAt(index);
        }
    }
    void removeLoginMessage(int index) {
        if (loginMessageReady && linearLayoutLoginMessage.getChildCount() >= index + 1) {
            loginMessageReady = false;
            linearLayoutLoginMessage.removeViewAt(index);
        }
    }
    /**
     * Also hides the new-message hint, since the newest message becomes visible.
     */
    void scrollToLatest() {
        textViewNewMsgHint.setVisibility(View.GONE);
        recyclerViewMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
    }
    void setupLayoutTransitions() {
        LayoutTransition transition = new LayoutTransition();
        transition.setAnimator(LayoutTransition.APPEARING, createEnterAnimator());
        transition.setDuration(LayoutTransition.APPEARING, 1000);
        transition.setStartDelay(LayoutTransition.APPEARING, 0);
        transition.setAnimator(LayoutTransition.DISAPPEARING, createExitAnimator());
        transition.setDuration(LayoutTransition.DISAPPEARING, 400);
        transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, createResizeAnimator());
        // setDuration without a type applies to every transition type, so after this call the
        // appearing and disappearing animations also run 500 ms.
        transition.setDuration(500);
        transition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
        transition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View
                    view, int transitionType) {
            }
            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view,
                                      int transitionType) {
                // Fires for every transition type on the goods strip, including the sibling change
                // animations, so the gate reopens after each animation ends.
                goodsMessageReady = true;

            }
        });
        linearLayoutGoodsMessage.setLayoutTransition(transition);
        LayoutTransition transition2 = new LayoutTransition();
        transition2.setAnimator(LayoutTransition.APPEARING, createEnterAnimator());
        transition2.setDuration(LayoutTransition.APPEARING, 500);
        transition2.setStartDelay(LayoutTransition.APPEARING, 0);
        transition2.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View
                    view, int transitionType) {
            }
            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view,
                                      int transitionType) {

                // Reopens the entry gate after any transition on the entry strip.
                loginMessageReady = true;
            }
        });
        linearLayoutLoginMessage.setLayoutTransition(transition2);
    }
    /**
     * count is the room total string sent with each entry event.
     */
    public void updateViewerCount(String count) {
        textViewViewingNumber.setText(count + " 人观看");
    }
    /**
     * 按返回键先收起选美菜单
     * @return
     */
    public boolean hideBeautyPanel() {
        if (mBeautyPannelView.getVisibility() == View.VISIBLE) {
            mBeautyPannelView.setVisibility(View.GONE);
            showPrepareView(true);
            return true;
        }

        return false;
    }
    /**
     * 消息列表
     */
    void handleDanmaku(String message) {
        if (!TextUtils.isEmpty(message) && !message.equals(lastMessage)) {
            lastMessage = message;
            Message msg = new Message();
            msg.what = MESSAGE_SOCKET_POST;
            msg.obj = message;
            if (messageHandler != null)
                messageHandler.sendMessage(msg);
        }
    }
    /**
     * 直播列表返回选中的直播
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {

                Bundle bundle = data.getExtras();
                LiveModel serializable = (LiveModel) bundle.getSerializable("LiveInfo");
                showLiveInfo(serializable);
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRequestSucceeded(int what, String response) {
        switch (HttpType.fromOrdinal(what)) {
            case HTTP_REFRESH:

                parseLiveInfo(response);
                break;
            // A close while broadcasting returns to the preparation phase and refreshes the room.
            // A close from preparation ends the screen with RESULT_OK.
            case HTTP_LIVE_CLOSE:

                if (liveStatus == 2) {
                    liveStatus = 1;
                    updateViewPages();
                    postToast("直播已关闭");
                    refreshLiveInfo();
                } else {
                    postToast("活动已关闭");
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case HTTP_LIVE_OPEN:
                BaseEntity baseEntity = JSON.parseObject(response, BaseEntity.class);
                if (baseEntity != null) {
                    if (baseEntity.getCode() == 0) {
                        // The refresh is requested before startLive sets status 2, but its reply
                        // arrives later. parseLiveInfo therefore sees status 2 and starts the
                        // socket and push with the fresh addresses.
                        refreshLiveInfo();
                        startLive();
                    } else {
                        postToast(baseEntity.getMessage());
                    }
                }
                break;
            default:
                super.onRequestSucceeded(what, response);
        }
    }
}
