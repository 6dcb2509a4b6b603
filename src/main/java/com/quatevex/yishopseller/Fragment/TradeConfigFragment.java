/*
 * Edits one group of trade settings for a shop, chosen by the "type" string passed in the fragment
 * arguments. onCreateView fetches the current settings, and onRequestSucceed sends that reply to
 * buildConfigItems, which fills the adapter's list with headers, option rows and note strings laid
 * out for that type. Clicks on rows come back through onClick and change the row models in place:
 * radio-style selection, checkbox toggles, a switch, or a unit chosen from a bottom dialog. Text
 * typed into an input row is copied back through afterTextChanged. The save button calls
 * submitConfig, which reads the same list by type and position to build the save request. A
 * successful save shows the server message and closes the fragment.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.Adapter.TradeConfigAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Dialog.BottomOptionDialog;
import com.quatevex.yishopseller.ResponseModel.Config.TradeConfigModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.Config.ViewModelTradeConfigItem;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewModelShopConfigType;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TradeConfigFragment extends BaseFragment implements TextWatcher {
    @BindView(R.id.commonRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.button)
    TextView mConfirmButton;

    @BindView(R.id.rl_rc_bg)
    RelativeLayout rl_rc_bg;

    /**
     * Settings key read from the arguments in onCreate. Every branch in buildConfigItems,
     * submitConfig, toggleMultiCheckItem and afterTextChanged is chosen by comparing against it.
     */
    private String type;
    /**
     * Owns the mixed row list: ViewModelShopConfigType headers, ViewModelTradeConfigItem rows and
     * plain String notes. Several methods read rows at fixed positions, so the order built in
     * buildConfigItems matters.
     */
    private TradeConfigAdapter adapter;
    /**
     * Created on the first unit-row click and reused for every later one.
     */
    private BottomOptionDialog listDialog;

    /**
     * Maps unit keys to labels for the unit picker. A LinkedHashMap keeps insertion order, so the
     * options appear as day, hour, minute with keys "0", "1", "2".
     */
    private final LinkedHashMap<String, String> unitNames = new LinkedHashMap<>();
    /**
     * Header, three radio rows and a note for the default shipping choice, kept outside the list
     * so toggleMultiCheckItem can add or remove the whole block at once.
     */
    private List<Object> defaultShippingItems = new ArrayList<>();

    /**
     * Parses the settings reply and appends the rows for the current type, then refreshes the list
     * once at the end. Single-choice rows are marked on when their value equals the stored string.
     * Multi-choice rows are marked on when their value appears in the stored collection. For
     * example, a stored trade_mode of "2" turns on only the third radio row. If type matches none
     * of the branches, no rows are added but the list is still refreshed.
     */
    private void buildConfigItems(String response) {
        ResponseDispatcher.parse(response, TradeConfigModel.class, new ResponseDispatcher.ResultCallback<TradeConfigModel>() {
            @Override
            public void onSuccess(TradeConfigModel responseModel) {
                if (type.equals("take_enable")) {
                    adapter.getItems().add(new ViewModelShopConfigType().setType("是否启用接单模式"));

                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("禁用接单")
                            .setSingleCheck(true)
                            .setSingleCheckOn("0".equals(responseModel.data.model.take_enable))
                            .setValue("0"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("启用接单")
                            .setSingleCheck(true)
                            .setSingleCheckOn("1".equals(responseModel.data.model.take_enable))
                            .setValue("1"));
                    adapter.getItems().add("注：开启接单模式后，用户下单付款后将等待商家接单，超时未接单的订单将会被系统自动取消。自动指派给网点的订单不走接单流程。");
                } else if (type.equals("order_crowd")) {
                    adapter.getItems().add(new ViewModelShopConfigType().setType("门店/网点抢单期限"));


                    // This input row must stay at index 1, right after the header. Both
                    // submitConfig and afterTextChanged read the order_crowd value from that
                    // position.
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("请输入时间")
                            .setEtShow(true)
                            .setValue(responseModel.data.model.order_crowd_setting)
                            .setUnit(responseModel.data.model.order_crowd_setting_unit));

                    adapter.getItems().add("注：用于控制门店/网点抢单期限，接单期限不能小于15分钟，默认为15分钟；举例说明：自订单从指派给门店或网点起，超过15分钟，门店或网点尚未抢单的订单， " +
                            "系统将会自动取消指派；");
                    // Registering the fragment as watcher routes edits in this row to
                    // afterTextChanged, which stores the text on the row model.
                    adapter.textWatcher = TradeConfigFragment.this;
                } else if (type.equals("default_shipping")) {
                    adapter.getItems().add(new ViewModelShopConfigType().setType("店铺支持配送方式"));

                    // The three checkbox values "1"–"3" are what submitConfig sends as
                    // support_shipping_type entries.
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("快递发货")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.support_shipping_type.contains("1"))
                            .setValue("1"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("上门自提")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.support_shipping_type.contains("2"))
                            .setValue("2"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("配送到家")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.support_shipping_type.contains("3"))
                            .setValue("3"));

                    // The default-shipping block is always built, but it is only shown when more
                    // than one shipping type is stored as supported. Its radio values run "0"–"2",
                    // while the checkbox values above run "1"–"3".
                    defaultShippingItems.add(new ViewModelShopConfigType().setType("默认配送方式"));
                    defaultShippingItems.add(new ViewModelTradeConfigItem()
                            .setTitle("快递发货")
                            .setSingleCheck(true)
                            .setSingleCheckOn("0".equals(responseModel.data.model.default_shipping_type))
                            .setValue("0"));
                    defaultShippingItems.add(new ViewModelTradeConfigItem()
                            .setTitle("上门自提")
                            .setSingleCheck(true)
                            .setSingleCheckOn("1".equals(responseModel.data.model.default_shipping_type))
                            .setValue("1"));
                    defaultShippingItems.add(new ViewModelTradeConfigItem()
                            .setTitle("配送到家")
                            .setSingleCheck(true)
                            .setSingleCheckOn("2".equals(responseModel.data.model.default_shipping_type))
                            .setValue("2"));
                    defaultShippingItems.add("注：默认配送方式影响前台消费者第一次购物结算页面默认被选中的配送方式。");

                    // With a single supported type, the default choice is implied, so the block is
                    // left out. toggleMultiCheckItem can add it back later.
                    if (responseModel.data.model.support_shipping_type.size() > 1) {
                        adapter.getItems().addAll(defaultShippingItems);
                    }
                } else if (type.equals("self_pickup_rule")) {
                    adapter.getItems().add(new ViewModelShopConfigType().setType("默认展示自提点规则"));

                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("1公里内自提点")
                            .setSingleCheck(true)
                            .setSingleCheckOn("1".equals(responseModel.data.model.self_pickup_rule))
                            .setValue("1"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("3公里内自提点")
                            .setSingleCheck(true)
                            .setSingleCheckOn("2".equals(responseModel.data.model.self_pickup_rule))
                            .setValue("2"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("5公里内自提点")
                            .setSingleCheck(true)
                            .setSingleCheckOn("3".equals(responseModel.data.model.self_pickup_rule))
                            .setValue("3"));
                    adapter.getItems().add("举例：默认1公里内自提点被选中，那么前台结算页面选择自提点，默认展示1公里内的自提点，可以切换选择展示3公里或5公里内自提点。");
                } else if (type.equals("back_shipping_type")) {
                    adapter.getItems().add(new ViewModelShopConfigType().setType("退款退货机制"));

                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("退款退货消费者寄回货品")
                            .setSingleCheck(true)
                            .setSingleCheckOn("0".equals(responseModel.data.model.back_shipping_type))
                            .setValue("0"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("退款退货消费者无需寄回货品，商家上门取货")
                            .setSingleCheck(true)
                            .setSingleCheckOn("1".equals(responseModel.data.model.back_shipping_type))
                            .setValue("1"));
                    adapter.getItems().add("注：退款退货包含确认收货之前的退款退货，也包含售后里的退款退货机制。");
                } else if (type.equals("refund_freight")) {
                    adapter.getItems().add(new ViewModelShopConfigType().setType("是否允许拆单发货中时退相关运费"));
                    // Each checkbox carries the server key of its section. submitConfig builds the
                    // field name from that key plus an index that restarts after each header.
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("退运费")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.refund_freight_when_shipping_part.contains("1"))
                            .setValue("1")
                            .setKey("refund_freight_when_shipping_part"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("退额外配送费")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.refund_freight_when_shipping_part.contains("2"))
                            .setValue("2")
                            .setKey("refund_freight_when_shipping_part"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("退包装费")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.refund_freight_when_shipping_part.contains("3"))
                            .setValue("3")
                            .setKey("refund_freight_when_shipping_part"));


                    adapter.getItems().add(new ViewModelShopConfigType().setType("是否允许已发货时退相关运费"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("退运费")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.refund_freight_when_shipped.contains("1"))
                            .setValue("1")
                            .setKey("refund_freight_when_shipped"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("退额外配送费")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.refund_freight_when_shipped.contains("2"))
                            .setValue("2")
                            .setKey("refund_freight_when_shipped"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("退包装费")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.refund_freight_when_shipped.contains("3"))
                            .setValue("3")
                            .setKey("refund_freight_when_shipped"));


                    adapter.getItems().add(new ViewModelShopConfigType().setType("是否允许售后单退相关运费"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("退运费")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.refund_freight_when_finished.contains("1"))
                            .setValue("1")
                            .setKey("refund_freight_when_finished"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("退额外配送费")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.refund_freight_when_finished.contains("2"))
                            .setValue("2")
                            .setKey("refund_freight_when_finished"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("退包装费")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.refund_freight_when_finished.contains("3"))
                            .setValue("3")
                            .setKey("refund_freight_when_finished"));

                    adapter.getItems().add("注：勾选复选框则代表允许相关退款，不勾选则禁止。");
                } else if (type.equals("address_and_pickup_time")) {
                    adapter.getItems().add(new ViewModelShopConfigType().setType("支持修改的配送方式"));
                    // Checkboxes in the first two sections carry keys. The deadline row below does
                    // not, and submitConfig uses that null key to tell them apart.
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("快递到家")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.address_and_pickup_time_setting.contains("1"))
                            .setValue("1")
                            .setKey("address_and_pickup_time_setting"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("到店自提")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.address_and_pickup_time_setting.contains("2"))
                            .setValue("2")
                            .setKey("address_and_pickup_time_setting"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("同城配送")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.address_and_pickup_time_setting.contains("3"))
                            .setValue("3")
                            .setKey("address_and_pickup_time_setting"));


                    adapter.getItems().add(new ViewModelShopConfigType().setType("支持修改的订单类型"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("普通订单")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.address_and_pickup_time_setting_type.contains("1"))
                            .setValue("1")
                            .setKey("address_and_pickup_time_setting_type"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("积分兑换订单")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.address_and_pickup_time_setting_type.contains("2"))
                            .setValue("2")
                            .setKey("address_and_pickup_time_setting_type"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("提货券订单")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.address_and_pickup_time_setting_type.contains("3"))
                            .setValue("3")
                            .setKey("address_and_pickup_time_setting_type"));


                    adapter.getItems().add(new ViewModelShopConfigType().setType("允许修改地址的期限"));

                    // The deadline input must remain the last item in the list. afterTextChanged
                    // and submitConfig both read it at size() - 1, and no note string is appended
                    // after it.
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setEtShow(true)
                            .setValue(responseModel.data.model.address_and_pickup_time_setting_time)
                            .setUnit(responseModel.data.model.address_and_pickup_time_setting_unit));

                    adapter.textWatcher = TradeConfigFragment.this;
                } else if (type.equals("trade_enable")) {
                    // The switch row sits at index 1. toggleSwitchItem always flips the item at
                    // that position.
                    adapter.getItems().add(new ViewModelShopConfigType().setType("是否启用自动打印订单"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("是否启用")
                            .setSwitch(true)
                            .setSwitchOn(responseModel.data.model.trade_enable));

                    adapter.getItems().add(new ViewModelShopConfigType().setType("打印模式"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("默认")
                            .setSingleCheck(true)
                            .setSingleCheckOn("0".equals(responseModel.data.model.trade_mode))
                            .setValue("0"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("易联云")
                            .setSingleCheck(true)
                            .setSingleCheckOn("1".equals(responseModel.data.model.trade_mode))
                            .setValue("1"));


                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("飞鹅")
                            .setSingleCheck(true)
                            .setSingleCheckOn("2".equals(responseModel.data.model.trade_mode))
                            .setValue("2"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("消息助手")
                            .setSingleCheck(true)
                            .setSingleCheckOn("3".equals(responseModel.data.model.trade_mode))
                            .setValue("3"));
                    adapter.getItems().add("注：使用消息助手，需要提前下载，并在 店铺>打印设置> 中获取密钥进行配置。");
                } else if (type.equals("trade_enable_order_type")) {
                    adapter.getItems().add(new ViewModelShopConfigType().setType("打印订单类型"));

                    // Six checkboxes with values "1"–"6". submitConfig sends one indexed entry per
                    // row, using "0" for unchecked rows.
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("同城订单配送")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.trade_enable_order_type.contains("1"))
                            .setValue("1"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("快递发货订单")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.trade_enable_order_type.contains("2"))
                            .setValue("2"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("自提订单")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.trade_enable_order_type.contains("3"))
                            .setValue("3"));

                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("自由购订单")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.trade_enable_order_type.contains("4"))
                            .setValue("4"));
                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("堂内点餐订单")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.trade_enable_order_type.contains("5"))
                            .setValue("5"));

                    adapter.getItems().add(new ViewModelTradeConfigItem()
                            .setTitle("社区店订单")
                            .setMultiCheck(true)
                            .setMultiCheckOn(responseModel.data.model.trade_enable_order_type.contains("6"))
                            .setValue("6"));

                    adapter.getItems().add("注：勾选后，代表此种类型的订单在自动打印时，参与打印，未勾选代表不参与自动打印。");
                }

                // A single full refresh after all appends, since rows are added directly to the
                // adapter's list without per-item notifications.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Gives radio behaviour across the whole list: the clicked row is turned on and every other
     * ViewModelTradeConfigItem is turned off. Each layout therefore has only one single-choice
     * group in the list at a time. On the trade_enable layout the switch row also gets its single
     * flag cleared, and submitConfig checks isSwitch first, so that does not change what is sent.
     */
    private void selectSingleItem(int position) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) instanceof ViewModelTradeConfigItem) {
                ((ViewModelTradeConfigItem) adapter.getItems().get(i)).setSingleCheckOn(i == position);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * The size check fills the map only on first use. Later dialog openings reuse the same
     * entries.
     */
    private void initUnitNames() {
        if (unitNames.size() == 0) {
            unitNames.put("0", "天");
            unitNames.put("1", "小时");
            unitNames.put("2", "分钟");
        }
    }

    /**
     * index is the position picked in the dialog. The dialog's key at that position is parsed as
     * an int and stored as the row's unit. For example, picking the third option gives key "2",
     * and the unit becomes 2 (minutes). A key that is not numeric would make parseInt throw.
     */
    private void applyUnit(int position, int index) {
        int unit = Integer.parseInt(listDialog.getKeys().get(index));

        ((ViewModelTradeConfigItem) adapter.getItems().get(position)).setUnit(unit);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the dialog once with the unit options and a listener that writes the pick into the
     * row at position. Later calls only show the existing dialog again.
     */
    private void showUnitDialog(int position) {
        initUnitNames();

        if (AppUtils.isEmptyObject(listDialog)) {
            listDialog = new BottomOptionDialog(getContext());

            listDialog.addOptions(unitNames);
            listDialog.show();

            listDialog.setListener(index -> applyUnit(position, index));
        } else {
            listDialog.show();
        }
    }

    /**
     * Flips the clicked checkbox. For default_shipping it then counts all checked checkbox rows
     * and shows or hides the default-shipping block. For example, turning on a second shipping
     * type gives count 2, so the block is appended at the end. Turning one off again leaves count
     * 1, so the block is removed.
     */
    private void toggleMultiCheckItem(int position) {
        ViewModelTradeConfigItem item = (ViewModelTradeConfigItem) adapter.getItems().get(position);
        item.setMultiCheckOn(!item.isMultiCheckOn);

        if (type.equals("default_shipping")) {
            int count = 0;

            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (adapter.getItems().get(i) instanceof ViewModelTradeConfigItem) {
                    if (((ViewModelTradeConfigItem) adapter.getItems().get(i)).isMultiCheckOn) {
                        count++;
                    }
                }
            }

            // The default shipping choice is only shown when more than one shipping type is supported
            if (count > 1) {
                // The containsAll checks stop the block from being appended twice or removed when
                // it is already gone.
                if (!adapter.getItems().containsAll(defaultShippingItems)) {
                    adapter.getItems().addAll(defaultShippingItems);
                }
            } else {
                if (adapter.getItems().containsAll(defaultShippingItems)) {
                    adapter.getItems().removeAll(defaultShippingItems);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Builds and queues the save request for the current type. The request and its field names
     * come from the row models as they stand now, not from the original reply.
     */
    private void submitConfig() {
        if (type.equals("order_crowd")) {
            // Position 1 is the input row added by buildConfigItems. Its value holds the latest
            // typed text, stored by afterTextChanged.
            ViewModelTradeConfigItem item = (ViewModelTradeConfigItem) adapter.getItems().get(1);
            Map<String, String> maps = new HashMap<>();

            maps.put("order_crowd_setting", item.value);
            // Concatenating with an empty string sends the unit as text.
            maps.put("order_crowd_setting_unit", item.unit + "");

            addRequest(SellerApi.getInstance().updateTradeConfig(maps));
        } else if (type.equals("default_shipping")) {
            int count = 0;
            // Tagged HTTP_SUBMIT so onRequestSucceed handles the reply as a save result.
            HttpRequest request = new HttpRequest(ApiUrl.API_SHOP_CONFIG, HttpType.HTTP_SUBMIT.getIndex(), RequestMethod.POST);
            request.add("group", "trade");

            // Only checked boxes are numbered, so the indexes stay contiguous. For example,
            // checking the first and third boxes sends [0]=1 and [1]=3. The radio rows are only in
            // the list when the block is shown, so default_shipping_type is sent only in that
            // case.
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (adapter.getItems().get(i) instanceof ViewModelTradeConfigItem) {
                    ViewModelTradeConfigItem item = (ViewModelTradeConfigItem) adapter.getItems().get(i);

                    if (item.isMultiCheckOn) {
                        request.add("ShopConfigModel[support_shipping_type][" + count + "]", item.value);
                        count++;
                    }

                    if (item.isSingleCheck) {
                        if (item.isSingleCheckOn) {
                            request.add("ShopConfigModel[default_shipping_type]", item.value);
                        }
                    }
                }
            }

            // With no checked shipping type, the request is dropped after the toast and nothing is
            // sent.
            if (count == 0) {
                showToastMessage("店铺支持配送方式至少选择一项");

                return;
            }

            // isSubmit is set just before queuing, on every HttpRequest this method builds.
            request.isSubmit = true;
            addRequest(request);
        } else if (type.equals("refund_freight")) {
            int count = 0;

            HttpRequest request = new HttpRequest(ApiUrl.API_SHOP_CONFIG, HttpType.HTTP_SUBMIT.getIndex(), RequestMethod.POST);
            request.add("group", "trade");

            for (int i = 0; i < adapter.getItems().size(); i++) {
                // Each section header starts a new index sequence
                if (adapter.getItems().get(i) instanceof ViewModelShopConfigType) {
                    count = 0;
                    continue;
                }

                if (adapter.getItems().get(i) instanceof ViewModelTradeConfigItem) {
                    ViewModelTradeConfigItem item = (ViewModelTradeConfigItem) adapter.getItems().get(i);

                    // Every checkbox is sent, with unchecked ones as "0", so each key always gets
                    // one entry per row. For example, if only "退运费" is checked in the first
                    // section, the request carries [0]=1, [1]=0, [2]=0 under
                    // refund_freight_when_shipping_part.
                    if (item.isMultiCheckOn) {
                        request.add("ShopConfigModel[" + item.key + "][" + count + "]", item.value);
                    } else {
                        request.add("ShopConfigModel[" + item.key + "][" + count + "]", "0");
                    }

                    count++;
                }
            }

            request.isSubmit = true;
            addRequest(request);
        } else if (type.equals("address_and_pickup_time")) {
            int count = 0;

            HttpRequest request = new HttpRequest(ApiUrl.API_SHOP_CONFIG, HttpType.HTTP_SUBMIT.getIndex(), RequestMethod.POST);
            request.add("group", "trade");

            for (int i = 0; i < adapter.getItems().size(); i++) {
                // The counter resets at each header, so both keyed sections are numbered from 0
                // independently. The third header is also skipped this way.
                if (adapter.getItems().get(i) instanceof ViewModelShopConfigType) {
                    count = 0;
                    continue;
                }

                if (adapter.getItems().get(i) instanceof ViewModelTradeConfigItem) {
                    ViewModelTradeConfigItem item = (ViewModelTradeConfigItem) adapter.getItems().get(i);

                    // The deadline row has no key and is sent separately below.
                    if (item.key == null) {
                        continue;
                    }

                    if (item.isMultiCheckOn) {
                        request.add("ShopConfigModel[" + item.key + "][" + count + "]", item.value);
                    } else {
                        request.add("ShopConfigModel[" + item.key + "][" + count + "]", "0");
                    }

                    count++;
                }
            }

            // The deadline row is the last item, so its value and unit are read from size() - 1
            // and sent as two plain fields.
            ViewModelTradeConfigItem item = (ViewModelTradeConfigItem) adapter.getItems().get(adapter.getItems().size() - 1);
            request.add("ShopConfigModel[address_and_pickup_time_setting_time]", item.value);
            request.add("ShopConfigModel[address_and_pickup_time_setting_unit]", item.unit + "");

            request.isSubmit = true;
            addRequest(request);
        } else if (type.equals("trade_enable")) {
            Map<String, String> maps = new HashMap<>();

            // The switch row supplies trade_enable as "1" or "0". The checked radio row supplies
            // trade_mode. If no radio row is on, trade_mode is left out of the map.
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (adapter.getItems().get(i) instanceof ViewModelTradeConfigItem) {
                    ViewModelTradeConfigItem item = (ViewModelTradeConfigItem) adapter.getItems().get(i);

                    if (item.isSwitch) {
                        maps.put("trade_enable", item.isSwitchOn ? "1" : "0");
                    } else if (item.isSingleCheckOn) {
                        maps.put("trade_mode", item.value);
                    }
                }
            }

            addRequest(SellerApi.getInstance().updateTradeConfig(maps));
        } else if (type.equals("trade_enable_order_type")) {
            int count = 0;

            HttpRequest request = new HttpRequest(ApiUrl.API_SHOP_CONFIG, HttpType.HTTP_SUBMIT.getIndex(), RequestMethod.POST);
            request.add("group", "trade");

            // Same encoding as the refund sections, but with one fixed key and a single counter,
            // since this layout has only one header.
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (adapter.getItems().get(i) instanceof ViewModelTradeConfigItem) {
                    ViewModelTradeConfigItem item = (ViewModelTradeConfigItem) adapter.getItems().get(i);

                    if (item.isMultiCheckOn) {
                        request.add("ShopConfigModel[trade_enable_order_type][" + count + "]", item.value);
                    } else {
                        request.add("ShopConfigModel[trade_enable_order_type][" + count + "]", "0");
                    }

                    count++;
                }
            }

            request.isSubmit = true;
            addRequest(request);
        } else {
            // Covers the remaining single-choice layouts. The first checked row's value is saved
            // under the type itself as the key. If no row is checked, no request is sent.
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (adapter.getItems().get(i) instanceof ViewModelTradeConfigItem) {
                    ViewModelTradeConfigItem item = (ViewModelTradeConfigItem) adapter.getItems().get(i);

                    if (item.isSingleCheckOn) {
                        addRequest(SellerApi.getInstance().updateShopConfig(type, item.value));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Relies on the trade_enable layout placing the switch at index 1. No other layout adds a
     * switch row.
     */
    private void toggleSwitchItem() {
        ViewModelTradeConfigItem item = (ViewModelTradeConfigItem) adapter.getItems().get(1);
        item.setSwitchOn(!item.isSwitchOn);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Copies the typed text into the matching input row, so submitConfig sends what is on screen.
     * The row is found by position: index 1 for order_crowd and the last item for
     * address_and_pickup_time. Other types register no watcher in buildConfigItems.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (type.equals("order_crowd")) {
            ((ViewModelTradeConfigItem) adapter.getItems().get(1)).setValue(s.toString());
        } else if (type.equals("address_and_pickup_time")) {
            ((ViewModelTradeConfigItem) adapter.getItems().get(adapter.getItems().size() - 1)).setValue(s.toString());
        }
    }

    /**
     * The tag tells a load reply from a save reply. HTTP_INFO replies build the list, while
     * HTTP_SUBMIT replies report the save result.
     */
    @Override
    protected void onRequestSucceed(int tag, String response) {
        if (HttpType.fromOrdinal(tag) == HttpType.HTTP_INFO) {
            buildConfigItems(response);
        } else if (HttpType.fromOrdinal(tag) == HttpType.HTTP_SUBMIT) {
            // On a failed save, the error text is shown and the fragment stays open so the user
            // can correct and retry. On success, the server message is shown and the fragment
            // closes.
            ResponseDispatcher.parse(response, ResponseCommonModel.class, new ResponseDispatcher.ResultCallback<ResponseCommonModel>() {
                @Override
                public void onError(String response) {
                    showToastMessage(response);
                }

                @Override
                public void onSuccess(ResponseCommonModel responseModel) {
                    showToastMessage(responseModel.message);

                    closeFragment();
                }
            });
        }
    }

    /**
     * Handles both the save button and row clicks forwarded by the adapter. The view type and row
     * position are read from the clicked view, and the view type picks the row action. Any other
     * view type reaches the default branch, which submits only when the clicked view is the save
     * button.
     */
    @Override
    @OnClick(R.id.button)
    public void onClick(View view) {
        ViewType viewType = AppUtils.getViewState(view);
        int position = StringUtils.getPosition(view);
        AppUtils.getTagExtra(view, Object.class);

        switch (viewType) {
            case VIEW_TYPE_POPUP:
                showUnitDialog(position);
                break;

            case VIEW_TYPE_SELECT:
                toggleMultiCheckItem(position);
                break;

            case VIEW_TYPE_CHECK:
                selectSingleItem(position);
                break;

            case VIEW_TYPE_TOGGLE:
                toggleSwitchItem();
                break;

            default:
                if (view.getId() == R.id.button) {
                    submitConfig();
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the list-with-button layout before the view is created in onCreateView.
        this.layoutId = R.layout.layout_rc_with_button;

        // type stays null without arguments. Later methods call type.equals, so this fragment
        // needs the type argument.
        if (!AppUtils.isEmptyObject(getArguments())) {
            this.type = getArguments().getString(ParamKey.KEY_TYPE.getKeyName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound views are used right after super.onCreateView returns, so they must already be
        // bound by then.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        adapter = new TradeConfigAdapter();
        rl_rc_bg.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorTen));
        mConfirmButton.setText(R.string.buttonSave);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        // Passing the fragment as click listener routes row clicks into onClick, together with the
        // save button bound through @OnClick.
        adapter.setClickListener(this);

        // self_pickup_rule loads its value through getSettingDetail, and every other type through
        // getTradeConfig. Both replies are parsed as TradeConfigModel in buildConfigItems.
        if (type.equals("self_pickup_rule")) {
            addRequest(SellerApi.getInstance().getSettingDetail());
        } else {
            addRequest(SellerApi.getInstance().getTradeConfig());
        }

        return view;
    }
}
