/*
 * Shows a full-screen popup that lists order search filters in a recycler view and broadcasts the
 * values the user picks. setOrderList stores the order-list response once, and buildFilters then
 * fills the adapter's item list with keyword, time, text and spinner rows, choosing the set by the
 * static OrderNavigator.orderType. Many spinner rows appear only when the matching list in the
 * response is non-empty. Pressing search turns the adapter's filter data into JSON and posts it on
 * EventBus as an EVENT_REFRESH_ORDER_LIST message. resetFilters clears the stored response and
 * rows so that the next setOrderList builds them again.
 */
package com.quatevex.yishopseller.Dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.OrderFilterAdapter;
import com.quatevex.yishopseller.ResponseModel.Order.OrderList.DataModelOrderList;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.Order.DeliveryFilterKeyWordModel;
import com.quatevex.yishopseller.ViewModel.Order.OrderFilterEditText;
import com.quatevex.yishopseller.ViewModel.Order.OrderFilterKeyWordModel;
import com.quatevex.yishopseller.ViewModel.Order.OrderFilterSpinnerModel;
import com.quatevex.yishopseller.ViewModel.Order.OrderFilterTimeModel;
import com.quatevex.yishopseller.button.OrderNavigator;
import com.quatevex.yishopseller.constant.EventType;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class OrderFilterPopupWindow extends PopupWindow {

    private Context context;
    private CommonRecyclerView recyclerView;
    private TextView dismissView;
    private Button searchButton;

    /**
     * Created in the constructor and shared by every add* helper; the rows it holds are the filter
     * form, and its filter data is what submitSearch sends.
     */
    private final OrderFilterAdapter adapter;
    /**
     * The response the filters were built from; null means no rows have been built yet, and
     * setOrderList accepts a new value only in that state.
     */
    private DataModelOrderList orderList;

    public OrderFilterPopupWindow(Context context) {
        super(context);
        this.context = context;
        // The adapter must exist before initPopupView, because bindViews attaches it to the
        // recycler view; reversing these two lines would attach null.
        this.adapter = new OrderFilterAdapter(context);
        initPopupView(R.layout.layout_order_list_filter);
    }

    /**
     * Adds an order-time range row whose start is preset to the given value and whose end is
     * empty.
     */
    private void addOrderTimeFilter(String addTimeBegin) {
        adapter.getItems().add(new OrderFilterTimeModel("下单时间", addTimeBegin, ""));
    }

    /**
     * Appends rows without clearing earlier ones, so it relies on setOrderList calling it once per
     * response. Every branch except orderType 5 reads orderList, so the field must be set first.
     * An orderType that matches no branch adds no rows but still notifies the adapter.
     */
    private void buildFilters() {
        // Type 0 gets the widest set of rows: keyword, three time ranges, shipping, pickup point,
        // stores, order type, pay type and after-sales.
        if (OrderNavigator.orderType == 0) {
            addOrderKeyWordFilter();
            addOrderTimeFilter(orderList.add_time_begin);
            addPayTimeFilter();
            addTimeFilter("自提时间", "", "");
            addShippingFilter();
            // The pickup-point row is added only when the list passes StringUtils.isEmpty and has
            // at least one entry; the order-type check below works the same way.
            if (!StringUtils.isEmpty(orderList.pickup_list) && orderList.pickup_list.size() > 0) {
                addSpinnerFilter("自提点", orderList.pickup_list);
            }
            addStoreFilter("归属门店");
            addStoreListFilter();
            if (!StringUtils.isEmpty(orderList.order_type_list) && orderList.order_type_list.size() > 0) {
                addSpinnerFilter("订单类型", orderList.order_type_list);
            }
            addPayTypeFilter();
            // The spinner maps each request key to its label; the empty key is paired with "全部"
            // (all), so picking it sets no after-sales restriction.
            HashMap<String, String> serviceTypeList = new HashMap<>();
            serviceTypeList.put("", "全部");
            serviceTypeList.put("refunding", "退款中");
            serviceTypeList.put("replacement", "换货中");
            serviceTypeList.put("repairing", "维修中");
            addSpinnerFilter("售后服务", serviceTypeList);
        } else if (OrderNavigator.orderType == 4) {
            // Type 4 uses the delivery keyword model, whose choices include a delivery-note number
            // in place of the product and ID keys.
            HashMap<String, String> keyWordMap = new HashMap<>();
            keyWordMap.put("0", "订单编号");
            keyWordMap.put("1", "买家账号/买家姓名");
            keyWordMap.put("2", "发货单编号");
            adapter.getItems().add(new DeliveryFilterKeyWordModel(keyWordMap));
            addOrderTimeFilter(orderList.add_time_begin);
            addTimeFilter("发货时间", "", "");
            addEditTextFilter("运单编号", "");
            addStoreFilter("发货门店");
            addShippingFilter();
        } else if (OrderNavigator.orderType == 2) {
            addOrderKeyWordFilter();
            addOrderTimeFilter(orderList.add_time_begin);
            addPayTimeFilter();
        } else if (OrderNavigator.orderType == 3) {
            addOrderKeyWordFilter();
            addOrderTimeFilter(orderList.add_time_begin);
            addPayTimeFilter();
            addStoreFilter("归属门店");
            addStoreListFilter();
            addPayTypeFilter();
            // Type 3 offers only the refunding after-sales state, plus a goods-type spinner keyed
            // "0" to "2".
            HashMap<String, String> serviceTypeList = new HashMap<>();
            serviceTypeList.put("", "全部");
            serviceTypeList.put("refunding", "退款中");
            addSpinnerFilter("售后服务", serviceTypeList);

            HashMap<String, String> virtualGoodsFilterList = new HashMap<>();
            virtualGoodsFilterList.put("0", "全部");
            virtualGoodsFilterList.put("1", "虚拟商品");
            virtualGoodsFilterList.put("2", "服务商品");
            addSpinnerFilter("商品类型", virtualGoodsFilterList);
        } else if (OrderNavigator.orderType == 1) {
            addOrderKeyWordFilter();
            addOrderTimeFilter(orderList.add_time_begin);
            addPayTimeFilter();
            addPayTypeFilter();
        } else if (OrderNavigator.orderType == 7) {
            addOrderKeyWordFilter();
            addOrderTimeFilter(orderList.add_time_begin);
            addPayTimeFilter();
            addEditTextFilter("下单码号码", "");
            addPayTypeFilter();
        } else if (OrderNavigator.orderType == 6) {
            HashMap<String, String> keyWordMap = new HashMap<>();
            keyWordMap.put("0", "提货单号");
            keyWordMap.put("1", "商品名称");
            keyWordMap.put("2", "买家账号");
            keyWordMap.put("3", "会员手机号");
            keyWordMap.put("4", "提货券卡号");
            addKeyWordFilter(keyWordMap);
            // Type 6 has no order-time row; the response's add_time_begin presets the start of the
            // pickup-time range instead.
            addTimeFilter("提货时间", orderList.add_time_begin, "");
            addPayTimeFilter();
        } else if (OrderNavigator.orderType == 5) {
            HashMap<String, String> keyWordMap = new HashMap<>();
            keyWordMap.put("0", "兑换单号");
            keyWordMap.put("1", "商品名称");
            keyWordMap.put("2", "买家账号");
            keyWordMap.put("3", "收货人");
            addKeyWordFilter(keyWordMap);
            // Type 5 passes an empty start, so it is the only branch that never reads orderList.
            addOrderTimeFilter("");
        }
        // One notify after all rows are appended refreshes the list in a single pass.
        adapter.notifyDataSetChanged();
    }

    private void addEditTextFilter(String labelName, String value) {
        adapter.getItems().add(new OrderFilterEditText(labelName, value));
    }

    private void addOrderKeyWordFilter() {
        HashMap<String, String> keyWordMap = new HashMap<String, String>();
        keyWordMap.put("0", "订单编号");
        keyWordMap.put("1", "商品名称");
        keyWordMap.put("2", "买家账号");
        keyWordMap.put("3", "会员手机号");
        keyWordMap.put("4", "订单ID");
        keyWordMap.put("5", "商品ID");
        adapter.getItems().add(new OrderFilterKeyWordModel(keyWordMap));
    }

    private void addKeyWordFilter(HashMap<String, String> keyWordList) {
        adapter.getItems().add(new OrderFilterKeyWordModel(keyWordList));
    }

    /**
     * The store list is shared between labels, so the same data appears as "归属门店" or "发货门店"
     * depending on the order type.
     */
    private void addStoreFilter(String labelName) {
        if (!StringUtils.isEmpty(orderList.multi_store_list) && orderList.multi_store_list.size() > 0) {
            addSpinnerFilter(labelName, orderList.multi_store_list);
        }
    }

    private void addPayTimeFilter() {
        adapter.getItems().add(new OrderFilterTimeModel("付款时间", "", ""));
    }


    private void addPayTypeFilter() {
        if (!StringUtils.isEmpty(orderList.pay_type_list) && orderList.pay_type_list.size() > 0) {
            addSpinnerFilter("付款方式", orderList.pay_type_list);
        }
    }

    /**
     * Adds at most one "配送方式" row: the pickup list wins when it has entries, and
     * shipping_type_list is used only as a fallback.
     */
    private void addShippingFilter() {
        if (!StringUtils.isEmpty(orderList.pickup) && orderList.pickup.size() > 0) {
            addSpinnerFilter("配送方式", orderList.pickup);
        } else if (!StringUtils.isEmpty(orderList.shipping_type_list) && orderList.shipping_type_list.size() > 0) {
            addSpinnerFilter("配送方式", orderList.shipping_type_list);
        }
    }

    /**
     * Builds a spinner from a key-to-label map, where the key is what the filter data stores.
     */
    private void addSpinnerFilter(String labelName, HashMap<String, String> valueList) {
        adapter.getItems().add(new OrderFilterSpinnerModel(labelName, valueList));
    }

    /**
     * Builds a spinner from a plain list of strings, as the response lists supply.
     */
    private void addSpinnerFilter(String labelName, List<String> stringValueList) {
        adapter.getItems().add(new OrderFilterSpinnerModel(labelName, stringValueList));
    }

    private void addStoreListFilter() {
        if (!StringUtils.isEmpty(orderList.store_list) && orderList.store_list.size() > 0) {
            addSpinnerFilter("网点", orderList.store_list);
        }
    }

    private void addTimeFilter(String labelName, String timeBegin, String timeEnd) {
        adapter.getItems().add(new OrderFilterTimeModel(labelName, timeBegin, timeEnd));
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    private void onSearchClick(View view) {
        submitSearch();
    }

    /**
     * Serialises whatever the adapter's filter data holds at the moment of the click; listeners
     * for the refresh event receive it as a JSON string.
     */
    private void submitSearch() {
        // 触发搜索
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_ORDER_LIST.getIndex(), JSON.toJSONString(adapter.getFilterData())));
        dismiss();
    }

    /**
     * Has to be called before setOrderList can rebuild, because setOrderList ignores new data
     * while orderList is non-null.
     */
    public void resetFilters() {
        orderList = null;
        adapter.getItems().clear();
        adapter.getFilterData().clearData();
    }

    public DataModelOrderList getOrderList() {
        return orderList;
    }

    protected void initPopupView(int layoutId) {
        // Inflated with a null parent, so the layout's root parameters are replaced by the width
        // and height set below.
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null transparent background is set so that, with outside touches enabled, a tap
        // outside the content can dismiss the window.
        setBackgroundDrawable(new ColorDrawable(0));

        bindViews(contentView);
    }

    protected void bindViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.rc_filter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        dismissView = rootView.findViewById(R.id.tv_dismiss);
        dismissView.setOnClickListener(this::onDismissClick);

        searchButton = rootView.findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this::onSearchClick);
    }

    /**
     * On API 24 and above, the height is cut to the space between the anchor's bottom and the
     * bottom of the visible display frame. For example, a frame bottom of 1920 and an anchor
     * bottom of 300 give a height of 1620. The context must be an Activity for the cast, and
     * nothing is shown once that activity is finishing.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getWindowVisibleDisplayFrame(rect);
            Rect rect2 = new Rect();
            anchor.getGlobalVisibleRect(rect2);
            int h = rect.bottom - rect2.bottom;
            setHeight(h);
        }
        if (!((Activity) context).isFinishing()) {
            super.showAsDropDown(anchor);
        }
    }

    /**
     * Accepts data only while none is stored; a second call is a no-op until resetFilters clears
     * the field.
     */
    public void setOrderList(DataModelOrderList orderList) {
        if (AppUtils.isNull(this.orderList)) {
            this.orderList = orderList;
            buildFilters();
        }
    }
}
