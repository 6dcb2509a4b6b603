/*
 * Lets the seller ship part of an order. It loads the order's goods with their remaining
 * quantities and shows them through OrderPartDeliveryAdapter, while goodsInfoList holds the count
 * to send for each line. When the server allows editing counts, each row's text field writes into
 * goodsInfoList through onTextChanged; otherwise rows are checked or unchecked through
 * toggleChoice. The confirm button validates these values and posts one edit request with a
 * delivery_goods entry per line. On success it opens delivery management for the new delivery id
 * and posts refresh events for the order list and the order detail.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.OrderPartDeliveryAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderPartDeliveryModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.button.OrderNavigator;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import app.adapter.EditTextWatcher;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单部分发货
 */

public class OrderPartDeliveryFragment extends BaseFragment implements EditTextWatcher.TextChangeListener {

    @BindView(R.id.fragment_order_part_delivery_goodsRecyclerView)
    CommonRecyclerView mOrderGoodsRecyclerView;//订单商品列表

    /**
     * Created in onCreate, with its click and text callbacks both pointing back at this fragment.
     */
    private OrderPartDeliveryAdapter goodsAdapter;//商品适配器

    private String orderId;//订单id
    /**
     * Null until the detail reply arrives. onTextChanged indexes into it by row position, so its
     * rows must line up with the adapter's list.
     */
    public List<GoodsInfoModel> goodsInfoList;//商品列表和暂存商品等修改信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_order_part_delivery;
        goodsAdapter = new OrderPartDeliveryAdapter();
        goodsAdapter.clickListener = this;
        goodsAdapter.textWatcherCallback = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mOrderGoodsRecyclerView.setLayoutManager(manager);
        mOrderGoodsRecyclerView.setAdapter(goodsAdapter);
        // Reused by onClick as the id of the edit request.
        orderId = getActivity().getIntent().getStringExtra(ParamKey.KEY_ORDER_ID.getKeyName());
        // The reply comes back in onRequestSucceed as HTTP_ORDER_DETAIL.
        addRequest(OrderRequestFactory.getInstance().getOrderDetailDelivery(orderId));
        return v;
    }

    /**
     * 设置商品选择状态
     *
     * @param index 位置
     */
    private void toggleChoice(int index) {
        // The index comes from the clicked view and must point into goodsAdapter.deliveryList.
        GoodsInfoModel infoModel = (GoodsInfoModel) goodsAdapter.deliveryList.get(index);
        // onClick reads isChoice from goodsInfoList, so a toggle made here reaches the request
        // only while both lists hold the same model objects.
        infoModel.isChoice = !infoModel.isChoice;
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick(R.id.tv_confirm_button)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm_button) {//确认发货按钮
            HttpRequest request2 = new HttpRequest(ApiUrl.ORDER_EDIT_URL, HttpType.HTTP_EDIT_ORDER.getIndex(), RequestMethod.POST);
            //默认全部发货
            boolean allFinished = true;
            boolean isEmpty = true;
            boolean isChoice = false;
            boolean isSelected = false;
            int index = 0;
            // Before the detail reply arrives, the button does nothing.
            if (goodsInfoList == null) {
                return;
            }
            for (GoodsInfoModel goodsInfo : goodsInfoList) {
                // Remaining quantity. For example, send_number_max 5 and delivery_not_send_number
                // 2 give 3. send_number_max must parse as an int.
                int sendNum = Integer.parseInt(goodsInfo.send_number_max) - goodsInfo.delivery_not_send_number;
                if (sendNum > 0) {
                    allFinished = false;
                }
                // goodsInfoList.get(index) is the same entry as goodsInfo, since index counts the
                // loop passes.
                if (sendNum > 0 && goodsInfoList.get(index).input_send_number > 0) {
                    isEmpty = false;
                }
                // In non-editable mode only checked lines with a remaining quantity are sent.
                // isSelected records that a choosable line existed, and isChoice that one was
                // checked.
                if (!goodsAdapter.editable) {//编辑数量不可用
                    if (Integer.parseInt(goodsInfo.send_number_max) > goodsInfo.delivery_not_send_number) {//待发货数量大于0
                        if (goodsInfo.isChoice) {//商品勾选状态
                            // Key example: record_id 7 with a count of 3 sends
                            // delivery_goods[7]=3.
                            request2.add("delivery_goods[" + goodsInfo.record_id + "]", goodsInfo.input_send_number);
                            isSelected = true;
                            isChoice = true;
                        } else {
                            isSelected = true;
                        }
                    }
                } else {
                    // In editable mode every line with a remaining quantity is sent with its typed
                    // count, which may be 0.
                    if (sendNum > 0) {
                        request2.add("delivery_goods[" + goodsInfo.record_id + "]", goodsInfo.input_send_number);
                    }
                }
                index++;
            }
            // Checks run in this order: nothing left to send on any line; then no positive count
            // on any line that still has stock; then lines available but none checked. The request
            // is sent only when all three pass.
            if (allFinished) {
                showToastMessage("请前往发货单管理发货");
            } else if (isEmpty) {
                showToastMessage("发货数量必须是大于0");
            } else if (isSelected && !isChoice) {
                showToastMessage("请选择商品");
            } else {
                request2.add("id", orderId);
                request2.add("type", "delivery");
                // Loading is stopped in the HTTP_EDIT_ORDER callbacks.
                request2.showLoading = true;
                addRequest(request2);
            }
        } else {
            // Row clicks come from the adapter through clickListener. VIEW_TYPE_CHECK flips the
            // checked state of the row at the position the view carries.
            ViewType viewType = AppUtils.getViewState(v);
            int position = StringUtils.getPosition(v);
            switch (viewType) {
                case VIEW_TYPE_CHECK:
                    toggleChoice(position);
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    @Override
    protected void onRequestSucceed(int requestCode, String data) {
        HttpType type = HttpType.fromOrdinal(requestCode);
        switch (type) {
            case HTTP_ORDER_DETAIL://商家发货
                ResponseDispatcher.parse(data, OrderPartDeliveryModel.class, new ResponseDispatcher.ResultCallback<OrderPartDeliveryModel>() {
                    @Override
                    public void onSuccess(OrderPartDeliveryModel object) {
                        // Cleared first so that a repeated detail reply replaces the rows rather
                        // than appending to them.
                        goodsAdapter.deliveryList.clear();
                        goodsAdapter.deliveryList.addAll(object.data.goods_list);
                        goodsAdapter.notifyDataSetChanged();
                        // Decides which branch onClick takes for every line.
                        goodsAdapter.editable = object.data.delivery_edit_goods_number_enable;
                        // A fresh list on each reply, filled from the same goods_list the adapter
                        // received.
                        goodsInfoList = new ArrayList<>();
                        goodsInfoList.addAll(object.data.goods_list);
                        // 本次发货数量 starts as what is left to send; edits then stay in the model
                        for (GoodsInfoModel goodsInfo : goodsInfoList) {
                            goodsInfo.input_send_number = Integer.parseInt(goodsInfo.send_number_max) - goodsInfo.delivery_not_send_number;
                        }
                    }
                });
                break;
            case HTTP_EDIT_ORDER:
                ResponseDispatcher.parse(data, OrderPartDeliveryModel.class, new ResponseDispatcher.ResultCallback<OrderPartDeliveryModel>() {
                    @Override
                    public void onSuccess(OrderPartDeliveryModel object) {
                        showToastMessage(object.message);
                        // Opens delivery management for the id the server returned, then asks the
                        // order list and order detail screens to refresh.
                        OrderNavigator.openDelivery(CourierDeliveryFragment.class, getActivity(), object.data.delivery_id);//跳转发货单管理
                        EventPoster.postRefreshOrderList();
                        EventPoster.postRefreshOrderDetail();
                        stopLoading();
                    }

                    @Override
                    public void onForbidden(OrderPartDeliveryModel object) {
                        // When the server refuses for lack of permission, a fixed hint is shown
                        // instead of the server message.
                        showToast(R.string.nullPowerHint);
                        stopLoading();
                    }
                });
                break;
            default:
                super.onRequestSucceed(requestCode, data);
                break;
        }
    }

    @Override
    public void onTextChanged(EditText editText, String string) {
        // The row position carried by the field indexes goodsInfoList, so this relies on the
        // detail reply having filled that list.
        int position = StringUtils.getPosition(editText);
        if (AppUtils.getViewState(editText) == ViewType.VIEW_TYPE_EDIT) {
            // An emptied field counts as 0, which onClick then treats as nothing to send for that
            // line.
            if (!StringUtils.isEmpty(editText.getText().toString())) {
                goodsInfoList.get(position).input_send_number = Integer.parseInt(editText.getText().toString().trim());
            } else {
                goodsInfoList.get(position).input_send_number = 0;
            }
        }
    }
}
