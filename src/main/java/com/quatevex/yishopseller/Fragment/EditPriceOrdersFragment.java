/*
 * Lets a seller change an order's goods prices and fees, then send the change. onCreateView reads
 * the order id from the host activity's intent and requests the order detail. When the detail
 * arrives, onRequestSucceed keeps the non-gift goods, adds them and the order info row to the
 * adapter, and sets the three fee inputs and their free flags. Row clicks and text edits then
 * change goodsList, orderInfo and the fee strings in place, and the confirm button turns that
 * shared state into one edit request. A successful edit sets RESULT_OK, posts list and detail
 * refresh events and closes the fragment.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.OrderEditPriceAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;

import app.adapter.EditTextWatcher;
import app.resource.common.util.JsonHelper;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * class 修改订单价格
 */
public class EditPriceOrdersFragment extends BaseFragment implements EditTextWatcher.TextChangeListener {
    /**
     * Set by EditPriceOrdersFragment_ViewBinding when the view is bound, and cleared to null by
     * its unbind.
     */
    @BindView(R.id.commonRecyclerView)
    CommonRecyclerView mEditPriceOrdersGoodsRecyclerView;
    @BindView(R.id.button)
    Button mButton;
    /**
     * 订单详情
     */
    public ModelOrderDetail orderDetail;
    /**
     * The same object is added to the adapter as the last row, so flag and input changes made here
     * are already in the adapter's data when notifyItemChanged redraws that row.
     */
    public OrderInfoModel orderInfo;
    /**
     * Holds only the lines whose is_gift is "0", in server order. With three such goods, adapter
     * positions 0 to 2 are goodsList indices 0 to 2, and position 3 is the orderInfo row.
     */
    public List<GoodsInfoModel> goodsList;
    /**
     * adapter
     */
    private OrderEditPriceAdapter adapter;
    /**
     * Fee values sent on confirm. They start at "0.00" and keep it when the loaded fee is zero and
     * nothing is typed. onRequestSucceed replaces them with any loaded fee above zero.
     */
    private String shippingFeeInput = "0.00";
    private String otherShippingFeeInput = "0.00";
    private String packingFeeInput = "0.00";
    /**
     * Read from the intent in onCreateView and passed unchanged to both the detail request and the
     * edit request; if the extra is absent it stays null.
     */
    private String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so it is already in place when onCreateView runs later in the lifecycle
        // and calls super.onCreateView.
        layoutId = R.layout.layout_rc_with_button;

        adapter = new OrderEditPriceAdapter();
        // Rows in the adapter report clicks to onClick and text edits to onTextChanged, so both
        // handlers receive row views as well as the confirm button.
        adapter.clickListener = this;
        adapter.watcherListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bound views are used right after this call, so binding must be complete when super
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mButton.setText(R.string.configEdit);

        //初始化列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        mEditPriceOrdersGoodsRecyclerView.setLayoutManager(layoutManager);
        mEditPriceOrdersGoodsRecyclerView.setAdapter(adapter);

        //获取订单id
        orderId = getActivity().getIntent().getStringExtra(ParamKey.KEY_ORDER_ID.getKeyName());

        // The detail arrives in onRequestSucceed as HTTP_ORDER_DETAIL. Until then goodsList and
        // orderInfo are null.
        addRequest(OrderRequestFactory.getInstance().fetchOrderDetailSetJ(orderId));

        return view;
    }

    @Override
    @OnClick(R.id.button)
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            // 改价时传给后台的数据

            String editPriceData = "";
            // Builds one record_id to edit_price entry per non-gift line, signed by the line's
            // +/- marker (type "-" lowers the price). A repeated record_id keeps the last
            // edit_price. Gift lines were left out of goodsList, so they are never sent.
            if (goodsList == null) {
                // Confirm before the detail has loaded does nothing, because goodsList is still
                // null.
                return;
            }
            // Example: record_id "101" with type "-" and edit_price "5.00", plus "102" with type
            // "+" and edit_price "3", give 101 to "-5.00" and 102 to "3". HashMap fixes no key
            // order in the JSON.
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < goodsList.size(); i++) {
                GoodsInfoModel goodsInfo = goodsList.get(i);
                map.put(goodsInfo.record_id, ("-".equals(goodsInfo.type) ? "-" : "") + goodsInfo.edit_price);
            }
            // If serialisation throws, editPriceData stays the empty string and the request is
            // still sent with it. The three fee strings go as they stand: the "0.00" default, the
            // loaded value, or the last trimmed text typed.
            try {
                editPriceData = JsonHelper.toJson(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //接口数据
            addRequest(OrderRequestFactory.getInstance().editOrderFees(orderId, editPriceData, shippingFeeInput, otherShippingFeeInput, packingFeeInput));
        } else {
            // Row clicks. The other-shipping and packing ViewTypes also reach onTextChanged. Here
            // they mean the free toggle was tapped; there they mean an amount was typed.
            ViewType type = AppUtils.getViewState(v);
            int position = StringUtils.getPosition(v);
            switch (type) {
                case VIEW_TYPE_EDIT_PRICE:
                    GoodsInfoModel goodsInfo = goodsList.get(position);
                    // Flips the sign marker: "-" becomes "+", and any other value becomes "-". The
                    // sign is applied only when the map is built on confirm.
                    if (goodsInfo.type.equals("-")) {
                        goodsInfo.type = "+";
                    } else {
                        goodsInfo.type = "-";
                    }
                    //刷新当前行
                    adapter.notifyItemChanged(position);
                    break;
                case VIEW_TYPE_SHIPPING_TYPE:
                    // Turning free on resets the shipping fee to be sent to "0.00". Turning it off
                    // leaves "0.00" in place until a new amount is typed.
                    if (!orderInfo.is_shipping_fee_free) {
                        orderInfo.is_shipping_fee_free = true;
                        shippingFeeInput = "0.00";
                    } else {
                        orderInfo.is_shipping_fee_free = false;
                    }
                    //刷新当前行
                    adapter.notifyItemChanged(position);
                    break;
                case VIEW_TYPE_OTHER_SHIPPING_FEE:
                    // Same toggle for the other-shipping fee: switching to free overwrites any
                    // typed amount with "0.00".
                    if (!orderInfo.is_other_shipping_fee_free) {
                        orderInfo.is_other_shipping_fee_free = true;
                        otherShippingFeeInput = "0.00";
                    } else {
                        orderInfo.is_other_shipping_fee_free = false;
                    }
                    //刷新当前行
                    adapter.notifyItemChanged(position);
                    break;
                case VIEW_TYPE_PACKING_FEE:
                    // Same toggle for the packing fee: switching to free overwrites any typed
                    // amount with "0.00".
                    if (!orderInfo.is_packing_fee_free) {
                        orderInfo.is_packing_fee_free = true;
                        packingFeeInput = "0.00";
                    } else {
                        orderInfo.is_packing_fee_free = false;
                    }
                    //刷新当前行
                    adapter.notifyItemChanged(position);
                    break;
                default:
                    // Any other ViewType goes to BaseFragment's own click handling.
                    super.onClick(v);
                    break;
            }
        }
    }

    /**
     * EditText文本内容改变回调
     */
    @Override
    public void onTextChanged(EditText editText, String text) {
        // Position and type are read from the edited EditText, so one listener serves every goods
        // price box and all three fee boxes.
        int position = StringUtils.getPosition(editText);
        ViewType type = AppUtils.getViewState(editText);
        switch (type) {
            case VIEW_TYPE_EDIT_PRICE:
                // A cleared price box stores "0.00", so confirm never sends an empty price for
                // that line. With a "-" marker it is sent as "-0.00".
                if (!StringUtils.isEmpty(editText.getText().toString())) {
                    goodsList.get(position).edit_price = editText.getText().toString().trim();
                } else {
                    goodsList.get(position).edit_price = "0.00";
                }
                break;
            case VIEW_TYPE_EDIT_SHIPPING:
                // Fee text is stored trimmed but has no "0.00" fallback, so a cleared box is sent
                // as an empty string. The copy on orderInfo keeps the row's input matching the
                // value to be sent.
                shippingFeeInput = editText.getText().toString().trim();
                orderInfo.shipping_fee_input = shippingFeeInput;

                break;
            case VIEW_TYPE_OTHER_SHIPPING_FEE:
                otherShippingFeeInput = editText.getText().toString().trim();
                orderInfo.other_shipping_fee_input = otherShippingFeeInput;
                break;
            case VIEW_TYPE_PACKING_FEE:
                packingFeeInput = editText.getText().toString().trim();
                orderInfo.packing_fee_input = packingFeeInput;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int rid, String data) {
        // rid is turned back into an HttpType by ordinal. Any request type not handled here goes
        // to BaseFragment.
        switch (HttpType.fromOrdinal(rid)){
            case HTTP_ORDER_DETAIL: {
                ResponseDispatcher.parse(data, ModelOrderDetail.class, new ResponseDispatcher.ResultCallback<ModelOrderDetail>() {
                    @Override
                    public void onSuccess(ModelOrderDetail model) {
                        orderDetail = model;
                        // orderInfo is set first so later clicks and edits have a target;
                        // orderDetail keeps the whole response.
                        orderInfo = orderDetail.data.order_info;

                        goodsList = new ArrayList<>();
                        for (GoodsInfoModel goodsInfo : orderDetail.data.order_info.goods_list) {
                            // Only lines whose is_gift is exactly "0" are kept. A "1", or any
                            // other value, drops the line from the list and from the map sent on
                            // confirm.
                            if (goodsInfo.is_gift.equals("0")) {
                                goodsList.add(goodsInfo);
                            }
                        }
                        // Goods rows come first and the orderInfo row last. The position lookups
                        // in onClick and onTextChanged depend on this order.
                        adapter.items.addAll(goodsList);
                        adapter.items.add(orderInfo);
                        // Float.parseFloat throws on a null or non-numeric fee. Example: "12.50"
                        // parses to 12.5, so the row starts non-free and confirm sends "12.50"
                        // unless edited. "0.00" marks the row free and keeps the "0.00" default.
                        if (Float.parseFloat(orderInfo.shipping_fee) > 0) {
                            orderInfo.is_shipping_fee_free = false;
                            // Only the shipping fee is also copied into orderInfo's input field.
                            // The packing and other-shipping branches set only the fragment's fee
                            // strings.
                            orderInfo.shipping_fee_input = orderInfo.shipping_fee;
                            shippingFeeInput = orderInfo.shipping_fee_input;
                        } else {
                            orderInfo.is_shipping_fee_free = true;
                        }
                        if (Float.parseFloat(orderInfo.packing_fee) > 0) {
                            orderInfo.is_packing_fee_free = false;
                            packingFeeInput = orderInfo.packing_fee;
                        } else {
                            orderInfo.is_packing_fee_free = true;
                        }
                        if (Float.parseFloat(orderInfo.other_shipping_fee) > 0) {
                            orderInfo.is_other_shipping_fee_free = false;
                            otherShippingFeeInput = orderInfo.other_shipping_fee;
                        } else {
                            orderInfo.is_other_shipping_fee_free = true;
                        }
                        //刷新列表
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            }
            case HTTP_EDIT_ORDER: {
                ResponseDispatcher.parse(data, ResponseCommonModel.class, new ResponseDispatcher.ResultCallback<ResponseCommonModel>() {
                    @Override
                    public void onForbidden(ResponseCommonModel model) {
                        showToast(R.string.nullPowerHint);
                        closeFragment();
                    }

                    @Override
                    public void onSuccess(ResponseCommonModel model) {
                        showToastMessage(model.message);
                        // RESULT_OK is set before closing so the caller can see the edit
                        // succeeded. The two posted events ask the order list and the order detail
                        // to refresh.
                        setResult(Activity.RESULT_OK);

                        EventPoster.postRefreshOrderList();
                        EventPoster.postRefreshOrderDetail();
                        closeFragment();
                    }
                });
                break;
            }
            default:
                super.onRequestSucceed(rid, data);
                break;
        }
    }
}
