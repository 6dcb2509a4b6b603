/*
 * Lets the seller confirm shipment of one order. Presenter callbacks render order data through
 * detailHelper. Taps launch pickers for logistics, consignor address and consignee editing, plus a
 * code scanner, and their results return in onActivityResult to fill the fields. The chosen
 * logistics id sets the path: "0", "-1" and "-2" hide the waybill row and use type "zxps", while
 * any other id is "express" and needs a waybill number. submitDelivery validates the input, then
 * submitDeliveryRequest sends one of three confirm requests: courier assignment for "-1", crowd
 * delivery for "-2", or a JSON map otherwise.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.ScanCodeEditWayBillActivity;
import com.quatevex.yishopseller.ResponseModel.Courier.CourierInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderScheduleModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.OrderDetailGoodsPresenter;

import app.resource.event.EventMessage;
import app.resource.common.util.JsonHelper;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDeliveryFragment extends BaseOrderDetailFragment<OrderDetailGoodsPresenter> {
    /**
     * This is "zxps" or "express", set only when a logistics result arrives, and null before that.
     */
    private String shippingType;
    /**
     * Null until logistics is chosen; submitDelivery refuses to send while it is empty.
     */
    protected String shippingId;
    private String shippingName;
    private String shippingCode;
    /**
     * Set either from showShippingInfo's regionCode argument or from the address picker result,
     * and sent with every confirm request.
     */
    private String consignorAddressId;
    /**
     * Freight is sent only on the "-1" and "-2" paths.
     */
    protected String freight;
    /**
     * Filled from the logistics result, and read only when the id is "-1" to build the courier id
     * string.
     */
    protected ArrayList<CourierInfoModel> courierList;
    protected String taskType;
    private String isCompany;


    @Override
    protected void initViews() {
        // Each clickable view gets this fragment as its listener and a view-type tag, which
        // onMoreAction dispatches on. The consignee layout and the address text share one type.
        scanWayBillImageView.setOnClickListener(this);
        consignorRelativeLayout.setOnClickListener(this);
        consigneeRelativeLayout.setOnClickListener(this);
        consigneeAddressTextView.setOnClickListener(this);
        chooseLogisticsTextView.setOnClickListener(this);
        confirmTextView.setOnClickListener(this);

        AppUtils.setViewState(scanWayBillImageView, ViewType.VIEW_TYPE_SCAN_CODE);
        AppUtils.setViewState(consignorRelativeLayout, ViewType.VIEW_TYPE_CONSIGNOR_INFO);
        AppUtils.setViewState(consigneeRelativeLayout, ViewType.VIEW_TYPE_CONSIGNEE_INFO);
        AppUtils.setViewState(consigneeAddressTextView, ViewType.VIEW_TYPE_CONSIGNEE_INFO);
        AppUtils.setViewState(chooseLogisticsTextView, ViewType.VIEW_TYPE_CHOOSE_LOGISTICS);
        AppUtils.setViewState(confirmTextView, ViewType.VIEW_TYPE_CONFIRM);
    }

    @Override
    public void showOrderStatus(int status) {
        // The confirm label is shown whatever the status value.
        detailHelper.showConfirmButton("确认发货");
    }

    @Override
    protected void onMoreAction(ViewType viewType) {
        // The fast-click guard runs before the base handling, so a rapid repeat tap is dropped
        // entirely.
        if (AppUtils.isFastClick()) return;
        super.onMoreAction(viewType);

        switch (viewType) {
            case VIEW_TYPE_SCAN_CODE:
                openScanCode();
                break;

            case VIEW_TYPE_CHOOSE_LOGISTICS:
                openLogisticsChoice();
                break;

            case VIEW_TYPE_CONSIGNEE_INFO:
                openConsigneeEdit();
                break;

            case VIEW_TYPE_CONSIGNOR_INFO:
                openConsignorAddressPicker();
                break;

            case VIEW_TYPE_CONFIRM:
                submitDelivery();
                break;
        }
    }



    @Override
    public void showOrderInfo(OrderInfoModel orderInfo) {
        detailHelper.setOrderNumber(orderInfo);
    }

    @Override
    public void showReceiverName(String receiverName) {
        detailHelper.setOrderStatus(receiverName);
    }

    @Override
    public void showOrderNo(String orderNo) {
        detailHelper.setBillType(orderNo);
    }

    @Override
    protected void loadOrderDetail(final String id) {
        loadRequest(presenter.getDataManager().fetchOrderDetailSetE(id));
    }

    @Override
    public void showSchedules(List<OrderScheduleModel> schedules) {
        detailHelper.setOrderSchedule(schedules);
    }

    @Override
    public void hideDialog() {
        detailHelper.showChooseLogistics();
    }

    @Override
    public void showDeliveryInfo(String shippingInfo) {
        detailHelper.setPayMethod(shippingInfo);
    }

    @Override
    public void showShippingDialog(String name, String phone, String message, String regionCode, String regionName, OrderInfoModel orderInfo) {
        super.showShippingDialog(name, phone, message, regionCode, regionName, orderInfo);

        detailHelper.setConsigneeInfo(name, phone, message, regionCode, regionName);
        // The consignee arrow visibility is set after the details are filled; that includes the
        // picker path, where orderInfo is null.
        detailHelper.setConsigneeArrowVisibility(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is mapped back to the enum by ordinal. Every case acts only on
        // RESULT_OK with non-null data, so a cancelled picker leaves the fields unchanged.
        RequestCode requestCode2 = RequestCode.fromOrdinal(requestCode);

        switch (requestCode2) {
            case REQUEST_CODE_CHOSE_LOGISTICS:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    handleLogisticsResult(data);
                }

                break;

            case REQUEST_CODE_CONSIGNOR_ADDRESS:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    handleConsignorResult(data);
                }

                break;

            case REQUEST_CODE_CONSIGNEE_ADDRESS:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    handleConsigneeEditResult(data);
                }

                break;

            case REQUEST_CODE_SCAN:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The scanner returns the code under KEY_CODE, and it becomes the waybill
                    // number.
                    fillWayBillNumber(data.getStringExtra(ParamKey.KEY_CODE.getKeyName()));
                }

                break;
        }
    }

    @Override
    public void showInvoice(OrderInfoModel orderInfo) {
        detailHelper.setCompanyInvoice(orderInfo);
    }

    @Override
    public void showPrice(OrderInfoModel orderInfo) {
        detailHelper.setPreSaleInfo(orderInfo);
    }

    @Override
    public void showShippingInfo(String name, String phone, String info2, String placeName, String address, String regionCode) {
        detailHelper.setConsignorInfo(name, phone, info2, placeName, address);
        // The regionCode argument is kept as the consignor address id that submit sends.
        this.consignorAddressId = regionCode;
    }

    @Override
    public void showPayment(OrderInfoModel orderInfo) {
        detailHelper.setPersonalInvoice(orderInfo);
    }

    @Override
    public void showRemark(String remark) {
        detailHelper.setLeaveMessage(remark);
    }

    @Override
    public void showAmount(OrderInfoModel orderInfo) {
        detailHelper.setUserInformation(orderInfo);
    }

    @Override
    public void showAddress(OrderInfoModel orderInfo) {
        detailHelper.setDeliveryInfo(orderInfo);
    }

    @Override
    public void showGoods(List<GoodsInfoModel> goodsList) {
        super.showGoods(goodsList);
    }

    @Override
    public void onEvent(EventMessage event) {
        EventType eventType = EventType.fromOrdinal(event.getType());

        switch (eventType) {
            default:
                break;
        }
    }

    @Override
    public void showDialogMessage(String title, String content) {

    }

    @Override
    public void openPageWithData(Class<?> cls, Object object) {

    }

    @Override
    protected OrderDetailGoodsPresenter createPresenter() {
        return new OrderDetailGoodsPresenter();
    }

    private void openConsignorAddressPicker() {
        Bundle bundle = new Bundle();

        bundle.putString(ParamKey.KEY_TYPE.getKeyName(), "Address");
        // This reads the loaded order detail, so it needs orderDetail to be present before the
        // picker can open.
        bundle.putString(ParamKey.KEY_REGION_CODE.getKeyName(), orderDetail.delivery_info.region_code);
        bundle.putString(ParamKey.KEY_ADDRESS_TITLE.getKeyName(), orderDetail.delivery_info.address);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.addressChoice));
        Navigator.startShellFragmentForResult(OrderDeliveryFragment.this, AddressChooseFragment.class, bundle, RequestCode.REQUEST_CODE_CONSIGNOR_ADDRESS.getIndex());
    }

    private void openScanCode() {
        Intent intent = new Intent(getActivity(), ScanCodeEditWayBillActivity.class);
        intent.putExtra(ParamKey.KEY_TITLE.getKeyName(), "二维码/条形码");
        // The scanned code comes back through REQUEST_CODE_SCAN in onActivityResult.
        startActivityForResult(intent, RequestCode.REQUEST_CODE_SCAN.getIndex());
    }

    private void fillWayBillNumber(String code) {
        wayBillNumberEdiText.setText(code);
    }

    private void handleLogisticsResult(Intent data) {
        // The same extra is both displayed and stored as shippingName.
        chooseLogisticsTextView.setText(data.getStringExtra(ParamKey.KEY_CHOICE_LOGISTICS.getKeyName()));
        shippingId = data.getStringExtra(ParamKey.KEY_CHOICE_LOGISTICS_ID.getKeyName());
        shippingCode = data.getStringExtra(ParamKey.KEY_CHOICE_LOGISTICS_CODE.getKeyName());
        shippingName = data.getStringExtra(ParamKey.KEY_CHOICE_LOGISTICS.getKeyName());
        // Ids "0", "-1" and "-2" are non-express. For example, "-1" gives "zxps" and hides the
        // waybill row, while "12" gives "express" and shows it.
        if (shippingId.equals("0") || shippingId.equals("-1") || shippingId.equals("-2")) {
            shippingType = "zxps";
            wayBillLinearLayout.setVisibility(android.view.View.GONE);
        } else {
            shippingType = "express";
            wayBillLinearLayout.setVisibility(android.view.View.VISIBLE);
        }

        freight = data.getStringExtra(ParamKey.KEY_CHOICE_LOGISTICS_FREIGHT.getKeyName());
        taskType = data.getStringExtra(ParamKey.KEY_CHOICE_LOGISTICS_TASK_TYPE.getKeyName());
        // The courier list is only consumed when the id is "-1".
        courierList = data.getParcelableArrayListExtra(ParamKey.KEY_COURIER_LIST.getKeyName());
        isCompany = data.getStringExtra(ParamKey.KEY_CHOICE_LOGISTICS_IS_COMPANY.getKeyName());

        if (shippingId.equals("0") || shippingId.equals("-1") || shippingId.equals("-2")) {
            shippingType = "zxps";
            wayBillLinearLayout.setVisibility(android.view.View.GONE);
        } else {
            shippingType = "express";
            wayBillLinearLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    private void handleConsigneeEditResult(Intent data) {
        String name = data.getStringExtra(ParamKey.KEY_EDIT_NAME.getKeyName());
        String phone = data.getStringExtra(ParamKey.KEY_EDIT_PHONE.getKeyName());
        String region = data.getStringExtra(ParamKey.KEY_EDIT_REGION_NAME.getKeyName());
        String address = data.getStringExtra(ParamKey.KEY_EDIT_ADDRESS.getKeyName());
        String code = data.getStringExtra(ParamKey.KEY_EDIT_REGION_CODE.getKeyName());

        // The edited values go back through showShippingDialog with a null orderInfo, so the
        // superclass and the helper both receive the new consignee.
        showShippingDialog(name, phone, address, code, region, null);
    }

    private void handleConsignorResult(Intent data) {
        String name = data.getStringExtra(ParamKey.KEY_CHOICE_NAME.getKeyName());
        String phone = data.getStringExtra(ParamKey.KEY_CHOICE_PHONE.getKeyName());
        String address = data.getStringExtra(ParamKey.KEY_CHOICE_ADDRESS.getKeyName());
        // Place name and detail are sent as empty strings, and the chosen address fills the third
        // slot.
        String placeName = "";
        String placeDetail = "";
        consignorAddressId = data.getStringExtra(ParamKey.KEY_CHOICE_ADDRESS_ID.getKeyName());

        // showShippingInfo stores consignorAddressId again from its last argument, which is the
        // same value.
        showShippingInfo(name, phone, address, placeName, placeDetail, consignorAddressId);
    }

    protected void openLogisticsChoice() {
        Bundle bundle = new Bundle();

        bundle.putString(ParamKey.KEY_ORDER_LOGISTICS_TYPE.getKeyName(), "order_to_delivery");
        bundle.putString(ParamKey.KEY_ID.getKeyName(), orderKey);
        // The picker receives the order key, whether cost may be edited, and the order cost as the
        // maximum price.
        bundle.putBoolean(ParamKey.KEY_BOOLEAN.getKeyName(), orderDetail.is_edit_cost_enable);
        bundle.putString(ParamKey.KEY_PRICE_MAX.getKeyName(), orderDetail.cost);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.logisticsServiceTitle));

        Navigator.startShellFragmentForResult(OrderDeliveryFragment.this, LogisticsServiceFragment.class, bundle, RequestCode.REQUEST_CODE_CHOSE_LOGISTICS.getIndex());
    }

    protected void submitDelivery() {
        //check the validity of wayBillNumber
        String wayBillNumber = wayBillNumberEdiText.getText().toString();
        // Logistics must be chosen first; without it no request is sent.
        if(StringUtils.isEmpty(shippingId)) {
            showToastMessage("请选择物流");
            return;
        }

        // A waybill number is required only for express ids. For example, id "5" with an empty
        // field shows a toast, while id "0" with an empty field passes.
        if(StringUtils.isEmpty(wayBillNumber) && !shippingId.equals("0") && !shippingId.equals("-1") && !shippingId.equals("-2")) {
            showToastMessage("请填写物流单号");
            return;
        }

        // This map is only serialised on the final branch of submitDeliveryRequest; the "-1" and
        // "-2" requests ignore it.
        Map<String, String> data = new HashMap<>();
        data.put("type", shippingType);
        data.put("shipping_id", shippingId);
        data.put("express_sn", wayBillNumber);
        data.put("shipping_code", shippingCode);
        data.put("shipping_name", shippingName);

        // The consignor address id is passed as the first argument, which submitDeliveryRequest
        // names shippingCode and sends with the express confirm.
        submitDeliveryRequest(consignorAddressId, data);
    }

    protected void openConsigneeEdit() {
        Bundle bundle = new Bundle();

        // The editor is prefilled from base-class fields, each under the key shown, and the edited
        // values return through REQUEST_CODE_CONSIGNEE_ADDRESS.
        bundle.putString(ParamKey.KEY_DELIVERY_ID.getKeyName(), orderKey);
        bundle.putString(ParamKey.KEY_EDIT_ADDRESS_TYPE.getKeyName(), "order_to_delivery");
        bundle.putInt(ParamKey.KEY_TYPE.getKeyName(), orderDetail.order_info.buy_type);
        bundle.putString(ParamKey.KEY_DELIVERY_NAME.getKeyName(), orderId);
        bundle.putString(ParamKey.KEY_DELIVERY_PHONE.getKeyName(), orderSn);
        bundle.putString(ParamKey.KEY_REGION_NAME.getKeyName(), shipTag);
        bundle.putString(ParamKey.KEY_REGION_CODE.getKeyName(), consigneeName);
        bundle.putString(ParamKey.KEY_DELIVERY_ADDRESS.getKeyName(), consigneePhone);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.editAddress));
        Navigator.startShellFragmentForResult(OrderDeliveryFragment.this, EditAddressFragment.class, bundle, RequestCode.REQUEST_CODE_CONSIGNEE_ADDRESS.getIndex());
    }

    protected void submitDeliveryRequest(String shippingCode, Map<String, String> data) {
        if (shippingId.equals("-1")) {
            // courier ids joined with a trailing comma
            String staffId_string = "";
            // For example, couriers with user ids 7 and 9 produce "7,9,".
            for (int i = 0; i < courierList.size(); i++) {
                staffId_string += courierList.get(i).user_id + ",";
            }
            loadRequest(presenter.getDataManager().confirmDeliveryAssign(orderKey, consignorAddressId, staffId_string, isCompany, freight));
        } else if(shippingId.equals("-2")) {
            // Crowd delivery sends the consignor address, freight and task type.
            loadRequest(presenter.getDataManager().confirmCrowdDeliverySaid(orderKey, consignorAddressId, freight, taskType));
        } else {
            String type = data.get("type");

            // On the "zxps" path, such as id "0", the waybill and shipping fields are dropped and
            // only {"type":"zxps"} is sent.
            if (type.equals("zxps")) {
                data.clear();
                data.put("type", type);
            }

            String value = JsonHelper.toJson(data);
            // The shippingCode sent here is the consignor address id passed in by submitDelivery.
            loadRequest(presenter.getDataManager().confirmDeliverySaidExpress(orderKey, shippingCode, value));
        }
    }
}
