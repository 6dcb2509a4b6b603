/*
 * Settings screen for the shop. onCreate sets the layout id, and onCreateView sets the logout
 * button text, version name and cache size on the bound views. Clicks are routed by view id to
 * other screens, dialogs or actions. The version dialog appears only after five taps on the
 * version row. Logout is a two-step flow: the request id HTTP_LOGOUT is matched in
 * onRequestSucceed, whose response then goes to logout. That posts a logout event, tells the
 * activity, may register a push alias and opens the login screen.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.Activity.AddPrinterActivity;
import com.quatevex.yishopseller.Activity.FindPasswordActivity;
import com.quatevex.yishopseller.Activity.LoginActivity;
import com.quatevex.yishopseller.Activity.SpeechRemindConfigActivity;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Dialog.CallDialog;
import com.quatevex.yishopseller.Dialog.BottomOptionDialog;
import com.quatevex.yishopseller.JPush.JPushHelper;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.CacheUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.callback.PrintCallback;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.SellerConfig;

import app.resource.event.EventMessage;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;

public class ConfigFragment extends BaseFragment {

    @BindView(R.id.fragment_config_telTextView)
    TextView mTelTextView;
    @BindView(R.id.fragment_config_cacheTextView)
    TextView mCacheTextView;
    @BindView(R.id.fragment_config_versionTextView)
    TextView fragment_config_versionTextView;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Created on first use and reused for later taps.
     */
    private CallDialog phoneDialog;
    private AlertDialog versionDialog;
    /**
     * Taps on the version row since the version dialog was last shown.
     */
    private int versionClickCount = 0;
    private BottomOptionDialog tradeMenuDialog;
    /**
     * A LinkedHashMap keeps the order the options are put, mapping each config key to its menu
     * label.
     */
    private final LinkedHashMap<String, String> menuItems = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_config;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound views are used only after super.onCreateView returns, with the layout set in
        // onCreate.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        btn_submit.setText(R.string.buttonLogout);
        showVersion();
        updateCacheSize();
        return view;
    }

    /**
     * 更新缓存大小显示.
     */
    public void updateCacheSize() {
        String cacheSize;
        try {
            cacheSize = CacheUtils.getTotalCacheSize(getActivity());
        } catch (Exception e) {
            // On any failure to measure the cache, a zero size is shown and the trace is printed.
            cacheSize = "0.0M";
            e.printStackTrace();
        }
        mCacheTextView.setText(cacheSize);
    }

    @OnClick({R.id.ll_trade_config, R.id.fragment_config_messageRelativeLayout, R.id.fragment_add_printer_wifiRelativeLayout, R.id.fragment_speech_configRelativeLayout, R.id.ll_shop_address, R.id.fragment_config_telTextView, R.id.fragment_config_versionRelativeLayout, R.id.rl_privacy, R.id.ll_agreement, R.id.fragment_config_cacheRelativeLayout, R.id.ll_change_password, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_trade_config:
                showTradeConfigMenu();
                break;
            case R.id.fragment_config_messageRelativeLayout: //消息设置
                Bundle bundle = new Bundle();
                bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.message_config));
                Navigator.startShellActivityWithBundle(getActivity(), MessageConfigFragment.class, bundle);
                break;
            case R.id.fragment_add_printer_wifiRelativeLayout:
                openActivity(AddPrinterActivity.class);
                break;
            case R.id.fragment_speech_configRelativeLayout:
                openActivity(SpeechRemindConfigActivity.class);
                break;
            case R.id.ll_shop_address:
                Bundle addressBundle = new Bundle();
                addressBundle.putString(ParamKey.KEY_TITLE.getKeyName(), "地址库列表");
                Navigator.startShellActivityWithBundle(getActivity(), AddressListFragment.class, addressBundle);
                break;
            case R.id.fragment_config_telTextView:
                showPhoneDialog();
                break;
            case R.id.fragment_config_versionRelativeLayout:
                versionClickCount++;
                // Only the fifth tap opens the dialog, and showVersionInfo resets the count. Taps
                // 1 to 4 do nothing, tap 5 shows it, and five more are needed to show it again.
                if (versionClickCount == 5) {
                    showVersionInfo();
                }
                break;
            case R.id.rl_privacy:
                Navigator.openPrivacyProtocol(getActivity());
                break;
            case R.id.ll_agreement:
                Navigator.openUserAgreement(getActivity());
                break;
            case R.id.fragment_config_cacheRelativeLayout:
                clearCache();
                break;
            case R.id.ll_change_password:
                openActivity(FindPasswordActivity.class);
                break;
            case R.id.btn_submit:
                requestLogout();
                break;
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        if (EventType.fromOrdinal(message.getType()) == EventType.EVENT_UPDATE_PHONE) {
            // Shows the service phone held in PrinterConfig when this event arrives.
            mTelTextView.setText(PrinterConfig.getInstance().servicePhone);
        } else {
            super.onEvent(message);
        }
    }

    @Override
    protected void onRequestSucceed(int apiId, String message) {
        // Only the logout request is handled here; responses to other request ids go to the base
        // class.
        if (HttpType.fromOrdinal(apiId) == HttpType.HTTP_LOGOUT) {
            logout(message);
        } else {
            super.onRequestSucceed(apiId, message);
        }
    }

    /**
     * 清空缓存.
     */
    private void clearCache() {
        CacheUtils.clearAllCache(getActivity());
        // The label is set to zero rather than measured again after clearing.
        mCacheTextView.setText("0M");
        showToastMessage("清除成功");
    }

    private void initMenuItems() {
        // The options are filled on the first call only, so reopening the menu adds no duplicates.
        if (menuItems.size() == 0) {
            menuItems.put("take_enable", "接单设置");
            menuItems.put("order_crowd", "订单众包设置");
            menuItems.put("default_shipping", "默认配送方式设置");
            menuItems.put("self_pickup_rule", "默认展示自提点规则设置");
            menuItems.put("back_shipping_type", "退款退货机制设置");
            menuItems.put("refund_freight", "退款退运费、包装费设置");
            menuItems.put("address_and_pickup_time", "收货地址、自提时间项设置");
            menuItems.put("trade_enable", "自动打印设置");
            menuItems.put("trade_enable_order_type", "自动打印订单类型设置");
        }
    }

    private void openTradeConfig(int position) {
        Bundle bundle = new Bundle();
        // The same position picks both the option's label, used as title, and its key, used as
        // type, so the two stay paired.
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), tradeMenuDialog.getValues().get(position));
        bundle.putString(ParamKey.KEY_TYPE.getKeyName(), tradeMenuDialog.getKeys().get(position));
        Navigator.startShellActivityWithBundle(getActivity(), TradeConfigFragment.class, bundle);
    }

    private void requestLogout() {
        // The index passed here is what onRequestSucceed compares to route the response to logout.
        addRequest(new HttpRequest(ApiUrl.LOGOUT, HttpType.HTTP_LOGOUT.getIndex()));
    }

    private void logout(String message) {
        ResponseDispatcher.parse(message, ResponseCommonModel.class, new ResponseDispatcher.ResultCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                // The logout event is posted before the activity is told, push is handled and the
                // login screen opens.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGOUT.getIndex()));
                if (getActivity() instanceof PrintCallback) {
                    ((PrintCallback) getActivity()).onPrintStart();
                }
                // A failure in push registration is caught and printed, so the toast and login
                // screen still follow.
                try {
                    // The push alias is registered only when the app has a JPush key and the
                    // protocol has been agreed.
                    if (AppUtils.hasJPushAppKey(getActivity()) && PrinterConfig.getInstance().protocolAgreed) {
                        registerPush();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showToastMessage(model.message);
                openActivity(LoginActivity.class);
            }
        });
    }

    private void showPhoneDialog() {
        // An empty servicePhone means no contact number, so a toast is shown instead of the dialog.
        if (StringUtils.isEmpty(PrinterConfig.getInstance().servicePhone)) {
            showToastMessage("暂无联系方式");
        } else {
            // The dialog is built once with the phone number current at that moment and then
            // reused.
            if (AppUtils.isEmptyObject(phoneDialog)) {
                phoneDialog = new CallDialog(getContext(), PrinterConfig.getInstance().servicePhone);
                phoneDialog.show();
            } else {
                phoneDialog.show();
            }
        }
    }

    private void showTradeConfigMenu() {
        initMenuItems();
        if (AppUtils.isEmptyObject(tradeMenuDialog)) {
            tradeMenuDialog = new BottomOptionDialog(getContext());
            tradeMenuDialog.addOptions(menuItems);
            tradeMenuDialog.show();
            // The listener maps the tapped position to openTradeConfig.
            tradeMenuDialog.setListener(position ->openTradeConfig(position));
        } else {
            tradeMenuDialog.show();
        }
    }

    /**
     * 弹出版本信息.
     */
    private void showVersionInfo() {
        // The dialog and its message, including apiVersion and sellerUrl, are built on first
        // display and reused after.
        if (versionDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle("版本信息");
            builder.setMessage("内部版本：6.5\n接口版本：" + PrinterConfig.getInstance().apiVersion + "\n" + SellerConfig.sellerUrl);
            builder.setPositiveButton("确定", (dialog, which) -> {

            });
            builder.setCancelable(true);
            versionDialog = builder.create();
        }
        versionDialog.show();
        // The counter resets each time the dialog is shown.
        versionClickCount = 0;
    }

    /**
     * 显示版本信息.
     */
    private void showVersion() {
        fragment_config_versionTextView.setText(StringUtils.getVersionName(getContext()));
    }

    private void registerPush() {
        JPushHelper.PushRequest request = new JPushHelper.PushRequest();
        request.action = 3;
        // The shared sequence is bumped before the call, so each request is sent with a new
        // sequence number.
        JPushHelper.sequence++;
        // The alias is "jpush" followed by userId.
        request.alias = "jpush" + PrinterConfig.getInstance().userId;
        request.isAliasAction = true;
        JPushHelper.getInstance().handleAction(getActivity(), JPushHelper.sequence, request);
    }
}
