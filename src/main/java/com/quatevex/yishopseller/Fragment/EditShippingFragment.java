/*
 * Lets a seller change how an order or a delivery note is shipped: by a third-party carrier with a
 * company and waybill number, or by self-delivery. onCreateView picks the order flow when the
 * intent has a non-empty order id, otherwise the delivery flow, and requests the matching info.
 * onRequestSucceed parses that info, sets the first delivery type and shippingCode, and builds the
 * company picker dialog. Clicks switch the type, open the picker or open the scanner, whose result
 * fills the waybill box. The confirm button checks the input and sends it to the endpoint for the
 * same flow, and a successful reply shows the server message and closes the fragment.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.Activity.ScanCodeEditWayBillActivity;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Dialog.ShippingSelectDialog;
import com.quatevex.yishopseller.ResponseModel.ChoiceLogistics.EditShippingDeliverModel;
import com.quatevex.yishopseller.ResponseModel.ChoiceLogistics.EditShippingModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * class 修改物流
 */
public class EditShippingFragment extends BaseFragment {

    @BindView(R.id.tv_confirm_button)
    TextView tv_confirm_button;//确认修改的按钮

    @BindView(R.id.tv_third_party_shipping_type)
    TextView tv_third_party_shipping_type;//物流公司类型,第三方

    @BindView(R.id.tv_self_delivery_type)
    TextView tv_self_delivery_type;//物流公司类型,自身配送

    /**
     * Company picker row; it is visible only for third-party delivery, and tapping it opens
     * shippingDialog.
     */
    @BindView(R.id.ll_shipping_name)
    View ll_shipping_name;

    @BindView(R.id.tv_shipping_name)
    TextView tv_shipping_name;

    @BindView(R.id.ll_delivery_sn)
    View ll_delivery_sn;//配送单号

    @BindView(R.id.et_delivery_sn)
    CommonEditText et_delivery_sn;

    /**
     * 扫一扫
     */
    @BindView(R.id.img_scan_bar)
    View img_scan_bar;
    /**
     * Set only in the order flow. Its shipping_list is a map from company code to company name.
     */
    public EditShippingModel shippingModel;

    /**
     * Set only in the delivery flow. Its shipping_list is a list of items, not a map.
     */
    public EditShippingDeliverModel deliverModel;//配送单修改物流

    private String orderId;//订单ID

    private String deliveryId;//配送ID,两个一个是判断是订单修改物流状态,一个是配送单修改物流状态
    private String deliveryType;//配送方式  1第三方配送  0自己配送

    /**
     * Code of the chosen company. Empty or "0" counts as none chosen and blocks a third-party
     * confirm. Only the loaded info and the dialog's confirm button set it.
     */
    private String shippingCode;//物流公司的code

    /**
     * Null until a reply brings a non-empty company list. Each later HTTP_INFO reply with
     * companies builds a new one.
     */
    private ShippingSelectDialog shippingDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_edit_shipping;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        //判断是订单还是配送单
        Intent intent = getActivity().getIntent();
        // Both extras are read and either may be absent. Only whether orderId is empty decides the
        // flow.
        orderId = intent.getStringExtra(ParamKey.KEY_ORDER_ID.getKeyName());
        deliveryId = intent.getStringExtra(ParamKey.KEY_DELIVERY_ID.getKeyName());

        // A non-empty orderId selects the order flow; otherwise deliveryId is used. The same test
        // picks the parser in onRequestSucceed and the confirm request, so all three must agree.
        if (!StringUtils.isEmpty(orderId)) {
            //订单管理进入
            addRequest(OrderRequestFactory.getInstance().getOrderInfo(orderId));
        } else {
            //配送单进入
            addRequest(OrderRequestFactory.getInstance().getDeliveryInfo(deliveryId));
        }

        return view;
    }

    /**
     * 改变配送方式的状态
     */
    private void setDeliveryType(boolean isThirdParty) {
        // "1" is third party and shows the company and waybill rows. "0" is self-delivery and
        // hides them. Confirm checks and sends this string.
        if (isThirdParty) {
            deliveryType = "1";
            tv_third_party_shipping_type.setSelected(true);
            tv_self_delivery_type.setSelected(false);
            ll_shipping_name.setVisibility(View.VISIBLE);
            ll_delivery_sn.setVisibility(View.VISIBLE);
        } else {
            deliveryType = "0";
            tv_third_party_shipping_type.setSelected(false);
            tv_self_delivery_type.setSelected(true);
            ll_shipping_name.setVisibility(View.GONE);
            ll_delivery_sn.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({
            R.id.tv_self_delivery_type,
            R.id.ll_shipping_name,
            R.id.tv_confirm_button,
            R.id.tv_third_party_shipping_type,
            R.id.img_scan_bar})

    public void onClick(View v) {

        switch (v.getId()) {//配送方式的点击事件
            case R.id.tv_self_delivery_type:
                setDeliveryType(false);
                break;
            case R.id.tv_third_party_shipping_type:
                setDeliveryType(true);
                break;
            case R.id.ll_shipping_name://选择物流公司
                // Opens only if AppUtils.isEmptyObject does not report the dialog as empty. It is
                // null until a reply builds it.
                if (!AppUtils.isEmptyObject(shippingDialog)) {
                    shippingDialog.show();
                }
                break;
            case R.id.img_scan_bar://扫描运单
                Intent intent1 = new Intent(getActivity(), ScanCodeEditWayBillActivity.class);
                intent1.putExtra(ParamKey.KEY_TITLE.getKeyName(), "扫描运单号");
                // The scanner's reply comes back in onActivityResult under REQUEST_CODE_SCAN.
                startActivityForResult(intent1, RequestCode.REQUEST_CODE_SCAN.getIndex());
                break;
            case R.id.tv_confirm_button://确认更改
                // deliveryType stays null until a type button is tapped or the info reply sets it,
                // so confirm does nothing before then.
                if (deliveryType == null) {
                    return;
                }
                //如果是第三方配送方式修改时进行以下判断
                if (deliveryType.equals("1")) {
                    //判断物流公司
                    if ("0".equals(shippingCode) || StringUtils.isEmpty(shippingCode)) {
                        showToastMessage("请选择物流公司");
                        return;
                    }

                    //判断运单号
                    if (StringUtils.isEmpty(et_delivery_sn.getText().toString())) {
                        showToastMessage("请输入运单号");
                        return;
                    }
                }

                // Same orderId test as in onCreateView. The order endpoint takes orderId last; the
                // delivery endpoint takes deliveryId, with the code in a different argument
                // position.
                if (!StringUtils.isEmpty(orderId)) {

                    addRequest(OrderRequestFactory.getInstance().updateExpress(deliveryType, shippingCode, et_delivery_sn.getText().toString(), orderId));
                } else {
                    addRequest(OrderRequestFactory.getInstance().confirmDeliveryShipping(deliveryType, et_delivery_sn.getText().toString(), deliveryId, shippingCode));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理扫描二维码的值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a REQUEST_CODE_SCAN result with RESULT_OK and a non-null Intent changes the box. A
        // cancelled scan leaves the waybill as it was.
        if (RequestCode.fromOrdinal(requestCode) == RequestCode.REQUEST_CODE_SCAN) {
            //扫描二维码完成
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    //得到运单号
                    String waybillNumber = data.getStringExtra(ParamKey.KEY_CODE.getKeyName());
                    //赋值
                    et_delivery_sn.setText(waybillNumber);
                    //光标移到末尾
                    et_delivery_sn.setSelection(waybillNumber.length());
                }
            }
        }
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromOrdinal(eventMessage.getType())) {
            // Without edit-shipping permission the whole host activity finishes, not only this
            // fragment.
            case EVENT_PERMISSION_EDIT_SHIPPING:
                showToast(R.string.nullPowerHint);
                getActivity().finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onRequestSucceed(int rid, String data) {
        switch (HttpType.fromOrdinal(rid)){
            case HTTP_INFO:{
                // Delivery flow. It uses the same empty-orderId test that picked the request in
                // onCreateView, so the parser matches the request that was sent.
                if(StringUtils.isEmpty(orderId)){
                    ResponseHandler.getInstance().loadEditShippingDeliver(data, new ResultCallback<EditShippingDeliverModel>() {
                        @Override
                        public void onSuccess(EditShippingDeliverModel result) {
                            deliverModel = result;
                            //自身配送方式的显示与隐藏
                            tv_self_delivery_type.setVisibility(deliverModel.data.use_zxps ? View.VISIBLE : View.GONE);
                            //判断是否为自身配送
                            boolean mIsShippingCodeSelfDelivery = "ZXPS".equals(deliverModel.data.delivery_info.shipping_code) || "0".equals(deliverModel.data.delivery_info.shipping_code);
                            // A code of "ZXPS" or "0" means self-delivery. Any other code, such as
                            // "abc", selects third party and fills the name and waybill from
                            // delivery_info.
                            if (mIsShippingCodeSelfDelivery) {
                                //当是自身配送的时候
                                setDeliveryType(false);
                                // Self-delivery clears the code to "", so a later switch to third
                                // party needs a company picked before confirm passes.
                                shippingCode = "";
                            } else {
                                //当是第三方配送的时候
                                setDeliveryType(true);
                                tv_shipping_name.setText(deliverModel.data.delivery_info.shipping_name);
                                et_delivery_sn.setText(deliverModel.data.delivery_info.express_sn);
                                //物流公司
                                shippingCode = result.data.delivery_info.shipping_code;
                            }
                            //物流公司数据更新
                            List<EditShippingDeliverModel.DataModel.ShippingListItem> expressDate = new ArrayList<>();
                            for (EditShippingDeliverModel.DataModel.ShippingListItem m : deliverModel.data.shipping_list) {
                                // The self-delivery entry is left out of the picker. expressDate
                                // holds only carriers, and the dialog's index which points into
                                // it.
                                if (!m.shipping_code.equals("ZXPS")) {
                                    expressDate.add(m);
                                }
                            }
                            // With no carriers left, no dialog is built and shippingDialog keeps
                            // its previous value.
                            if (expressDate.size() > 0) {
                                ShippingSelectDialog.ShippingSelectDialogBuilder builder = new ShippingSelectDialog
                                        .ShippingSelectDialogBuilder(getContext());
                                builder.setTitle("请选择物流公司");
                                builder.setConfirmButton("确定", (dialog, which) -> {
                                    tv_shipping_name.setText(expressDate.get(which).shipping_name);
                                    shippingCode = expressDate.get(which).shipping_code;
                                    shippingDialog.dismiss();
                                });
                                // Pre-selects by the current code, which is "" after
                                // self-delivery.
                                builder.selectByCode(expressDate, shippingCode);
                                shippingDialog = builder.build();//物流公司选择Dialog
                            }
                        }

                        @Override
                        public void onError(String error) {
                            showToastMessage(error);
                        }
                    });
                }else{
                    ResponseHandler.getInstance().loadEditShipping(data, new ResultCallback<EditShippingModel>() {
                        @Override
                        public void onSuccess(EditShippingModel result) {
                            shippingModel = result;
                            //自身配送方式的显示与隐藏
                            tv_self_delivery_type.setVisibility(shippingModel.data.zxps_open ? View.VISIBLE : View.GONE);
                            // In the order flow the code comes from order_info.shipping_id. "0"
                            // means self-delivery further down.
                            shippingCode = shippingModel.data.order_info.shipping_id;//物流公司的Code

                            //移除key为空的数据
                            shippingModel.data.shipping_list.remove("");
                            //遍历数据中的物流公司列表,把数据存储在对象中,然后添加到新的数组中
                            List<EditShippingDeliverModel.DataModel.ShippingListItem> list = new ArrayList<>();
                            // Entries become list items in the map's iteration order. The dialog
                            // shows this same list, and its confirm lambda indexes it with which,
                            // so the picked name and code stay paired.
                            Iterator<Map.Entry<String, String>> entries = shippingModel.data.shipping_list.entrySet().iterator();
                            EditShippingDeliverModel.DataModel.ShippingListItem listItem;
                            while (entries.hasNext()) {
                                Map.Entry<String, String> entry = entries.next();
                                listItem = new EditShippingDeliverModel.DataModel.ShippingListItem();
                                listItem.shipping_code = entry.getKey();
                                listItem.shipping_name = entry.getValue();
                                list.add(listItem);
                            }
                            // After the removal the map and the list are the same size, so this
                            // test is the same as the list having items.
                            if (!StringUtils.isEmpty(shippingModel.data.shipping_list) && shippingModel.data.shipping_list.size() > 0) {
                                ShippingSelectDialog.ShippingSelectDialogBuilder builder = new ShippingSelectDialog
                                        .ShippingSelectDialogBuilder(getContext());
                                builder.setTitle("请选择物流公司");
                                builder.setConfirmButton("确定", (dialog, which) -> {
                                    tv_shipping_name.setText(list.get(which).shipping_name);
                                    shippingCode = list.get(which).shipping_code;
                                    shippingDialog.dismiss();
                                });
                                builder.selectByCode(list, shippingModel.data.order_info.shipping_id);
                                shippingDialog = builder.build();//物流公司选择Dialog
                            }
                            //根据物流公司的Code设置配送方式
                            if (!"0".equals(shippingCode) ) {
                                setDeliveryType(true);
                                //设置文字信息
                                tv_shipping_name.setText(shippingModel.data.shipping_list.get(shippingCode));
                                et_delivery_sn.setText(shippingModel.data.order_info.express_sn);
                            } else {
                                setDeliveryType(false);
                            }

                        }

                        @Override
                        public void onError(String error) {
                            showToastMessage(error);
                        }
                    });
                }
                break;
            }
            case HTTP_CONFIRM:{
                // Both flows share this reply. Success closes the fragment; an error only shows
                // the message and keeps the screen open.
                ResponseHandler.getInstance().operateOrderAndRefresh(data, new ResultCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel result) {
                        showToastMessage(result.message);
                        closeFragment();
                    }

                    @Override
                    public void onError(String error) {
                        showToastMessage(error);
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
