/*
 * Hosts the seller app's main screen: a bottom tab bar and a non-swiping pager whose pages are
 * built from the tab list held in PrinterConfig. onCreate builds the tabs and fragments first,
 * then the pager adapter over them, then selects the starting tab, so tabStates,
 * PrinterConfig.tabListCache and the pager pages share one index per shown tab. Tab clicks,
 * EventBus events and push intents all lead to selectTab or switchToTab, which move the pager, set
 * the title bar and refresh the tab icons. It also blocks tab switching until the protocol is
 * agreed, registers the push alias, warns about low media volume and opens a WebSocket when a
 * print result supplies a URL.
 */
package com.quatevex.yishopseller.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.android.yzkj.business.R;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.quatevex.yishopseller.Adapter.TabFragmentPagerAdapter;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Dialog.VoiceRemindDialog;
import com.quatevex.yishopseller.Fragment.ConfigFragment;
import com.quatevex.yishopseller.Fragment.IndexFragment;
import com.quatevex.yishopseller.Fragment.MessageFragment;
import com.quatevex.yishopseller.Fragment.ShopConfigFragment;
import com.quatevex.yishopseller.JPush.JPushHelper;
import com.quatevex.yishopseller.ResponseModel.AppInfo.TabModel;
import com.quatevex.yishopseller.Service.MainWorkService;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.Util.TabState;
import com.quatevex.yishopseller.View.CustomViewPager;
import com.quatevex.yishopseller.callback.PrintCallback;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.tencent.tauth.Tencent;

import lib.app.core.AppInitializer;
import lib.app.core.AppManager;
import lib.common.core.fragment.CommonBaseFragment;
import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;
import com.permissionx.guolindev.PermissionX;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class RootActivity extends BaseCommonActivity implements PrintCallback {
    /**
     * A public static flag that is set back to true on every onCreate. Nothing in this class reads
     * it.
     */
    public static boolean isFirstRun = true;

    @BindView(R.id.activity_root_viewPager)
    CustomViewPager          mViewPager;
    /**
     * Holds one entry per shown tab, in display order. Its index equals both the pager position
     * and the index in PrinterConfig.tabListCache, and updateTabSelection relies on that.
     */
    private List<TabState>   tabStates;
    /**
     * Created lazily by showVolumeDialog, so it stays null until the volume first reads low.
     */
    private VoiceRemindDialog volumeDialog;
    /**
     * Holds only the latest print-result socket. onPrintResult closes and replaces it, and
     * onPrintStart closes it.
     */
    private WebSocketClient  webSocketClient;

    @BindView(R.id.activity_root_tabWrapperLinearLayout)
    LinearLayout activity_root_tabWrapperLinearLayout; //该容器存放当前页面的底部Tab
    private IndexFragment        indexFragment;        //首页
    private MessageFragment      messageFragment;      //消息页面
    private ShopConfigFragment   shopConfigFragment;   //店铺设置页面
    private ConfigFragment       configFragment;       //配置信息

    /**
     * Pager pages, appended in buildTabs in the order the shown tabs appear. Each fragment field
     * is checked for null so its page is added only once.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    // 定义您的权限列表
    private static final String[] requiredPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the inherited setup can use it. The bound views are used
        // right after super returns.
        layoutId = R.layout.activity_root;
        super.onCreate(savedInstanceState);

        titleBar.hide();        //初始化是否显示，目录等控制
        // The order matters: buildTabs fills fragments and tabStates, initViewPager needs
        // fragments, and selectTabFromIntent needs tabStates.
        buildTabs();                                   //加载底部Tab
        initViewPager();
        selectTabFromIntent();
        checkVolumeAndShowDialog();

        // 初始化微博SDK
        if(!TextUtils.isEmpty("")) {
            AuthInfo authInfo = new AuthInfo(this, "", "http://www.sina.com",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_readfollow_app_official_microblog,invitation_write");
            WbSdk.install(this, authInfo);
        }

        //检查权限
        PermissionX.init(RootActivity.this)
                .permissions(requiredPermissions)
                .request((allGranted, grantedList, deniedList) -> {
                    // 处理权限请求结果
                    onPermissionResult(allGranted, grantedList, deniedList);
                });

        //初始化推送
        initPushIfLoggedIn();

        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the window draws the status bar background itself in the app
            // colour.
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.colorOne));
        }
        AppInitializer.init(this);
        isFirstRun = true;
        AppInitializer.startService(this, MainWorkService.class);  //启动服务
    }

    /**
     * 满足条件时初始化极光推送
     */

    private void initPushIfLoggedIn() {
        try {
            // Push is set up only when a JPush app key exists and protocolAgreed is set.
            // Exceptions are swallowed so onCreate and onNewIntent carry on.
            if (AppUtils.hasJPushAppKey(this) && PrinterConfig.getInstance().protocolAgreed) {
                initJpush2();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取启动权限后的回调方法
     * @param success
     * @param granted
     * @param denied
     */
    private void onPermissionResult(boolean success, List<String> granted, List<String> denied) {
        if (!success) {
            showToastMessage("缺少基本的权限,某些功能可能无法正常使用!");
        }
    }

    /**
     * 从推送消息中获取跳转目标(例如从推送消息中进入应用指定页面)
     */
    private void selectTabFromIntent() {
        // A non-empty push extra equal to "message" opens the message tab. Any other non-empty
        // value selects no tab here, and an empty or absent extra opens the index tab.
        if(!StringUtils.isEmpty(getIntent().getStringExtra(ParamKey.KEY_PUSHED.getKeyName()))){
            if (getIntent().getStringExtra(ParamKey.KEY_PUSHED.getKeyName()).equals("message")) {
                selectTab(ViewType.VIEW_TYPE_TAB_MESSAGE);
            }
        }else {
            selectTab(ViewType.VIEW_TYPE_TAB_INDEX);
        }
    }

    /**
     * 初始化推送
     */
    private void initJpush2() {
        try {
            String savedJpushUserId = StringUtils.getPreference(this, ParamKey.KEY_JPUSH_SET_USERID.getKeyName()); //极光推送用户id
            String userId = StringUtils.getPreference(this, ParamKey.KEY_USER_ID.getKeyName());
            AppLog.logInfo("JIGUANG", "savedJpushUserId:" + savedJpushUserId + ",userId:" + userId);
            // Registration is skipped when the stored user id matches the one last registered. If
            // userId is null, equals throws and the catch below only prints it.
            if (!userId.equals(savedJpushUserId)) {
                JPushInterface.init(this);
                JPushHelper.PushRequest pushRequest = new JPushHelper.PushRequest();
                pushRequest.action = 2;
                // The shared sequence is incremented before use, so this request carries its own
                // number. The alias is "jpush" plus the user id, so user 42 gives "jpush42".
                JPushHelper.sequence++;
                pushRequest.alias = "jpush" + userId;
                pushRequest.isOverride = true;
                JPushHelper.getInstance().handleAction(getApplicationContext(), JPushHelper.sequence, pushRequest);
                Log.d("JIGUANG", "RootActivity initJpush()方法执行");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 底部菜单栏
     */
    private void buildTabs() {
        tabStates = new ArrayList<>();       //  用来存放管理各个页面切换的信息
        // The cache is rebuilt from scratch so that it lists only the tabs shown by this build.
        PrinterConfig.getInstance().tabListCache.clear();    //清空已显示的标签列表
        if (!StringUtils.isEmpty(PrinterConfig.getInstance().tabList)) {  //判断tabList是否为空
            // The container is hidden and emptied first. The loop makes it visible again for every
            // entry, whether that entry is shown or not.
            activity_root_tabWrapperLinearLayout.setVisibility(View.GONE);  // 隐藏底部Tab按钮所在的布局
            activity_root_tabWrapperLinearLayout.removeAllViews(); // 删除TabWrapper布局中的所有视图
            int tabIndex = 0;
            // Declared outside the loop, so an href that matches none of the four names keeps the
            // previous entry's view type, or null for the first entry.
            ViewType viewType = null;          //viewType即视图类型 ，枚举， 用来区分View的类型默认为空

            for (TabModel tabModel : PrinterConfig.getInstance().tabList) {   //遍历tabList
                activity_root_tabWrapperLinearLayout.setVisibility(View.VISIBLE);   //设置可见
                //把布局文件加载成view以便使用
                View tabView = LayoutInflater.from(this).inflate(R.layout.activity_root_tab_item, activity_root_tabWrapperLinearLayout, false);
                //.isSelected是TabModel的一个字段
                if ("首页".equals(tabModel.href)) {   // tabModel类里的href对应的是每个标签的名字(例如：“首页”这个标签)
                    tabModel.isSelected = true;        //只有首页这个标签选中
                    viewType = ViewType.VIEW_TYPE_TAB_INDEX;  //viewType枚举 ， 选中首页标签
                    // A page is created only for a shown tab, and only once, because the field is
                    // checked for null.
                    if (tabModel.is_show && indexFragment == null) {
                        indexFragment = new IndexFragment();  //IndexFragment
                        fragments.add(indexFragment);         //把IndexFragment放入到Fragments集合里
                    }

                } else if ("消息".equals(tabModel.href)) {
                    tabModel.isSelected = false;
                    viewType = ViewType.VIEW_TYPE_TAB_MESSAGE;
                    if (tabModel.is_show && messageFragment == null) {
                        messageFragment = new MessageFragment();
                        fragments.add(messageFragment);
                    }

                } else if ("店铺设置".equals(tabModel.href)) {
                    tabModel.isSelected = false;
                    viewType = ViewType.VIEW_TYPE_TAB_SHOP_CONFIG;
                    if (tabModel.is_show && shopConfigFragment == null) {
                        shopConfigFragment = new ShopConfigFragment();
                        fragments.add(shopConfigFragment);
                    }

                } else if ("设置".equals(tabModel.href)) {
                    tabModel.isSelected = false;
                    viewType = ViewType.VIEW_TYPE_TAB_CONFIG;
                    if (tabModel.is_show && configFragment == null) {
                        configFragment = new ConfigFragment();
                        fragments.add(configFragment);
                    }
                }
                //.is_show是TabModel的一个字段（是否显示该标签项）
                if (tabModel.is_show) {  //如果是true，就把对应的tabView添加到该容器中
                    activity_root_tabWrapperLinearLayout.addView(tabView);
                    AppUtils.setViewState(tabView, viewType);   //把对应的viewType（枚举类型）给tabView
                    // tabIndex counts only shown tabs, so positions stay dense. For example,
                    // tabList [首页 shown, 消息 hidden, 设置 shown] gives positions 0 and 1 and
                    // fragments [IndexFragment, ConfigFragment].
                    StringUtils.setViewPosition(tabView, tabIndex);
                    // Clicks go to onClick, which reads the view state and position set just
                    // above.
                    tabView.setOnClickListener(this);
                    TabState tabState = new TabState(viewType, tabIndex, tabView, tabModel);  //枚举+索引+当前组件+该标签信息
                    tabStates.add(tabState);          //用来存放管理各个页面切换的信息
                    PrinterConfig.getInstance().tabListCache.add(tabModel);   //记录已显示的标签
                    tabIndex++;
                }
            }
        }
    }

    private void initViewPager() {
        // The adapter is built over the fragments list that buildTabs fills, so buildTabs must run
        // first.
        TabFragmentPagerAdapter pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, null);
        mViewPager.setAdapter(pagerAdapter);
        // Swiping is turned off so pages change only through switchToTab. The offscreen limit
        // equals the page count, so every page stays loaded.
        mViewPager.setCanScroll(false);
        mViewPager.setOffscreenPageLimit(fragments.size());
    }


    /**
     * 切换标签后显示对应的功能界面
     * @param position
     * @param viewType
     */
    public void switchToTab(int position, ViewType viewType) {
        // Passing false jumps to the page without the scroll animation.
        mViewPager.setCurrentItem(position, false);
        // View types other than the four tabs leave the title bar as it is.
        switch (viewType) {
            case VIEW_TYPE_TAB_INDEX: //点击首页后要隐藏标题目录
                titleBar.hide();//要隐藏目录
                break;
            case VIEW_TYPE_TAB_MESSAGE:  //点击其它都要显示标题目录
                titleBar.show();
                titleView.setText(R.string.tab_message);
                break;
            case VIEW_TYPE_TAB_SHOP_CONFIG:
                titleBar.show();
                titleView.setText(R.string.tabShopConfig);
                break;
            case VIEW_TYPE_TAB_CONFIG:
                titleBar.show();
                titleView.setText(R.string.config);
                break;
        }
        updateTabSelection(position);  //更新切换后的Tab选中状态（只有当前这个Tab是选中状态），然后相关联的图标也要更新
    }

    /**
     * 根据 ViewType 找到对应的索引并调用 switchToTab 切换标签，并显示标签的目录栏
     * @param viewType
     */
    public void selectTab(ViewType viewType) {
        // Falls back to position 0 when no shown tab has the type, but still passes the requested
        // type to switchToTab. For example, with no message tab shown, selecting it shows page 0
        // under the message title.
        int index = 0;
        for (int i = 0; i < tabStates.size(); i++) {
            if (tabStates.get(i).getTabType() == viewType) {
                index = i;
                break;
            }
        }
        switchToTab(index, viewType);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these three request codes are forwarded to the Tencent SDK, and only when the index
        // page holds a QQ API object.
        if (indexFragment != null && !AppUtils.isEmptyObject(indexFragment.qqApi)) {
            switch (requestCode) {
                case 10103:
                case 10104:
                case 11103:
                    Tencent.onActivityResultData(requestCode, resultCode, data, indexFragment.qqApi);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 应用至后台
        moveTaskToBack(true);
        // super is not called, so back sends the task to the background instead of finishing this
        // root screen.
        AppManager.moveToBackground(this);
    }

    @Override
    public void onClick(final View v) {
        // Reads the view type and position stored on the clicked view. Tab views get them in
        // buildTabs, and the confirm and adjust-volume types act on the volume dialog.
        ViewType viewType = AppUtils.getViewState(v);
        int index = StringUtils.getPosition(v);
        switch (viewType) {
            case VIEW_TYPE_CONFIRM:
                volumeDialog.dismiss();
                break;
            case VIEW_TYPE_ADJUST_VOLUME:
                openSpeechRemindConfig();
                break;
            case VIEW_TYPE_TAB_INDEX:
            case VIEW_TYPE_TAB_MESSAGE:
            case VIEW_TYPE_TAB_SHOP_CONFIG:
            case VIEW_TYPE_TAB_CONFIG:
                // Until the protocol is agreed, only the index tab switches. Other tabs show the
                // protocol dialog (when indexFragment exists) and stay put.
                if (!PrinterConfig.getInstance().protocolAgreed) {
                    if (viewType != ViewType.VIEW_TYPE_TAB_INDEX) {
                        if (indexFragment != null) {
                            indexFragment.showProtocolDialog(v);
                        }
                        return;
                    }
                }
                switchToTab(index, viewType);
                break;
            default:
                // Any other view type is passed to the base class handler.
                super.onClick(v);
        }
    }

    @Override
    @Subscribe
    public void onEvent(EventMessage event) {
        // Event types arrive as ordinals and are mapped back to the enum. Unhandled types go to
        // the base class.
        switch (EventType.fromOrdinal(event.getType())) {
            case EVENT_OPEN_SHOP_CONFIG:                       // 打开店铺设置标签事件
                selectTab(ViewType.VIEW_TYPE_TAB_SHOP_CONFIG);
                break;
            case EVENT_MESSAGE_CHANGE:                         // 消息更改事件
                refreshMessageTab();
                break;
            case EVENT_FIND_PASSWORD_FINISH:                   // 找回密码完成事件
                // Finishing the password-recovery flow closes this root screen too.
                finish();
                break;
            default:
                super.onEvent(event);
                break;
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Hands the new intent to the Weibo share handler held by the index page, when it has one.
        if (indexFragment != null && !AppUtils.isEmptyObject(indexFragment.weiboShare)) {
            indexFragment.weiboShare.shareHandler.doResultIntent(intent, indexFragment.weiboShare);
        }
        // Push setup is tried again on each new intent, so it can take effect once a key and
        // protocol agreement are present.
        initPushIfLoggedIn();
    }

    @Override
    protected CommonBaseFragment createFragment() {
        // Returns no fragment. This screen's content comes from the pager pages built in
        // buildTabs.
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog exists only after a low-volume check, hence the empty check.
        if (!AppUtils.isEmptyObject(volumeDialog)) {
            volumeDialog.dismiss();
        }
    }

    @Override
    public void onPrintStart() {
        try {
            if (webSocketClient != null) {
                // Any error while closing is only printed.
                webSocketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPrintResult(String url, String origin) {
        // Both the URL and the Origin value are needed. If either is empty, no socket is opened
        // and the old one stays.
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Map<String, String> httpHeaders = new HashMap<>();
            httpHeaders.put("Origin", origin);
            Log.d("TTT", origin);
            URI serverURI = new URI(url);
            Log.d("TTT", url);
            // Sends Origin in the handshake with a 300000 ms (5 minute) connect timeout. The previous
            // client is closed and the field replaced, so onPrintStart acts on the newest client.
            if (webSocketClient != null) {
                webSocketClient.close();
            }
            // The callbacks only log, so no incoming message is acted on.
            webSocketClient = new WebSocketClient(serverURI, new Draft_6455(), httpHeaders, 300000) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    Log.e("TTT", "open");
                }

                @Override
                public void onMessage(String message) {
                    Log.e("TTT", "onMessage:" + message);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.e("TTT", "onClose");
                }

                @Override
                public void onError(Exception ex) {
                    Log.e("TTT", "onError");
                    ex.printStackTrace();
                }
            };
            // TLS is set up on the client before the connection is attempted.
            AppUtils.enableTls(webSocketClient);
            AppUtils.connectSocketIfClosed(webSocketClient);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息变化时刷新消息标签
     */

    private void refreshMessageTab() {
        for (int i = 0; i < tabStates.size(); i++) {
            // Every message-type tab gets its badge refreshed, not just the first one found.
            if (tabStates.get(i).getTabType() == ViewType.VIEW_TYPE_TAB_MESSAGE) {  //判断当前TabState为VIEW_TYPE_TAB_MESSAGE为消息类型
                tabStates.get(i).updateBadge();                       // 更新Tab徽章
            }
        }
    }

    /**
     * 更新Tab选中状态
     * @param position
     */
    private void updateTabSelection(int position) {
        // The loop runs over the cache and indexes tabStates with the same i, relying on both
        // being appended together in buildTabs. For example, position 1 marks only cache entry 1
        // as selected and refreshes every icon.
        for (int i = 0; i < PrinterConfig.getInstance().tabListCache.size(); i++) {
            PrinterConfig.getInstance().tabListCache.get(i).isSelected = position == i; //当前选中的标签项状态设置为选中
            tabStates.get(i).refreshIcon();     //更新对应的图标
        }
    }

    /**
     * 检查音量是否过低，并显示相应的对话框
     */
    private void checkVolumeAndShowDialog() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // getStreamVolume returns a step index, so the media stream is compared against 5 steps,
        // not a percentage.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < 5) {
            showVolumeDialog();
        }
    }

    private void openSpeechRemindConfig() {
        // The dialog is closed before opening the voice-reminder settings screen.
        volumeDialog.dismiss();
        openActivity(SpeechRemindConfigActivity.class);
    }

    /**
     * 显示音量调整对话框
     */
    private void showVolumeDialog() {
        // The first call only builds the dialog, passing this activity for both arguments. Later
        // calls reuse it and call show.
        if (AppUtils.isEmptyObject(volumeDialog)) {
            volumeDialog = new VoiceRemindDialog(this, this);
        } else {
            volumeDialog.show();
        }
    }
}
