/*
 * Delivery screen for integral orders. It loads the order with fetchOrderDetailSetG and shows the
 * consignee section with its arrow. Choosing logistics opens LogisticsServiceFragment for a
 * result, with the integral order-to-delivery mode and orderKey. Submitting sends
 * confirmDeliveryWithExpress with the shipping id and express number taken from the form map.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.presenter.IntegralDeliveryPresenter;

import java.util.Map;

public class IntegralDeliveryFragment extends OrderDeliveryFragment {

    @Override
    public void showShippingDialog(String delivery_type, String receiver, String consignee_id, String city_id, String city_txt, OrderInfoModel orderInfoModel) {
        super.showShippingDialog(delivery_type, receiver, consignee_id, city_id, city_txt, orderInfoModel);

        // The base class runs first; the five values are then written into the consignee section.
        detailHelper.setConsigneeInfo(delivery_type, receiver, consignee_id, city_id, city_txt);

        detailHelper.setConsigneeArrowVisibility(0);
    }

    @Override
    protected void loadOrderDetail(String orderId) {
        loadRequest(presenter.getDataManager().fetchOrderDetailSetG(orderId));
    }



    @Override
    protected void openLogisticsChoice() {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ORDER_LOGISTICS_TYPE.getKeyName(), "integral_order_to_delivery");
        bundle.putString(ParamKey.KEY_ID.getKeyName(), orderKey);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.logisticsServiceTitle));
        // The request code lets the result handler tell which screen the returned logistics choice
        // came from.
        Navigator.startShellFragmentForResult(this, LogisticsServiceFragment.class, bundle, RequestCode.REQUEST_CODE_CHOSE_LOGISTICS.getIndex());
    }

    @Override
    protected void submitDeliveryRequest(String name, Map<String, String> map) {
        // A map without a "type" key gives null here, and the equals call below then throws
        // NullPointerException.
        String shipping_type = map.get("type");
        // For "zxps" the map keeps only its type. For example, {type=zxps, shipping_id=3,
        // express_sn=X} becomes {type=zxps}, so both values read below are null.
        if (shipping_type.equals("zxps")) {
            map.clear();
            map.put("type", shipping_type);
        }
        String shipping_id = map.get("shipping_id");
        String express_sn = map.get("express_sn");
        // Only orderKey, shipping_id and express_sn are sent; the name argument is not used.
        loadRequest(presenter.getDataManager().confirmDeliveryWithExpress(orderKey, shipping_id, express_sn));
    }

    @Override
    protected IntegralDeliveryPresenter createPresenter() {
        return new IntegralDeliveryPresenter();
    }
}
